package com.belnofen.efaimaly.order.presenter;

import android.content.Context;

import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.efaimaly.order.model.OrderModel;
import com.belnofen.efaimaly.order.model.extra.AddMaterialListExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.model.item.MaterialItem;
import com.belnofen.efaimaly.order.model.item.MaterialStateItem;
import com.belnofen.efaimaly.order.model.item.OrderDetailItem;
import com.belnofen.efaimaly.order.view.OrderDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an order's detail and lays out its materials grouped into paid and free sections.
 */
public class OrderPresenter extends BaseApiPresenter<OrderDetailView, OrderModel> {

    private DefaultExtra extra;
    private OrderDetailItem orderDetailItem;
    private AddMaterialListExtra listExtra;

    public OrderPresenter(OrderDetailView view, Context activity) {
        super(view, activity, new OrderModel((BaseActivity) activity));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the order id extra; if it is absent, detail and cancel calls do nothing.
        extra = (DefaultExtra) mActivity.getIntent().getSerializableExtra(DefaultExtra.getExtraName());
    }

    public void getOrderDetail() {
        if (extra != null) {
            mModel.getOrderDetail(extra.getStr(), new ObserverOnResultListener<OrderDetailItem>() {
                @Override
                public void onResult(OrderDetailItem result) {
                    orderDetailItem = result;
                    if (mView != null) {
                        mView.addData(result);
                        // Material rows are added after the detail row and before the view is told
                        // the detail, so they sit beneath it.
                        addMaterialData(getAddMaterials(result.getMaintailOrderMaterialBeans()));
                        //结果展示
                        mView.setOrderDetail(result);
                    }
                }
            });
        }
    }

    /**
     * An item counts as free when its price is 0 or less, so "0.50" is paid.
     */
    private List<AddMaterialItem> getAddMaterials(List<MaterialItem> items) {
        List<AddMaterialItem> addMaterialItems = new ArrayList<>();
        for (MaterialItem item : items) {
            if (item.getPrice() > 0)
                addMaterialItems.add(new AddMaterialItem(item, false));
            else
                addMaterialItems.add(new AddMaterialItem(item, true));
        }
        return addMaterialItems;
    }


    /**
     * Adds a paid header and rows, then a free header and rows, then a total row; empty groups get
     * no header.
     */
    private void addMaterialData(List<AddMaterialItem> items) {

        if (mView != null) {
            List<AddMaterialItem> payItems = new ArrayList<>();
            List<AddMaterialItem> freeItems = new ArrayList<>();

            double totalPrice = 0;
            for (AddMaterialItem addMaterialItem : items) {
                if (addMaterialItem.isFree())
                    freeItems.add(addMaterialItem);
                else
                    payItems.add(addMaterialItem);

                // Free items add 0 here since their price is at most 0, so the total reflects paid
                // items.
                totalPrice += addMaterialItem.getNum() * addMaterialItem.getPrice();
            }
            if (payItems.size() > 0) {
                mView.addData(new MaterialStateItem(false));
                for (AddMaterialItem payItem : payItems) {
                    mView.addData(payItem);
                }
            }

            if (freeItems.size() > 0) {
                mView.addData(new MaterialStateItem(true));
                for (AddMaterialItem freeItem : freeItems) {
                    mView.addData(freeItem);
                }
            }

            // The total row appears only when something costs money.
            if (totalPrice > 0)
                mView.addData(new AddMaterialItem(totalPrice));

            // Needs orderDetailItem set first, which getOrderDetail does before calling here.
            listExtra = new AddMaterialListExtra(freeItems, payItems, "" + orderDetailItem.getOrder_id());
        }


    }

    public AddMaterialListExtra getListExtra() {
        return listExtra;
    }

    public void cancel() {

        if (extra != null) {
            mModel.cancel(extra.getStr(), new ObserverOnResultListener<String>() {
                @Override
                public void onResult(String result) {
                    if (mView != null)
                        mView.finishPage();
                }
            });

        }
    }

}
