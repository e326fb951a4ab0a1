/*
 * Shared base for screens that send a verification code and then submit a form. Subclasses supply
 * the title, the code type and the submit action, and this class finds the phone, code and
 * password fields and runs the send button's countdown. A send click disables the button and
 * starts the timer. resetCountDown, called when the timer finishes or from outside through
 * SendCodeView, stops the timer and restores the button.
 */
package com.belnofen.efaimaly.login.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.login.presenter.LoginPresenter;
import com.belnofen.efaimaly.login.view.SendCodeView;

/**
 * 注册、找回密码的共同部分：手机号、验证码（发送按钮倒计时）、密码，提交按钮
 */
public abstract class SendCodeActivity extends BaseActivity<LoginPresenter> implements SendCodeView {

    protected InputLayout ilPhone;
    protected InputLayout ilCode;
    protected InputLayout ilPwd;
    private Button btnSendCode;

    /**
     * Runs COUNT_DOWN_SECOND seconds, ticking once a second; it touches btnSendCode only after
     * start, which follows initView.
     */
    private final CountDownTimer timer = new CountDownTimer(COUNT_DOWN_SECOND * 1000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left, e.g. 59500 ms shows "59s".
            btnSendCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            resetCountDown();
        }
    };

    /**
     * 标题文字
     */
    protected abstract int getTitleRes();

    /**
     * 验证码类型，见 VerifyCodeType
     */
    protected abstract String getCodeType();

    /**
     * 点击提交
     */
    protected abstract void submit();

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(getString(getTitleRes()));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        ilPhone = findViewById(R.id.il_phone);
        ilCode = findViewById(R.id.il_code);
        ilPwd = findViewById(R.id.il_pwd);
        btnSendCode = findViewById(R.id.btn_send_code);
        btnSendCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_send_code:
                // The send goes ahead only when checkDataPhone returns false.
                if (!mPresenter.checkDataPhone(ilPhone.getText())) {
                    btnSendCode.setEnabled(false);
                    timer.start();
                    mPresenter.sendCode(ilPhone.getText(), getCodeType());
                }
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 停止倒计时，可再次发送
     */
    @Override
    public void resetCountDown() {
        // Cancelled first so a pending tick cannot overwrite the restored text.
        timer.cancel();
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.login_send_code);
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise reach a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }
}
