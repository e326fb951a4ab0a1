/*
 * Lets the user pick a city from a list and returns it to the screen that opened it. The list
 * mixes city rows and letter-header rows, each drawn by its own registered binder, and the
 * presenter fills it. The presenter runs getCitys on start, filterData while the search box holds
 * non-blank text, and defaultData when the box is blank again. Tapping a city sets an OK result
 * with the city name under DefaultExtra's key and closes the page. The relocate button inside a
 * city row reaches onClick here, which asks the presenter for a new location.
 */
package com.belnofen.efaimaly.main.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.model.bean.CityBean;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.item.PingyinItem;
import com.belnofen.efaimaly.main.presenter.SelectCityPresenter;
import com.belnofen.efaimaly.main.ui.binder.CityBinder;

@Route(path = RouterPath.SELECT_CITY)
public class SelectCityActivity extends BaseListActivity<SelectCityPresenter> implements IListView, CityBinder.OnCitySelectListener,TextWatcher {


	@Override
	protected void initPresenter() {
		mPresenter = new SelectCityPresenter(this, this);
	}

	@Override
	public void registerDate() {
		register(CityBean.class, new CityBinder(this, this));
		register(PingyinItem.class, new PingYinBinder());
	}

	@Override
	public void loadData() {
		mPresenter.getCitys();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("选择定位城市");
	}

	@Override
	public void initView() {
		super.initView();
		// Paging and pull-to-refresh are turned off for this list; the search header is then added
		// above it, and its text changes drive the filtering.
		hindLoadMore();
		hindRefresh();
		addTopView(R.layout.layout_select_city_top);
		EditText keyword = successView.findViewById(R.id.et_search);
		keyword.addTextChangedListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		loadData();
	}

	@Override
	public void onCitySelect(CityBean cityBean) {
		Intent intent = new Intent();
		intent.putExtra(DefaultExtra.getExtraName(), cityBean.getName());
		setResult(RESULT_OK, intent);
		finishPage();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_re_location) {
			mPresenter.location();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (StringUtils.isNotBlank(s.toString())) {
			mPresenter.filterData(s.toString());
		}else {
			mPresenter.defaultData();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
