/*
 * Info-logging entry point: the method i takes a message, and its body leaves it unused.
 */
package com.belnofen.common.view.pagestate.refreshlayout.utils;

public class LogUtil
{
	private static final boolean DEBUG = false;

	public static void i(String info)
	{
	}

}
