/*
 * Screen routed at RouterPath.ABOUT that shows the app's label and version name, both read from
 * PackageManager in initView; it needs no presenter.
 */
package com.belnofen.efaimaly.user;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;

/**
 * 关于：应用名与版本号
 */
@Route(path = RouterPath.ABOUT)
public class AboutActivity extends BaseActivity {

    @Override
    protected void initPresenter() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // A back button plus the user_about title.
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(getString(R.string.user_about));
    }

    @Override
    public void initView() {
        super.initView();
        PackageManager pm = getPackageManager();
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(pm));
        try {
            // Flag 0 asks for the basic PackageInfo only; versionName becomes the argument of the
            // user_version format string.
            String version = pm.getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.user_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // 自身的包总能找到
        }
    }
}
