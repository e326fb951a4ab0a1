/*
 * Reset-password screen built on the shared send-code form, using the forget-password code type
 * and its own layout.
 */
package com.belnofen.efaimaly.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.config.VerifyCodeType;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.efaimaly.R;

/**
 * 找回密码页：新密码需输入两次
 */
@Route(path = RouterPath.FORGET_PWD)
public class ForgetPwdActivity extends SendCodeActivity {

    @Override
    protected int getTitleRes() {
        return R.string.login_forget_pwd;
    }

    @Override
    protected String getCodeType() {
        return VerifyCodeType.FORGET_PWD;
    }

    @Override
    protected void submit() {
        InputLayout ilAgain = findViewById(R.id.il_pwd_again);
        // Adds the repeat-password field as a fourth argument; that field is looked up on each
        // submit rather than kept in a field.
        mPresenter.resetPwd(ilPhone.getText(), ilPwd.getText(), ilCode.getText(), ilAgain.getText());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }
}
