/*
 * Renders a letter-header row in a multi-type list with the item_pingyin layout, writing the
 * PingyinItem's letter into tv_letter. SelectCityActivity registers it for PingyinItem entries.
 */
package com.belnofen.efaimaly.main.ui.activity;

import android.support.annotation.NonNull;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.item.PingyinItem;

public class PingYinBinder extends BaseItemBinder<PingyinItem> {
	public PingYinBinder() {
		super(R.layout.item_pingyin);
	}

	@Override
	protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull PingyinItem item) {
		holder.setText(R.id.tv_letter, item.getLetter());
	}
}
