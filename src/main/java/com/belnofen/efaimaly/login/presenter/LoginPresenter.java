/*
 * Validates phone, password and code input for registration, login and password reset, then builds
 * a form map and hands it to LoginModel. Each check helper shows a toast and returns true at the
 * first failure, so the public methods simply return when a helper reports true. Registration and
 * login store the returned user in CMemoryData on success. Login also sets the persisted login
 * flag and routes to the main page. Every callback checks mView for null before using it, so a
 * response can arrive after the view is gone.
 */
package com.belnofen.efaimaly.login.presenter;

import android.content.Context;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.FieldCheckUtil;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.login.model.LoginModel;
import com.belnofen.efaimaly.login.view.SendCodeView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BaseApiPresenter<SendCodeView, LoginModel> {


    public LoginPresenter(SendCodeView view, Context context) {
        // The context is cast to BaseActivity, so this presenter can only be built with an
        // activity of that type; any other Context throws ClassCastException here.
        super(view, context, new LoginModel((BaseActivity) context));
    }

    public void register(final String phone, final String pwd, final String code) {

        if (checkDataAll(phone, pwd, code)) {
            return;
        }

        // The code is non-blank at this point, so the map carries all four keys.
        mModel.register(getMap(phone, pwd, code), new ObserverOnResultListener<UserInfoBean>() {
            @Override
            public void onResult(UserInfoBean bean) {
                // Registration only keeps the user in memory and closes the page; unlike login, it
                // sets no persisted login flag and does not route anywhere.
                CMemoryData.setUserInfo(bean);
                if (mView != null)
                    mView.finishPage();
            }
        });
    }

    public void sendCode(String phone, String type) {
        mModel.sendCode(phone, type, new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String bean) {
                Logger.d("devlog", "code  " + bean);
            }

            @Override
            public void onError(String code, String msg) {
                // Success only logs the returned value; on failure the server message is toasted
                // and the view's countdown is reset.
                Toaster.showLongToast(msg, 2);
                if (mView != null)
                    mView.resetCountDown();
            }
        });
    }

    public void login(String phone, String pwd) {

        if (checkDataLogin(phone, pwd)) {
            return;
        }

        // The two-argument getMap passes a null code, so the login body has no code key.
        mModel.login(getMap(phone, pwd), new ObserverOnResultListener<UserInfoBean>() {
            @Override
            public void onResult(UserInfoBean bean) {
                Logger.d("devlog", "login  " + bean.toString());
                CMemoryData.setUserInfo(bean);
                // The flag is persisted before the page is finished, and routing to MAIN_PAGE runs
                // even when mView is null.
                CPersisData.setIsLogin(true);
                if (mView != null)
                    mView.finishPage();

                RouterManager.getInstance().go(RouterPath.MAIN_PAGE);
            }
        });
    }

    /**
     * confirmPwd is the confirmation entry; the common checks run before the match check, so a blank
     * nPwd is reported before a mismatch.
     */
    public void resetPwd(String phone, String nPwd, String code, String confirmPwd) {

        if (checkDataAll(phone, nPwd, code)) {
            return;
        } else if (checkDataNewPwd(nPwd, confirmPwd)) {
            return;
        }

        // confirmPwd is only compared locally; the request carries the phone, the new password and
        // the code.
        mModel.resetPwd(getMap(phone, nPwd, code), new ObserverOnResultListener<String>() {
            @Override
            public void onResult(String bean) {
                Logger.d("devlog", "resetPwd  " + bean);
                // A blank server message shows no toast, but the page is still finished.
                if (StringUtils.isNotBlank(bean))
                    Toaster.showLongToast(bean, 1);
                if (mView != null)
                    mView.finishPage();
            }
        });
    }

    /**
     * Builds the form body. For example, with a null or blank code the map holds only
     * member_account, member_password and member_type, and member_type is always "2".
     */
    private Map<String, String> getMap(String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("member_account", phone);
        map.put("member_password", pwd);
        if (StringUtils.isNotBlank(code)) {
            map.put("code", code);
        }
        map.put("member_type", "2");
        return map;
    }

    private Map<String, String> getMap(String phone, String pwd) {
        return getMap(phone, pwd, null);
    }

    /**
     * The checks run in a fixed order: phone, then blank password, blank code, code format and
     * finally password format. Only the first failure is toasted. The password format rule applies
     * only here and not to login.
     */
    private boolean checkDataAll(String phone, String pwd, String code) {
        if (checkDataLogin(phone, pwd)) {
            return true;
        } else if (StringUtils.isBlank(code)) {
            Toaster.showLongToast(StringUtils.format(R.string.toast_code_null), 2);
            return true;
        } else if (!FieldCheckUtil.checkVerificationCode(code)) {
            Toaster.showLongToast(StringUtils.format(R.string.toast_code_error), 2);
            return true;
        } else if (!FieldCheckUtil.checkPassword(pwd)) {
            Toaster.showLongToast(StringUtils.format(R.string.toast_pwd_error), 2);
            return true;
        }
        return false;
    }

    private boolean checkDataLogin(String phone, String pwd) {
        if (checkDataPhone(phone)) {
            return true;
        } else if (StringUtils.isBlank(pwd)) {
            Toaster.showLongToast(StringUtils.format(R.string.toast_pwd_null), 2);
            return true;
        }
        return false;
    }

    /**
     * Public so callers outside this class can use it. A blank phone and a badly formatted phone
     * give the same toast.
     */
    public boolean checkDataPhone(String phone) {
        if (StringUtils.isBlank(phone) || !FieldCheckUtil.checkPhoneNumber(phone)) {
            Toaster.showLongToast(StringUtils.format(R.string.toast_phone_fial), 2);
            return true;
        }
        return false;
    }

    private boolean checkDataNewPwd(String nPwd, String confirmPwd) {
        // This is an exact, case-sensitive comparison; confirmPwd is not checked for blankness on
        // its own.
        if (!nPwd.equals(confirmPwd)) {
            Toaster.showLongToast(StringUtils.format(R.string.toast_new_pwd_error), 2);
            return true;
        }
        return false;
    }
}
