/*
 * Shows the signed-in user's profile (avatar, name, phone, service count and star rating) plus
 * menu rows that open other screens. The views are first filled from the user info cached in
 * CMemoryData. On each resume the fragment asks UserInfoPresenter for fresh data, which comes back
 * through setUserInfoView and setUserWorkerView. Taps on the menu rows are bound by annotation and
 * routed through RouterManager by path.
 */
package com.belnofen.efaimaly.main.ui.fragment;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.user.model.bean.UserWorkerBean;
import com.belnofen.efaimaly.user.presenter.UserInfoPresenter;
import com.belnofen.efaimaly.user.view.UserInfoView;

public class MyFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {

    @Override
    protected void initPresenter() {
        mPresenter = new UserInfoPresenter(this, getActivity());
    }

    /**
     * These fields are filled by MyFragment_ViewBinding from the layout given by getLayoutResId
     * and set back to null by its unbind.
     */
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rb_star)
    RatingBar rbStar;

    @Override
    public void initView() {
        super.initView();
        // The cached copy may be null, in which case the views keep whatever the layout shows.
        userInfoBean = CMemoryData.getUserInfo();
        setUserInfo();
    }

    /**
     * Holds the user info currently displayed. Only a non-null presenter result replaces it.
     */
    private UserInfoBean userInfoBean;

    private void setUserInfo() {
        if (userInfoBean != null) {
            // The avatar is fetched only when the image URL is non-blank. The same default avatar
            // resource is passed for both image arguments of the loader options.
            if (StringUtils.isNotBlank(userInfoBean.getMember_img())) {
                ILoader.Options options = new ILoader.Options(R.mipmap.ic_avatar_default, R.mipmap.ic_avatar_default, true);
                LoaderManager.getLoader().loadNet(ivAvatar, userInfoBean.getMember_img(), options);
            }
            tvName.setText(userInfoBean.getMember_real_name());
            tvPhone.setText(userInfoBean.getMember_phone());
            // The order count from the user info is appended to a fixed label.
            tvNum.setText("服务次数：" + userInfoBean.getOrder_count());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only when user info exists, either cached at initView or from an
        // earlier result. With no cached user, this screen never asks the presenter for data here.
        if (userInfoBean != null) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void setUserInfoView(UserInfoBean userInfoBean) {
        // A null result is ignored, so the previous display stays.
        if (userInfoBean != null) {
            this.userInfoBean = userInfoBean;
            setUserInfo();
        }
    }

    @Override
    public void setUserWorkerView(UserWorkerBean userWorkerBean) {
        if (userWorkerBean != null) {
            // StringUtils.getFloatToString converts the star assessment into the float value the
            // rating bar takes.
            rbStar.setRating(StringUtils.getFloatToString(userWorkerBean.getAssessment_star()));
        }
    }

    @OnClick(R.id.hmi_user_info)
    public void toUserInfo() {
        RouterManager.getInstance().go(RouterPath.USER_INFO);
    }

    @OnClick(R.id.hmi_about)
    public void toAbout() {
        RouterManager.getInstance().go(RouterPath.ABOUT);
    }

    @OnClick(R.id.hmi_feedback)
    public void toFeedback() {
        RouterManager.getInstance().go(RouterPath.FEEDBACK);
    }

    @OnClick(R.id.hmi_setting)
    public void toSetting() {
        RouterManager.getInstance().go(RouterPath.SETTING);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }
}
