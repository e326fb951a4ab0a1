/*
 * Feedback form routed at RouterPath.FEEDBACK. The activity is both its own UserInfoView and its
 * own click listener: the submit button sends the BigEditView text through
 * UserInfoPresenter.feedback, and the reply shows a toast and closes the page. The two user-info
 * callbacks are empty because this screen only calls feedback.
 */
package com.belnofen.efaimaly.user;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.BigEditView;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.user.model.bean.UserWorkerBean;
import com.belnofen.efaimaly.user.presenter.UserInfoPresenter;
import com.belnofen.efaimaly.user.view.UserInfoView;

/**
 * 意见反馈
 */
@Route(path = RouterPath.FEEDBACK)
public class FeedBackActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {

    private BigEditView bevFeedback;

    @Override
    protected void initPresenter() {
        // The activity passes itself as both the view and the context; the presenter casts the
        // context to BaseActivity.
        mPresenter = new UserInfoPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(getString(R.string.user_feedback));
    }

    @Override
    public void initView() {
        super.initView();
        bevFeedback = findViewById(R.id.bev_feedback);
        // The activity is the listener, so clicks on this button reach onClick below.
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click that reaches here counts as a submit, because btn_submit is the only view this
        // class registers.
        String text = bevFeedback.getText();
        // Blank text sends no request and shows the user_feedback_blank toast instead.
        if (StringUtils.isBlank(text)) {
            Toaster.showShortToast(R.string.user_feedback_blank, 2);
        } else {
            mPresenter.feedback(text);
        }
    }

    @Override
    public void setUserInfoView(UserInfoBean userInfoBean) {
    }

    @Override
    public void setUserWorkerView(UserWorkerBean userWorkerBean) {
    }
}
