/*
 * Holds four page views, one per state, and shows at most one by hiding every non-null view first;
 * setLoadingState returns the view it made visible.
 */
package com.belnofen.common.view.pagestate.statepage;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingStateDelegate
{

	/**
	 * Indexed by the STATE constants 0 to 3; any slot may hold null.
	 */
	private View[] views = new View[4];

	public LoadingStateDelegate(View succeedView,View loadingView,View errorView,View emptyView)
	{
		views[STATE.LOADING] = loadingView;
		views[STATE.ERROR] = errorView;
		views[STATE.EMPTY] = emptyView;
		views[STATE.SUCCEED] = succeedView;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface STATE
	{
		int SUCCEED = 0; // 显示 提供的 成功视图
		int LOADING = 1; // 显示 默认的 加载中视图
		int ERROR = 2;   // 显示 默认的 加载失败视图
		int EMPTY = 3;   // 显示 默认的 加载空数据视图
	}

	public View setLoadingState(@STATE int index)
	{
		// An out-of-range index returns null and leaves all visibility unchanged; for example, 4
		// fails index >= views.length.
		if (index < 0 || index >= views.length)
			return null;

		for (View view : views)
		{
			if (view == null)
				continue;
			view.setVisibility(View.GONE);
		}

		// When the chosen slot is null, every view stays hidden; for example, setLoadingState(2)
		// with no error view shows nothing.
		if (views[index] == null)
			return null;
		views[index].setVisibility(View.VISIBLE);
		return views[index];
	}

}
