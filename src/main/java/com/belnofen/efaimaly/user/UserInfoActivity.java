/*
 * Read-only profile screen that fills its avatar, name and phone rows from the user held in
 * CMemoryData when the view is built; it makes no network call.
 */
package com.belnofen.efaimaly.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.HorizontalMenuItem;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;

/**
 * 个人信息：头像、姓名、手机号
 */
@Route(path = RouterPath.USER_INFO)
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void initPresenter() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(getString(R.string.user_info));
    }

    @Override
    public void initView() {
        super.initView();
        // Requires a user in CMemoryData; the next line calls a getter on it without a null check.
        UserInfoBean user = CMemoryData.getUserInfo();
        // With a blank image URL no load is started, and the avatar view keeps what the layout
        // gives it.
        if (StringUtils.isNotBlank(user.getMember_img())) {
            HorizontalMenuItem avatar = findViewById(R.id.hmi_avatar);
            // ic_avatar_default is passed for both image arguments of the options.
            ILoader.Options options = new ILoader.Options(R.mipmap.ic_avatar_default, R.mipmap.ic_avatar_default, true);
            // The image is loaded into the right-hand ImageView of the avatar menu row.
            LoaderManager.getLoader().loadNet(avatar.getIvRight(), user.getMember_img(), options);
        }
        ((HorizontalMenuItem) findViewById(R.id.hmi_name)).setRightTxt(user.getMember_real_name());
        ((HorizontalMenuItem) findViewById(R.id.hmi_phone)).setRightTxt(user.getMember_phone());
    }
}
