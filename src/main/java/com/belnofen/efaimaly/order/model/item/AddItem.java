package com.belnofen.efaimaly.order.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * Marker item with no fields, used only to pick a row type in a list adapter.
 */
public class AddItem extends BaseItem {
}
