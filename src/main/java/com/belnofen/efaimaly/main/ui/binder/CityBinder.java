/*
 * Renders one city row in the city picker list and forwards taps on it. A tap on the row passes
 * the CityBean to the OnCitySelectListener, and a tap on the relocate text goes to the plain click
 * listener given at construction.
 */
package com.belnofen.efaimaly.main.ui.binder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.belnofen.common.model.bean.CityBean;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.presenter.SelectCityPresenter;

public class CityBinder extends BaseItemBinder<CityBean> {

	private OnCitySelectListener onCitySelectListener;
	private View.OnClickListener onClickListener;

	public CityBinder(OnCitySelectListener onCitySelectListener, View.OnClickListener onClickListener) {
		super(R.layout.item_city);
		this.onCitySelectListener = onCitySelectListener;
		this.onClickListener = onClickListener;
	}

	@Override
	protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull final CityBean item) {
		holder.setText(R.id.tv_city, item.getName());
		holder.getView(R.id.ll_city).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onCitySelectListener != null) {
					onCitySelectListener.onCitySelect(item);
				}
			}
		});
		TextView reLocationView = (TextView) holder.getView(R.id.tv_re_location);
		// The relocate text shows only on the row whose first-pinyin field equals the presenter's
		// current-city marker. Every other row hides it, which also resets recycled rows.
		if (item.getFirst_pingyin().equals(SelectCityPresenter.CUR_CITY)) {
			reLocationView.setVisibility(View.VISIBLE);
		} else {
			reLocationView.setVisibility(View.GONE);
		}
		reLocationView.setOnClickListener(onClickListener);
	}


	public interface OnCitySelectListener {
		void onCitySelect(CityBean city);
	}
}
