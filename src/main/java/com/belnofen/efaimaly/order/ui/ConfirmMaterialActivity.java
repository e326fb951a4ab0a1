/*
 * Lists the materials about to be added to an order, grouped into paid and free sections with a
 * closing total, and passes the user's choice to MaterialPresenter. loadData takes the rows from
 * the presenter. MaterialStateBinder draws the section headers, and MaterialInfoBinder draws the
 * items and the total. The three buttons map to presenter calls.
 */
package com.belnofen.efaimaly.order.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.model.item.MaterialStateItem;
import com.belnofen.efaimaly.order.presenter.MaterialPresenter;
import com.belnofen.efaimaly.order.ui.binder.MaterialInfoBinder;
import com.belnofen.efaimaly.order.ui.binder.MaterialStateBinder;

@Route(path = RouterPath.CONFIRM_MATERIAL)
public class ConfirmMaterialActivity extends BaseListActivity<MaterialPresenter> implements IListView {


    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("确认订单");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MaterialPresenter(this, this);
    }

    /**
     * Each row class needs a binder here before loadData adds rows of that class.
     */
    @Override
    public void registerDate() {
        register(MaterialStateItem.class, new MaterialStateBinder());
        register(AddMaterialItem.class, new MaterialInfoBinder());
    }

    @Override
    public void loadData() {
        // Without a list extra no item sections appear, though a positive total still does.
        if (mPresenter.getListExtra() != null) {
            if (mPresenter.getPayItems().size() > 0) {
                // A header is added only for a non-empty section: false marks the paid header and
                // true marks the free one. For example, 2 paid items, no free items and a total of
                // 30 give four rows: the paid header, the two items and the total.
                addData(new MaterialStateItem(false));
                for (AddMaterialItem item : mPresenter.getPayItems()) {
                    addData(item);
                }
            }
            if (mPresenter.getFreeItems().size() > 0) {
                addData(new MaterialStateItem(true));
                for (AddMaterialItem item : mPresenter.getFreeItems()) {
                    addData(item);
                }
            }
        }
        // A total of zero or less adds no total row.
        if (mPresenter.getTotalPrice() > 0)
            addData(new AddMaterialItem(mPresenter.getTotalPrice()));
    }

    @Override
    public void initView() {
        super.initView();
        // Paging and pull-to-refresh are hidden because loadData adds every row in one pass.
        hindLoadMore();
        hindRefresh();
        addTopView(R.layout.layout_confirm_material_top);
        addBottomView(R.layout.layout_confirm_material_bottom);
        // The buttons are looked up after addTopView and addBottomView so that those layouts are
        // already inside successView.
        successView.findViewById(R.id.tv_btn_update).setOnClickListener(this);
        successView.findViewById(R.id.tv_btn_add).setOnClickListener(this);
        successView.findViewById(R.id.tv_btn_confirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Fills the list once when the page's data is first set up.
        loadData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_btn_update:
                // The update button passes true and the add button passes false; both go through
                // updateToMaterials.
                mPresenter.updateToMaterials(true);
                break;
            case R.id.tv_btn_add:
                mPresenter.updateToMaterials(false);
                break;
            case R.id.tv_btn_confirm:
                mPresenter.addMaterials();
                break;
        }
    }
}
