/*
 * Holds the list state shared by list pages: the adapter and its item list, the current page
 * index, and the load-more flags. Pull-to-refresh and scrolling to the end call back into the
 * page, which then calls refresh or loadMore here. Both end in page.loadData, and the page reports
 * back through loadSuccess or loadFail. Paging starts at 1, advances on loadMore, and steps back
 * when a load-more is cancelled before it succeeds.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnofen.common.R;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseListActivity/BaseListFragment共用的列表逻辑: 下拉刷新,滑到底部加载更多,页码从1开始
 */
class BaseListHandle {

    final MultiTypeAdapter adapter = new MultiTypeAdapter();
    final RecyclerView listView;
    /**
     * This is the same list object the adapter renders, so edits here show after
     * notifyDataSetChanged.
     */
    private final List<Object> items = adapter.getItems();
    private final SwipeRefreshLayout refreshLayout;
    private final ListPageInterface page;
    private final View root;
    int pageIndex = 1;
    private boolean loadMoreOn = true, loadingMore, noMore;

    BaseListHandle(final ListPageInterface page, View root) {
        this.page = page;
        this.root = root;
        refreshLayout = root.findViewById(R.id.srl_list);
        listView = root.findViewById(R.id.rv_list);
        LinearLayoutManager lm = new LinearLayoutManager(root.getContext());
        // Read once here, so changing getStackFromEnd later has no effect on this list.
        lm.setStackFromEnd(page.getStackFromEnd());
        listView.setLayoutManager(lm);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page.refresh();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom, with load-more
                // enabled, no load in flight, more pages possible and no refresh running.
                if (dy > 0 && loadMoreOn && !loadingMore && !noMore && !refreshLayout.isRefreshing()
                        && !rv.canScrollVertically(1))
                    page.loadMore();
            }
        });
    }

    void refresh() {
        // Resets paging and clears the rows before loading, so page 1 starts from an empty list.
        pageIndex = 1;
        noMore = false;
        loadingMore = false;
        items.clear();
        adapter.notifyDataSetChanged();
        page.loadData();
    }

    void doRefresh() {
        if (refreshLayout.isEnabled())
            refreshLayout.setRefreshing(true);
        page.refresh();
    }

    void loadMore() {
        loadingMore = true;
        pageIndex++;
        page.loadData();
    }

    /**
     * 追加数据; 第1页无数据时显示空页面,除非页面onEmpty()为true
     */
    void loadSuccess(List<?> data) {
        // Cleared before cancelLoading so a successful load-more keeps its page index.
        loadingMore = false;
        cancelLoading();
        // Null and empty lists both count as no data and mark the end, so scrolling stops asking
        // for more.
        boolean none = data == null || data.isEmpty();
        if (!none)
            items.addAll(data);
        adapter.notifyDataSetChanged();
        noMore = none;
        // For example, an empty page 1 shows the empty state, while an empty page 3 still shows
        // success with the earlier rows.
        if (none && pageIndex == 1 && !page.onEmpty())
            page.empty();
        else
            page.success();
    }

    void loadFail(String msg) {
        cancelLoading();
        if (!page.onError())
            page.error(msg);
    }

    /**
     * 结束刷新; 加载更多未成功时页码退回
     */
    void cancelLoading() {
        refreshLayout.setRefreshing(false);
        // Example: loadMore moves page 2 to 3, and a failure then cancels it back to 2, so the
        // next attempt asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            pageIndex--;
        }
    }

    void addData(int position, Object tar) {
        items.add(position, tar);
        adapter.notifyDataSetChanged();
    }

    void deleteData(int position) {
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    void replaceData(List<?> data) {
        // Copied first so that passing getData() itself still works after the clear.
        List<Object> copy = new ArrayList<>(data);
        items.clear();
        items.addAll(copy);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        page.success();
    }

    void addView(int id, int layoutId) {
        LayoutInflater.from(root.getContext()).inflate(layoutId, (ViewGroup) root.findViewById(id));
    }

    void hindRefresh() {
        refreshLayout.setEnabled(false);
    }

    void hindLoadMore() {
        loadMoreOn = false;
    }
}
