/*
 * Loads a paged list of orders. On page 1 the banners are fetched first and added as one
 * BannerItem, and the order request is chained from the banner callback. Later pages fetch orders
 * only. The orderState field carries the state from getData into that callback. Cancelling an
 * order goes through a new OrderModel and asks the view to refresh on success.
 */
package com.belnofen.efaimaly.main.presenter;

import android.content.Context;

import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.belnofen.efaimaly.main.model.MainModel;
import com.belnofen.efaimaly.main.model.bean.BannerBean;
import com.belnofen.efaimaly.main.model.item.BannerItem;
import com.belnofen.efaimaly.main.model.item.OrderItem;
import com.belnofen.efaimaly.order.model.OrderModel;

import java.util.ArrayList;

public class MainPresenter extends BaseApiPresenter<IListView, MainModel> {
    /**
     * Holds the last state passed to getData, so the banner callback can request orders with it.
     */
    private String orderState;

    public MainPresenter(IListView view, Context context) {
        super(view, context, new MainModel((BaseActivity) context));
    }

    /**
     * @param state 订单状态
     */
    public void getData(String state) {
        orderState = state;
        if (mView == null)
            return;
        // For example, page 1 runs getBanner, then addData(BannerItem), then getOrderList("1",
        // state). Page 3 calls getOrderList("3", state) directly. The page number comes from the
        // view and is sent as text.
        if (mView.getPage() == 1) {
            getBanner();
        } else
            getOrderList(mView.getPage() + "", state);
    }

    private void getBanner() {
        mModel.getBanner(new ObserverOnResultListener<ArrayList<BannerBean>>() {
            @Override
            public void onResult(ArrayList<BannerBean> bean) {
                if (mView != null) {
                    mView.addData(new BannerItem(bean));
                    // The page is read again from the view when the callback runs, and the page-1
                    // orders are requested only from inside this banner callback.
                    getOrderList(mView.getPage() + "", orderState);
                }
            }
        });
    }

    public void getOrderList(String pageIndex, String orderState) {
        mModel.getOrderList(pageIndex, orderState, new ObserverOnResultListener<ArrayList<OrderItem>>() {
            @Override
            public void onResult(ArrayList<OrderItem> bean) {
                if (mView != null)
                    mView.loadSuccess(bean);
            }
        });
    }

    public void cancel(String orderId) {
        // A new OrderModel is built on the presenter's activity for each cancel, so this
        // presenter's MainModel is not used here.
        new OrderModel(mActivity).cancel(orderId, new ObserverOnResultListener<String>() {
            @Override
            public void onResult(String bean) {
                if (mView != null) {
                    mView.doRefresh();
                }
            }
        });
    }

}
