/*
 * A page view that also has the list paging callbacks of ListPageInterface.
 */
package com.belnofen.common.view.base;

import com.belnofen.common.view.pagestate.listpage.ListPageInterface;

public interface IListView extends IView, ListPageInterface {
}
