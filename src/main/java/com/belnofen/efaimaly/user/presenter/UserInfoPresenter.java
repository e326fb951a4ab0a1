/*
 * Presenter shared by the user screens. getUserInfo starts two independent requests whose results
 * reach the view in whichever order they return, and feedback sends the text and closes the page
 * when the reply comes. The model is built from the context, which must be a BaseActivity.
 */
package com.belnofen.efaimaly.user.presenter;

import android.content.Context;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.efaimaly.user.model.UserInfoModel;
import com.belnofen.efaimaly.user.model.bean.UserWorkerBean;
import com.belnofen.efaimaly.user.view.UserInfoView;

public class UserInfoPresenter extends BaseApiPresenter<UserInfoView, UserInfoModel> {

    public UserInfoPresenter(UserInfoView view, Context context) {
        // The cast throws ClassCastException if the context is not a BaseActivity.
        super(view, context, new UserInfoModel((BaseActivity) context));
    }

    /**
     * The member reply (it carries the token) replaces the kept user; the worker's figures are asked for at the same time.
     */
    public void getUserInfo() {
        mModel.getUserInfo(new ObserverOnResultListener<UserInfoBean>() {
            @Override
            public void onResult(UserInfoBean bean) {
                // A null reply leaves the stored user unchanged but is still passed to the view,
                // which must accept null.
                if (bean != null) {
                    CMemoryData.setUserInfo(bean);
                }
                // mView may be null by the time the reply arrives, so it is checked before use.
                if (mView != null) {
                    mView.setUserInfoView(bean);
                }
            }
        });
        // Started right away, without waiting for the member request to finish.
        mModel.getUserWorker(new ObserverOnResultListener<UserWorkerBean>() {
            @Override
            public void onResult(UserWorkerBean bean) {
                if (mView != null) {
                    mView.setUserWorkerView(bean);
                }
            }
        });
    }

    public void feedback(String content) {
        mModel.feedback(content, new ObserverOnResultListener<String>() {
            @Override
            public void onResult(String msg) {
                // 服务器的答复即提示语
                Toaster.showShortToast(msg, 1);
                // The page closes only after a result comes back; otherwise the form stays open.
                if (mView != null) {
                    mView.finishPage();
                }
            }
        });
    }
}
