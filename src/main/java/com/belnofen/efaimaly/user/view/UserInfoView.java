/*
 * View contract for user screens, with separate callbacks for the member info, which may be null,
 * and the worker figures.
 */
package com.belnofen.efaimaly.user.view;

import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.view.base.IView;
import com.belnofen.efaimaly.user.model.bean.UserWorkerBean;

public interface UserInfoView extends IView {
    void setUserInfoView(UserInfoBean userInfoBean);

    void setUserWorkerView(UserWorkerBean userWorkerBean);
}
