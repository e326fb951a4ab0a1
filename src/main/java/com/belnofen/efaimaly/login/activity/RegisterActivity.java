package com.belnofen.efaimaly.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.config.VerifyCodeType;
import com.belnofen.efaimaly.R;

/**
 * 注册页
 */
@Route(path = RouterPath.REGISTER)
public class RegisterActivity extends SendCodeActivity {

    @Override
    protected int getTitleRes() {
        return R.string.login_register;
    }

    @Override
    protected String getCodeType() {
        return VerifyCodeType.REGISTER;
    }

    @Override
    protected void submit() {
        // Registration sends a single password, whereas ForgetPwdActivity also sends the repeated
        // one.
        mPresenter.register(ilPhone.getText(), ilPwd.getText(), ilCode.getText());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }
}
