package com.belnofen.efaimaly.order.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.belnofen.efaimaly.order.model.OrderModel;
import com.belnofen.efaimaly.order.model.extra.AddMaterialListExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.model.item.MaterialItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the material catalogue with optional search, collects entered materials, submits them and
 * sums their price.
 */
public class MaterialPresenter extends BaseApiPresenter<IListView, OrderModel> {

    private List<AddMaterialItem> freeItems = new ArrayList<>();
    private List<AddMaterialItem> payItems = new ArrayList<>();
    private AddMaterialListExtra listExtra;
    private DefaultExtra extra;
    private List<MaterialItem> allData;


    public MaterialPresenter(IListView view, Context activity) {
        super(view, activity, new OrderModel((BaseActivity)activity));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The page opens either with a DefaultExtra or with an AddMaterialListExtra; any other
        // type leaves both null.
        Serializable serializable = mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (serializable != null) {
            if (serializable instanceof DefaultExtra)
                extra = (DefaultExtra) serializable;
            else if (serializable instanceof AddMaterialListExtra) {
                listExtra = (AddMaterialListExtra) serializable;
                freeItems = listExtra.getFreeList();
                payItems = listExtra.getPayList();
            }
        }
    }

    public AddMaterialListExtra getListExtra() {
        return listExtra;
    }

    public void getMaterial(String keywords) {
        if (mView != null) {
            // Clearing the search reuses the cached unfiltered list instead of refetching, but
            // only once a first unfiltered load has filled it.
            if (StringUtils.isBlank(keywords) && ListUtils.isNotEmpty(allData)) {
                mView.replaceData(allData);
                return;
            }
            mModel.getMaterial(mView.getPage() + "", keywords, new ObserverOnResultListener<List<MaterialItem>>() {
                @Override
                public void onResult(List<MaterialItem> result) {

                    // Only unfiltered results are cached and appended as a page; search results
                    // replace the list outright.
                    if (StringUtils.isBlank(keywords)) {
                        allData = result;
                        mView.loadSuccess(result);
                    } else
                        mView.replaceData(result);

                }
            });
        }

    }

    public void getMaterial() {
        getMaterial(null);
    }

    public void updateToMaterials(boolean isUpdate) {
        if (listExtra != null) {
            listExtra.setUpdate(isUpdate);
            // With no list extra there is nothing to hand back, so the page just closes.
            RouterManager.getInstance().go(RouterPath.ADD_MATERIAL, listExtra);
        }
        if (mView != null) {
            mView.finishPage();
        }
    }

    public List<AddMaterialItem> getAddMaterials() {
        // Collects rows from the view that are AddMaterialItems with a name; rows with a blank
        // name are skipped, so an empty view yields an empty list.
        List<AddMaterialItem> addMaterialItems = new ArrayList<>();
        if (mView != null && mView.getData().size() > 0) {
            List<?> items = mView.getData();
            for (Object baseItem : items) {
                if (baseItem instanceof AddMaterialItem) {
                    AddMaterialItem item = (AddMaterialItem) baseItem;
                    if (StringUtils.isNotBlank(item.getName()))
                        addMaterialItems.add(item);
                }
            }
        }
        return addMaterialItems;
    }


    public void addMaterials() {
        if (listExtra != null) {
            // Submits only when the page was opened with a list extra; otherwise the call does
            // nothing.
            mModel.addMaterial(listExtra.getOrderId(), new Gson().toJson(getAddMaterials()), new ObserverOnResultListener<String>() {
                @Override
                public void onResult(String result) {
                    Logger.d("添加材料 success " + result);
                    if (mView != null)
                        mView.finishPage();

                }
            });
        }
    }


    /**
     * Sum of count times price over the collected rows: 3 at "12.80" adds 38.4.
     */
    public double getTotalPrice() {
        double totalPrice = 0;

        List<AddMaterialItem> list = getAddMaterials();
        for (AddMaterialItem addMaterialItem : list) {
            Logger.d("总金额 " + (addMaterialItem.getNum() + " " + addMaterialItem.getPrice()));
            totalPrice += addMaterialItem.getNum() * addMaterialItem.getPrice();
        }
        Logger.d("总金额 " + totalPrice);
        return totalPrice;
    }

    public List<AddMaterialItem> getFreeItems() {
        return freeItems;
    }

    public List<AddMaterialItem> getPayItems() {
        return payItems;
    }
}
