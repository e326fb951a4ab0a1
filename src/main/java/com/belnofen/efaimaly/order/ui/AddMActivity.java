/*
 * Hosts two material lists, paid and free, as switchable fragment pages and hands both back to
 * AddMaterialPresenter on confirm. getFragments builds each AddMFragment from the presenter's
 * current items and its update flag. The two tabs switch between the pages by index. The confirm
 * button copies each fragment's list into the presenter before calling confirmAddMaterials.
 * Results that come back with RESULT_OK from activities started here become an AddMaterialEvent on
 * the shared bus.
 */
package com.belnofen.efaimaly.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.common.view.base.BaseFragmentActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.event.AddMaterialEvent;
import com.belnofen.efaimaly.order.model.extra.MaterialFragmentExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.presenter.AddMaterialPresenter;
import com.belnofen.efaimaly.order.ui.fragment.AddMFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterPath.ADD_MATERIAL)
public class AddMActivity extends BaseFragmentActivity<AddMaterialPresenter> {

    @BindView(R.id.tv_select_pay)
    TextView tvSelectPay;
    @BindView(R.id.tv_select_free)
    TextView tvSelectFree;
    @BindView(R.id.tv_btn_confirm)
    TextView tvBtnConfirm;

    /**
     * Both fragments are created in getFragments and read back on confirm, so they must exist
     * before tv_btn_confirm is clicked.
     */
    private AddMFragment payFragment, freeFragment;

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("确认订单");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_material;
    }

    @Override
    protected int getContainerViewId() {
        return R.id.fl_material;
    }

    /**
     * Reads the presenter's pay items, free items and update flag, so mPresenter must already be
     * set by initPresenter when this runs.
     */
    @Override
    protected ArrayList<BaseFragment> getFragments() {
        Bundle bundle = new Bundle();
        // Type 2 marks the paid page; the free page below gets type 1.
        bundle.putSerializable(BaseExtra.getExtraName(), new MaterialFragmentExtra(2, mPresenter.getPayItems(), mPresenter.isUpdate()));
        payFragment = new AddMFragment();
        payFragment.setArguments(bundle);

        bundle = new Bundle();
        bundle.putSerializable(BaseExtra.getExtraName(), new MaterialFragmentExtra(1, mPresenter.getFreeItems(), mPresenter.isUpdate()));
        freeFragment = new AddMFragment();
        freeFragment.setArguments(bundle);
        // Adding order fixes the page indexes that changePage uses: free is 0 and pay is 1.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(freeFragment);
        fragments.add(payFragment);
        return fragments;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddMaterialPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tvSelectPay.setOnClickListener(this);
        tvSelectFree.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
        // Opens on index 1, the paid page, which matches what the pay tab's click handler shows.
        changePage(1);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Darkens the pay tab, grays the free tab and shows page 1; the free case mirrors this
            // with page 0.
            case R.id.tv_select_pay:
                tvSelectPay.setTextColor(getResources().getColor(R.color.text_color_black));
                tvSelectFree.setTextColor(getResources().getColor(R.color.text_color_gray_80));
                changePage(1);
                break;
            case R.id.tv_select_free:
                tvSelectPay.setTextColor(getResources().getColor(R.color.text_color_gray_80));
                tvSelectFree.setTextColor(getResources().getColor(R.color.text_color_black));
                changePage(0);
                break;
            case R.id.tv_btn_confirm:
                // Both pages' lists are pushed into the presenter before confirmAddMaterials runs,
                // whichever page is visible.
                mPresenter.setFreeItems(freeFragment.getMaterialList());
                mPresenter.setPayItems(payFragment.getMaterialList());
                mPresenter.confirmAddMaterials();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so every result with RESULT_OK is handled the same way. The
        // returned DefaultExtra's number and string are posted unchanged, for example num 3 with a
        // material name.
        if (resultCode == RESULT_OK) {
            DefaultExtra defaultExtra = (DefaultExtra) data.getSerializableExtra(DefaultExtra.getExtraName());
            BusManager.getBus().post(new AddMaterialEvent(defaultExtra.getNum(), defaultExtra.getStr()));
        }
    }

    private GetMListDataListener getMListDataListener;

    public void setGetMListDataListener(GetMListDataListener getMListDataListener) {
        this.getMListDataListener = getMListDataListener;
    }

    public interface GetMListDataListener {
        List<AddMaterialItem> getData();
    }
}
