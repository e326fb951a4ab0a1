package com.belnofen.efaimaly.order.presenter;

import android.content.Context;

import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IView;
import com.belnofen.efaimaly.order.model.OrderModel;
import com.belnofen.efaimaly.order.model.extra.AddMaterialListExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the free and paid material lists while the user edits them, then passes them on for
 * confirmation.
 */
public class AddMaterialPresenter extends BaseApiPresenter<IView, OrderModel> {

    private AddMaterialListExtra listExtra;
    private List<AddMaterialItem> freeItems = new ArrayList<>();
    private List<AddMaterialItem> payItems = new ArrayList<>();
    private boolean isUpdate = false;


    public AddMaterialPresenter(IView view, Context activity) {
        super(view, activity, new OrderModel((BaseActivity)activity));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without an extra the lists stay empty and listExtra stays null.
        listExtra = (AddMaterialListExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (listExtra != null) {
            // Takes the extra's list objects themselves, so edits here change the lists the extra
            // carries.
            freeItems = listExtra.getFreeList();
            payItems = listExtra.getPayList();
            isUpdate = listExtra.isUpdate();
        }
    }

    public boolean isUpdate() {
        return isUpdate;
    }


    public void confirmAddMaterials() {
        // Requires onCreate to have found an extra; the new extra keeps the order id but drops the
        // update flag.
        AddMaterialListExtra extra = new AddMaterialListExtra(freeItems, payItems, listExtra.getOrderId());
        RouterManager.getInstance().go(RouterPath.CONFIRM_MATERIAL,extra);
        if(mView != null){
            // Closes this page after routing so back does not return to the unconfirmed edit.
            mView.finishPage();
        }
    }


    public List<AddMaterialItem> getFreeItems() {
        return freeItems;
    }

    public void setFreeItems(List<AddMaterialItem> freeItems) {
        this.freeItems = freeItems;
    }

    public List<AddMaterialItem> getPayItems() {
        return payItems;
    }

    public void setPayItems(List<AddMaterialItem> payItems) {
        this.payItems = payItems;
    }



}
