/*
 * Fetches provinces and flattens their cities into cityList. Each city gets an upper-case
 * first-letter key taken from its spelling, or "#", and the list is sorted before location starts.
 * The located city name is matched against cityList to set curCity. handlePingyin then turns a
 * city list into display rows with letter headers, and outside search it puts the located city on
 * top. The first list shown is cached in cityData, so defaultData can restore it after filterData
 * has shown search results.
 */
package com.belnofen.efaimaly.main.presenter;

import android.content.Context;

import com.belnofen.common.model.bean.CityBean;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.utils.pinyin.CharacterParser;
import com.belnofen.common.utils.pinyin.PinyinComparator;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.item.PingyinItem;
import com.belnofen.efaimaly.user.model.UserInfoModel;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityPresenter extends BaseApiPresenter<IListView, UserInfoModel> implements LocationUtils.OnLocationListener {
    /**
     * Holds every city from every province, appended by handleCity. filterData also reads it as
     * its search source.
     */
    private List<CityBean> cityList = new ArrayList<>();
    /**
     * Set to true by filterData and to false by defaultData; while true, the current-city header
     * is left out.
     */
    private boolean isSearch = false;
    /**
     * A copy of the rows from the first render, made only when the view was empty; defaultData
     * shows these rows again.
     */
    private List<Object> cityData = new ArrayList<>();

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Set by locationCity when a name matches. handlePingyin tags this city's first_pingyin with
     * CUR_CITY.
     */
    private CityBean curCity;
    /**
     * A first_pingyin value that marks the located city, so the letter grouping can skip it.
     */
    public final static String CUR_CITY = "cur";

    public SelectCityPresenter(IListView view, Context context) {
        super(view, context, new UserInfoModel((BaseActivity) context));
        characterParser = new CharacterParser();
        pinyinComparator = new PinyinComparator();
    }

    public void getCitys() {
        mModel.getCitys(new ObserverOnResultListener<ArrayList<CityBean>>() {
            @Override
            public void onResult(ArrayList<CityBean> bean) {
                if (!ListUtils.isEmpty(bean)) {
                    handleCity(bean);
                }
            }
        });
    }

    private void handleCity(List<CityBean> provinces) {
        for (CityBean province : provinces) {
            if (!ListUtils.isEmpty(province.getCityBeans())) {
                for (CityBean city : province.getCityBeans()) {
                    cityList.add(city);
                }
            }
        }
        filledData(cityList);
        // Location starts only after all cities are loaded, lettered and sorted, so locationCity
        // can match names against cityList.
        location();
    }

    public void location() {
        LocationUtils.location(mContext, this);
    }

    /**
     * Inserts a letter header each time the upper-cased first letter changes from the previous
     * city; entries marked CUR_CITY are skipped, and the letter before them is taken from two
     * places back, when there is one. The located city is placed on top only outside search mode.
     */
    private void handlePingyin(List<CityBean> data) {
        List<Object> list = new ArrayList<>();
        if (curCity != null && !isSearch) {
            list.add(new PingyinItem("当前定位城市"));
            curCity.setFirst_pingyin(CUR_CITY);
            list.add(curCity);
        }
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getFirst_pingyin().equals(CUR_CITY)) {
                if (i == 0) {
                    list.add(new PingyinItem(data.get(i).getFirst_pingyin()));
                } else {
                    char previousLetter = 0, currentLetter;
                    if (data.get(i - 1).getFirst_pingyin().equals(CUR_CITY)) {
                        // A located city sorted first has nothing before it: previousLetter
                        // stays 0 and the letter header is added.
                        if (i > 1)
                            previousLetter = data.get(i - 2).getFirst_pingyin().toUpperCase().charAt(0);
                    } else {
                        previousLetter = data.get(i - 1).getFirst_pingyin().toUpperCase().charAt(0);
                    }
                    currentLetter = data.get(i).getFirst_pingyin().toUpperCase().charAt(0);
                    // For example, sorted letters A, A, B give a header before the first A city
                    // and another before the B city, which is three headers fewer than rows.
                    if (previousLetter != currentLetter) {
                        list.add(new PingyinItem(data.get(i).getFirst_pingyin()));
                    }
                }
                list.add(data.get(i));
            }
        }
        // mView is used without a null check. Only the first render fills the cache; later renders
        // replace the rows and leave cityData as it was.
        if (ListUtils.isEmpty(mView.getData())) {
            cityData.addAll(list);
            mView.loadSuccess(list);
        } else {
            mView.replaceData(list);
        }
    }

    public void defaultData() {
        // Leaves search mode and shows the cached first list again.
        isSearch = false;
        mView.replaceData(cityData);
    }

    private List<CityBean> filledData(List<CityBean> data) {
        for (CityBean cityBean : data) {
            // Takes the first character of the spelling and upper-cases it. For example, a
            // spelling starting with "s" gives "S", while any result outside A–Z is stored as "#".
            // Then the list is sorted in place with PinyinComparator.
            String pingyin = characterParser.getSelling(cityBean.getName()).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (pingyin.matches("[A-Z]")) {
                cityBean.setFirst_pingyin(pingyin);
            } else {
                cityBean.setFirst_pingyin("#");
            }
        }
        Collections.sort(data, pinyinComparator);
        return data;
    }

    public List<CityBean> filterData(String filterStr) {
        List<CityBean> filterList = new ArrayList<>();

        if (StringUtils.isEmpty(filterStr)) {
            // An empty filter reuses cityList itself, so the relabelling and sorting below change
            // cityList in place.
            filterList = cityList;
        } else {
            for (CityBean cityBean : cityList) {
                String name = cityBean.getName();
                // A city matches when its name contains the filter, ignoring case, or when its
                // full spelling starts with the filter, also ignoring case.
                if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1 || characterParser.getSelling(name).toUpperCase().startsWith(filterStr.toUpperCase())) {
                    filterList.add(cityBean);
                }
            }
        }
        Collections.sort(filterList, pinyinComparator);
        isSearch = true;
        // filledData recomputes each match's letter, which also replaces a CUR_CITY tag on the
        // located city, so in search that city appears under its own letter.
        filledData(filterList);
        handlePingyin(filterList);
        return filterList;
    }

    private void locationCity(String cityName) {
        // The loop does not stop at the first hit, so the last city with the same name wins. If no
        // name matches, curCity keeps its previous value.
        for (CityBean bean : cityList) {
            if (bean.getName().equals(cityName))
                curCity = bean;
        }
        if (mView != null) {
            // When rows are already shown, the rows are not rebuilt. The row at position 1 is cast
            // to CityBean, renamed to the located city and redrawn alone.
            if (!ListUtils.isEmpty(mView.getData())) {
                if (curCity != null) {
                    ((CityBean) mView.getData().get(1)).setName(curCity.getName());
                    mView.getAdapter().notifyItemChanged(1);
                }
            } else
                handlePingyin(cityList);
        }
    }

    @Override
    public void onLocated(TencentLocation tencentLocation) {
        // A null location does nothing, so if the list has not been rendered yet, nothing is shown
        // from this path.
        if (tencentLocation != null) {
            locationCity(tencentLocation.getCity());
        }
    }

    @Override
    public void onLocationPermissionFail() {
        Toaster.showLongToast(StringUtils.format(R.string.permission_fail_local), 2);
        // The list is still built when location permission fails; the current-city row appears
        // only if curCity was set earlier.
        handlePingyin(cityList);
    }
}
