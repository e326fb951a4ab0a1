/*
 * Gives BaseListActivity and BaseListFragment one ListPageInterface implementation by forwarding
 * each call to the BaseListHandle returned by handle(). Each default other than getStackFromEnd
 * needs handle() to be non-null, so those calls work only after initView has built the handle.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.support.v7.widget.RecyclerView;

import com.belnofen.common.R;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;

import java.util.List;

/**
 * BaseListActivity/BaseListFragment共用的ListPageInterface实现: 都交给页面的BaseListHandle
 */
interface BaseListPage extends ListPageInterface {

    BaseListHandle handle();

    default void register(Class<?> cls, BaseItemBinder binder) {
        handle().adapter.register(cls, binder);
    }

    @Override
    default void refresh() {
        handle().refresh();
    }

    @Override
    default void doRefresh() {
        handle().doRefresh();
    }

    @Override
    default void loadMore() {
        handle().loadMore();
    }

    @Override
    default void doLoadMore() {
        // Goes through loadMore so that a page's override of loadMore also applies here.
        loadMore();
    }

    @Override
    default void loadSuccess(List<?> data) {
        handle().loadSuccess(data);
    }

    @Override
    default void loadFail(String msg) {
        handle().loadFail(msg);
    }

    @Override
    default int getPage() {
        return handle().pageIndex;
    }

    @Override
    default RecyclerView getListView() {
        return handle().listView;
    }

    @Override
    default void addData(Object tar) {
        // Appends after the current rows.
        addData(getData().size(), tar);
    }

    @Override
    default void addData(int position, Object tar) {
        handle().addData(position, tar);
    }

    @Override
    default void deleteData(int position) {
        // Called with an int argument, this overload wins, so removing an Integer item by value
        // needs deleteData((Object) x).
        handle().deleteData(position);
    }

    @Override
    default void deleteData(Object tar) {
        // Matches by equals and removes only the first match; an absent item changes nothing.
        int i = getData().indexOf(tar);
        if (i >= 0)
            handle().deleteData(i);
    }

    @Override
    default List<?> getData() {
        return handle().adapter.getItems();
    }

    @Override
    default void replaceData(List<?> data) {
        handle().replaceData(data);
    }

    @Override
    default void addTopView(int layoutId) {
        handle().addView(R.id.ll_list_top, layoutId);
    }

    @Override
    default void addBottomView(int layoutId) {
        handle().addView(R.id.ll_list_bottom, layoutId);
    }

    @Override
    default MultiTypeAdapter getAdapter() {
        return handle().adapter;
    }

    @Override
    default boolean getStackFromEnd() {
        // Default top-down order; the handle reads this once, when it is built.
        return false;
    }

    @Override
    default void hindLoadMore() {
        handle().hindLoadMore();
    }

    @Override
    default void hindRefresh() {
        handle().hindRefresh();
    }
}
