/*
 * Hosts the app's main screen. A bottom bar with three tabs sits below a frame, and that frame
 * shows one of three fragments. initBottom builds the tab entries and wires the bar so each
 * selection calls changePage with the tab position. That position is the index into the list
 * getFragments returns, and getContainerViewId tells the base class which frame holds those
 * fragments. onActivityResult reads a city name from a successful result and posts it on the event
 * bus as a SelectCityEvent.
 */
package com.belnofen.efaimaly.main.ui.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.ResourceUtils;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.common.view.base.BaseFragmentActivity;
import com.belnofen.common.view.bottombar.BottomBarBean;
import com.belnofen.common.view.bottombar.BottomBarView;
import com.belnofen.common.view.bottombar.OnBottomBarSelectListener;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.event.SelectCityEvent;
import com.belnofen.efaimaly.main.ui.fragment.HomeFragment;
import com.belnofen.efaimaly.main.ui.fragment.MyFragment;
import com.belnofen.efaimaly.main.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under the main-page path, so other screens open it by that path.
 */
@Route(path = RouterPath.MAIN_PAGE)
public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.bbv)
    BottomBarView bbv;

    @Override
    protected void initTitle() {
        super.initTitle();
        noHasTitle();
    }

    @Override
    public void initView() {
        super.initView();
        initBottom();
    }

    /**
     * Tab order here must match the fragment order in getFragments: position 0 is home, 1 is order
     * and 2 is my, and changePage uses the same position for the bar and the fragment.
     */
    private void initBottom() {
        List<BottomBarBean> bottomBarBeans = new ArrayList<>();
        BottomBarBean bottomBarBean = new BottomBarBean();
        bottomBarBean.setText(ResourceUtils.getString(R.string.index_home));
        bottomBarBean.setDefaultIcon(R.mipmap.ic_index_home);
        bottomBarBean.setDefaultSelectIcon(R.mipmap.ic_index_home_check);
        BottomBarBean bottomBarBean1 = new BottomBarBean();
        bottomBarBean1.setText(ResourceUtils.getString(R.string.index_order));
        bottomBarBean1.setDefaultIcon(R.mipmap.ic_index_order);
        bottomBarBean1.setDefaultSelectIcon(R.mipmap.ic_index_order_check);
        BottomBarBean bottomBarBean2 = new BottomBarBean();
        bottomBarBean2.setText(ResourceUtils.getString(R.string.index_my));
        bottomBarBean2.setDefaultIcon(R.mipmap.ic_index_my);
        bottomBarBean2.setDefaultSelectIcon(R.mipmap.ic_index_my_check);
        bottomBarBeans.add(bottomBarBean);
        bottomBarBeans.add(bottomBarBean1);
        bottomBarBeans.add(bottomBarBean2);

        bbv.bindData(bottomBarBeans);
        bbv.bindTopView(frameContent);
        bbv.setTextSelectorLocalColor(R.color.text_color_90, R.color.text_color_blue);
        bbv.setOnBottomBarSelectListener(new OnBottomBarSelectListener() {
            @Override
            public void onSelect(int position, BottomBarBean data) {
                changePage(position);
            }
        });
        // Checking the first tab and showing its page are two separate calls, so at start both the
        // highlighted tab and the visible fragment are index 0.
        bbv.setCheck(0);
        changePage(0);
    }

    /**
     * New fragment instances are created on each call, and their indexes 0 to 2 are the positions
     * the bottom bar reports.
     */
    @Override
    protected ArrayList<BaseFragment> getFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new MyFragment());
        return fragments;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Any request code is accepted. On RESULT_OK the extra stored under DefaultExtra's name is
     * read and broadcast as a SelectCityEvent; SelectCityActivity fills that extra with the chosen
     * city name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String city = data.getStringExtra(DefaultExtra.getExtraName());
            BusManager.getBus().post(new SelectCityEvent(city));
        }
    }

    /**
     * This is the frame the base class uses as the fragment container, the same view bound to
     * frameContent.
     */
    @Override
    protected int getContainerViewId() {
        return R.id.frame_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }
}
