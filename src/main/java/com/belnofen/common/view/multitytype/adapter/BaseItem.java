package com.belnofen.common.view.multitytype.adapter;

import java.io.Serializable;

/**
 * 列表条目基类(可序列化,可放入extra)
 */
public class BaseItem implements Serializable {
}
