/*
 * Lets the user search the material catalogue and pick one material, returning its name to the
 * caller. MaterialPresenter fills the list, either in full or filtered by the search text. A
 * tapped row goes back as a DefaultExtra that keeps the number the caller passed in, and then the
 * page closes.
 */
package com.belnofen.efaimaly.order.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.item.MaterialItem;
import com.belnofen.efaimaly.order.presenter.MaterialPresenter;
import com.belnofen.efaimaly.order.ui.binder.SelectMaterialBinder;

@Route(path = RouterPath.SELECT_MATERIAL)
public class SelectMaterialActivity extends BaseListActivity<MaterialPresenter> implements IListView, OnBinderItemClickListener<MaterialItem>, TextWatcher {

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("选择材料");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MaterialPresenter(this, this);
    }

    @Override
    public void registerDate() {
        // Passing this makes onItemClick receive the row taps.
        register(MaterialItem.class, new SelectMaterialBinder(this));
    }

    @Override
    public void loadData() {
        // loadData and initData both request the full, unfiltered list.
        mPresenter.getMaterial();
    }

    @Override
    public void initView() {
        super.initView();
        addTopView(R.layout.layout_select_city_top);
        EditText etSearch = successView.findViewById(R.id.et_search);
        etSearch.setHint("请输入材料名称");
        successView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search runs only when the search button is tapped, so typing alone does not
                // filter.
                mPresenter.getMaterial(etSearch.getText().toString());
            }
        });
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getMaterial();
    }

    @Override
    public void onItemClick(View view, int position, MaterialItem materialItem) {
        Intent intent = new Intent();
        // The launching intent must carry a DefaultExtra. Its number is returned unchanged beside
        // the material name, for example num 2 with the tapped material's name.
        DefaultExtra defaultExtra = (DefaultExtra) getIntent().getSerializableExtra(DefaultExtra.getExtraName());
        int num = defaultExtra.getNum();
        DefaultExtra extra = new DefaultExtra(materialItem.getName(), num);
        intent.putExtra(DefaultExtra.getExtraName(), extra);
        // AddMActivity.onActivityResult acts only on RESULT_OK results like this one.
        setResult(RESULT_OK, intent);
        finishPage();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the field, or leaving only whitespace, reloads the full list and undoes an
        // earlier search; other edits wait for the search button.
        if (StringUtils.isBlank(charSequence.toString())) {
            mPresenter.getMaterial();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
