/*
 * Editable list of materials for one tab: free when the extra's type is 1, paid otherwise.
 * initView reads the MaterialFragmentExtra, adds one row for each passed item and, when not
 * updating, shows a button that adds blank rows. Tapping a row's name opens the material picker
 * with that row's index, and the chosen name comes back as an AddMaterialEvent that onAddMaterial
 * applies. getMaterialList later reads the counts and prices back from the rows.
 */
package com.belnofen.efaimaly.order.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.event.AddMaterialEvent;
import com.belnofen.efaimaly.order.model.extra.MaterialFragmentExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 有偿（type 2）或无偿（type 1）材料的编辑列表：每行选材料、填数量，有偿的再填单价
 */
public class AddMFragment extends BaseFragment {

    /**
     * Arguments of this fragment; null until initView runs.
     */
    private MaterialFragmentExtra extra;
    private LinearLayout llMaterial;
    /**
     * Parallel to the children of llMaterial: entry i is the item shown by child i, an order that
     * addRow keeps by appending to both.
     */
    private List<AddMaterialItem> items = new ArrayList<>();

    @Override
    protected void initPresenter() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_material;
    }

    @Override
    public void initView() {
        super.initView();
        // The extra is read under BaseExtra.getExtraName(), so the arguments must be set before
        // the view is built.
        extra = (MaterialFragmentExtra) getArguments().getSerializable(BaseExtra.getExtraName());
        llMaterial = mView.findViewById(R.id.ll_material);
        View add = mView.findViewById(R.id.tv_add);
        // 修改只改已有的行；添加可以再加行
        add.setVisibility(extra.isUpdate() ? View.GONE : View.VISIBLE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New rows get an AddMaterialItem built with this tab's free flag.
                addRow(new AddMaterialItem(isFree()));
            }
        });
        // Passed items are added in list order, so each row index matches its position in the
        // extra's list.
        if (extra.getData() != null) {
            for (AddMaterialItem item : extra.getData()) {
                addRow(item);
            }
        }
    }

    /**
     * Type 1 means free; any other value, such as 2, is treated as paid.
     */
    private boolean isFree() {
        return extra.getType() == 1;
    }

    private void addRow(AddMaterialItem item) {
        // The index is taken before the append, so the first row gets 0, and the picker reports
        // that same number back; this class never removes rows, so the index stays valid.
        final int index = items.size();
        items.add(item);
        // Inflated with attachToRoot false so the row gets llMaterial's layout params without
        // being attached; addView then appends it at the end.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_add_material, llMaterial, false);
        TextView tvName = row.findViewById(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中的材料经 AddMActivity.onActivityResult 以 AddMaterialEvent 发回第 index 行
                RouterManager.getInstance().goForResult(getActivity(), RouterPath.SELECT_MATERIAL, new DefaultExtra("", index));
            }
        });
        ((EditText) row.findViewById(R.id.et_count)).setText(item.getMaterial_count());
        EditText etPrice = row.findViewById(R.id.et_price);
        etPrice.setText(item.getMaterial_price());
        // Free rows hide the price field, and getMaterialList does not read the price for them.
        etPrice.setVisibility(isFree() ? View.GONE : View.VISIBLE);
        llMaterial.addView(row);
    }

    @Subscribe
    public void onAddMaterial(AddMaterialEvent event) {
        // 两个标签页都在总线上，行号分不出是哪个页，只由显示着的页接收
        if (llMaterial == null || isHidden() || event.getNum() >= items.size()) {
            // Also drops events whose index is past the last row, which would otherwise fail in
            // items.get.
            return;
        }
        // The item and the row's name view are updated together so the list and the views stay in
        // step.
        items.get(event.getNum()).setName(event.getName());
        ((TextView) llMaterial.getChildAt(event.getNum()).findViewById(R.id.tv_name)).setText(event.getName());
    }

    /**
     * 编辑后的有名称的行；页面还没创建时原样返回传入的列表
     */
    public List<AddMaterialItem> getMaterialList() {
        // Before initView runs, llMaterial is still null; the list read from the arguments may
        // itself be null if no data was passed.
        if (llMaterial == null) {
            MaterialFragmentExtra data = (MaterialFragmentExtra) getArguments().getSerializable(BaseExtra.getExtraName());
            return data.getData();
        }
        List<AddMaterialItem> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AddMaterialItem item = items.get(i);
            // Rows without a chosen name are left out, so a blank row that was added but never
            // filled is not returned; i still walks items and children together, so later rows
            // stay matched.
            if (StringUtils.isBlank(item.getName())) {
                continue;
            }
            View row = llMaterial.getChildAt(i);
            // Count and price are copied from the EditTexts as raw strings, with no number check.
            item.setNum(((EditText) row.findViewById(R.id.et_count)).getText().toString());
            if (!isFree()) {
                item.setPrice(((EditText) row.findViewById(R.id.et_price)).getText().toString());
            }
            // Every returned item gets this tab's free flag, replacing any value it carried.
            item.setFree(isFree());
            list.add(item);
        }
        return list;
    }
}
