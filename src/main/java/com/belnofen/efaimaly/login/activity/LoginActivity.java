/*
 * Login screen that reads phone and password, hands them to LoginPresenter on submit, and routes
 * to register or forgot-password. It implements SendCodeView so it can share the presenter with
 * the code-sending screens, though it has no countdown to reset.
 */
package com.belnofen.efaimaly.login.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.login.presenter.LoginPresenter;
import com.belnofen.efaimaly.login.view.SendCodeView;

/**
 * 登录页：手机号 + 密码，可去注册、找回密码
 */
@Route(path = RouterPath.LOGIN_PAGE)
public class LoginActivity extends BaseActivity<LoginPresenter> implements SendCodeView {

    private InputLayout ilPhone;
    private InputLayout ilPwd;

    @Override
    protected void initTitle() {
        super.initTitle();
        noHasTitle();
    }

    @Override
    protected void initPresenter() {
        // The activity serves as both arguments, the same way SendCodeActivity builds its
        // presenter.
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        ilPhone = findViewById(R.id.il_phone);
        ilPwd = findViewById(R.id.il_pwd);
        // All three clicks go to onClick below through this.
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first, then the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Field texts go to the presenter as entered.
                mPresenter.login(ilPhone.getText(), ilPwd.getText());
                break;
            case R.id.tv_register:
                // This page is not finished here, so returning from register comes back to login.
                RouterManager.getInstance().go(this, RouterPath.REGISTER);
                break;
            case R.id.tv_forget_pwd:
                RouterManager.getInstance().go(this, RouterPath.FORGET_PWD);
                break;
        }
    }

    /**
     * 登录页没有验证码
     */
    @Override
    public void resetCountDown() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }
}
