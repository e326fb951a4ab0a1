/*
 * Settings screen routed at RouterPath.SETTING; its only action is logging out through the
 * btn_logout click.
 */
package com.belnofen.efaimaly.user;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;

/**
 * 设置：退出登录
 */
@Route(path = RouterPath.SETTING)
public class SettingActivity extends BaseActivity {

    @Override
    protected void initPresenter() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(getString(R.string.user_setting));
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 清除登录标记和保存的用户，回到登录页
        CPersisData.setIsLogin(false);
        // The saved user is overwritten with an empty string rather than removed.
        CPersisData.setUserInfo("");
        // The in-memory copy is cleared as well, since UserInfoActivity reads the user from
        // CMemoryData.
        CMemoryData.setUserInfo(null);
        // goAndFinish is asked to close this screen while opening the login page.
        RouterManager.getInstance().goAndFinish(this, RouterPath.LOGIN_PAGE);
    }
}
