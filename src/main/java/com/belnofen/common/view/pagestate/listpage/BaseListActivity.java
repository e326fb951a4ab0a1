package com.belnofen.common.view.pagestate.listpage;

import android.support.v7.widget.RecyclerView;

import com.belnofen.common.R;
import com.belnofen.common.presenter.BasePresenter;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.pagestate.statepage.BaseStateActivity;

import java.util.List;

/**
 * 列表页面: 下拉刷新,加载更多,多类型条目; 子类在initData中自行loadData()
 */
public abstract class BaseListActivity<T extends BasePresenter> extends BaseStateActivity<T> implements ListPageInterface {

    private BaseListHandle h;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        super.initView();
        h = new BaseListHandle(this, successView);
        registerDate();
    }

    public void register(Class<? extends Object> cls, BaseItemBinder binder) {
        h.adapter.register(cls, binder);
    }

    @Override
    public void cancelLoading() {
        h.cancelLoading();
    }

    @Override
    public void refresh() {
        h.refresh();
    }

    @Override
    public void doRefresh() {
        h.doRefresh();
    }

    @Override
    public void loadMore() {
        h.loadMore();
    }

    @Override
    public void doLoadMore() {
        loadMore();
    }

    @Override
    public void loadSuccess(List<?> data) {
        h.loadSuccess(data);
    }

    @Override
    public void loadFail(String msg) {
        h.loadFail(msg);
    }

    @Override
    public int getPage() {
        return h.pageIndex;
    }

    @Override
    public RecyclerView getListView() {
        return h.listView;
    }

    @Override
    public void addData(Object tar) {
        addData(getData().size(), tar);
    }

    @Override
    public void addData(int position, Object tar) {
        h.addData(position, tar);
    }

    @Override
    public void deleteData(int position) {
        h.deleteData(position);
    }

    @Override
    public void deleteData(Object tar) {
        int i = getData().indexOf(tar);
        if (i >= 0)
            h.deleteData(i);
    }

    @Override
    public List<?> getData() {
        return h.adapter.getItems();
    }

    @Override
    public void replaceData(List<?> data) {
        h.replaceData(data);
    }

    @Override
    public void addTopView(int layoutId) {
        h.addView(R.id.ll_list_top, layoutId);
    }

    @Override
    public void addBottomView(int layoutId) {
        h.addView(R.id.ll_list_bottom, layoutId);
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        return h.adapter;
    }

    @Override
    public boolean getStackFromEnd() {
        return false;
    }

    @Override
    public void hindLoadMore() {
        h.hindLoadMore();
    }

    @Override
    public void hindRefresh() {
        h.hindRefresh();
    }
}
