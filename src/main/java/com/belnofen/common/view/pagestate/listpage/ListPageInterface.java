/*
 * Declares the contract for a paged list screen that adds refreshing, loading more, reporting load
 * results, editing list items and exposing its RecyclerView and MultiTypeAdapter to the state-page
 * behaviour of StatePageInterface.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.support.v7.widget.RecyclerView;

import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.pagestate.statepage.StatePageInterface;

import java.util.List;

public interface ListPageInterface extends StatePageInterface {

    void refresh();

    void loadMore();

    void loadSuccess(List<?> data);

    void loadFail(String msg);

    int getPage();

    RecyclerView getListView();

    void addData(Object tar);

    void addData(int position, Object tar);

    /**
     * Java's overload rules matter here: a primitive int argument selects deleteData(int), while a
     * boxed Integer selects deleteData(Object), because the Object match needs no unboxing.
     */
    void deleteData(int position);

    void deleteData(Object tar);

    List<?> getData();

    void replaceData(List<?> data);

    void addTopView(int layoutId);

    void addBottomView(int layoutId);

    MultiTypeAdapter getAdapter();

    boolean getStackFromEnd();

    void doRefresh();

    void doLoadMore();

    void loadData();

    void hindLoadMore();

    void hindRefresh();

    void registerDate();
}
