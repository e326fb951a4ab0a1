/*
 * Launch screen that routes at once to the main page when the login flag is set, and otherwise to
 * the login page.
 */
package com.belnofen.efaimaly.login.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;

/**
 * 启动页：已登录进主页，否则进登录页，随后关闭
 */
@Route(path = RouterPath.LOADING)
public class LoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterManager.getInstance().go(this, CPersisData.getIsLogin() ? RouterPath.MAIN_PAGE : RouterPath.LOGIN_PAGE);
        // Finished right away so that back from the next page does not return here.
        finish();
    }
}
