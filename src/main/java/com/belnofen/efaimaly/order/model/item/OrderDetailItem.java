package com.belnofen.efaimaly.order.model.item;

import com.belnofen.efaimaly.main.model.item.OrderItem;

/**
 * Same fields as OrderItem; kept as its own type so the detail endpoint has a distinct response
 * type.
 */
public class OrderDetailItem extends OrderItem {
}
