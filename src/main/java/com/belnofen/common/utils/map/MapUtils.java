/*
 * Launches driving directions in one of three external map apps picked from a dialog, and converts
 * coordinates between the BD-09 and GCJ-02 systems. selectMap sends the picked item index to one
 * of the start*Navi methods. Each of those first checks its target package with isInstalled and
 * shows a toast instead of launching when the package is absent. Each builds an app-specific URI
 * from LatLng fields, URL-encoding the place names, and starts an activity with it. Only
 * startBaiduMapNavi converts the destination first, through toBD09.
 */
package com.belnofen.common.utils.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.Toaster;

import java.net.URISyntaxException;
import java.util.List;

public class MapUtils {

    /**
     * 选择地图导航
     */
    public static void selectMap(Context context,LatLng startPoint,String startName,LatLng endPoint,String endName) {

        // The dialog shows even when a point is null, because the check runs only on click. It
        // then blocks all three choices, including the two that use only endPoint.
        new AlertDialog.Builder(context)
                .setItems(new String[]{"腾讯地图", "高德地图", "百度地图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (startPoint==null || endPoint==null){
                            Toaster.showLongToast("地址信息错误", 2);
                            return;
                        }
                        // Item indices follow the array order, so 0, 1 and 2 map in turn to the
                        // three methods below.
                        switch (which){
                            case 0:
                                startTencentNavi(context,startPoint,startName,endPoint,endName);
                                break;
                            case 1:
                                startGaoDeNavi(context,endPoint,endName);
                                break;
                            case 2:
                                startBaiduMapNavi(context,endPoint,endName);
                                break;
                        }

                    }
                })
                .create()
                .show();

    }

    /**
     * 开启百度地图APP
     */
    public static void startBaiduMapNavi(Context context, LatLng endPoint, String endName) {

        try {
            if (isInstalled(context, "com.baidu.BaiduMap")) {
                // Only this path converts the destination to BD-09. The other two pass the
                // coordinates as given.
                LatLng endLatLng = toBD09(endPoint);

                String location = endLatLng.latitude + "," + endLatLng.longitude;
                // endName is URL-encoded, so '&', '|' or '#' in it stay part of the name.
                String uri = "intent://map/direction?" +
                        "destination=latlng:" + location + "|name:" +
                        Uri.encode(endName) +        //终点
                        "&mode=driving" + // 导航路线方式
                        "&src=某某公司#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";

                context.startActivity(Intent.getIntent(uri));

            }else {
                Toaster.showLongToast("请先下载安装百度地图客户端", 2);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Logger.e("地址解析错误");
        } catch (ActivityNotFoundException e){
            e.printStackTrace();
            Toaster.showLongToast("您尚未安装百度地图APP");
        }

    }


    /**
     * 开启高德地图APP
     */
    public static void startGaoDeNavi(Context context, LatLng endPoint, String endName) {
        if (isInstalled(context, "com.autonavi.minimap")) {
            // The route URI carries the destination only, with endName URL-encoded and the
            // coordinates appended unconverted.
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?")
                    .append("sourceApplication=").append("amap").append("&dlat=")
                    .append(endPoint.latitude).append("&dlon=").append(endPoint.longitude)
                    .append("&dname=").append(Uri.encode(endName)).append("&dev=")
                    .append(0).append("&t=").append(0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
            // Pins the intent to that package, so no other app handling the same scheme receives
            // it.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        }else {
            Toaster.showLongToast("请先下载安装高德地图客户端", 2);
        }
    }

    /**
     * 开启腾讯地图APP
     */
    public static void startTencentNavi(Context context,LatLng startPoint, String startName, LatLng endPoint, String endName) {
        if (isInstalled(context, "com.tencent.map")) {
            // Names are URL-encoded; coordinates are inserted as given.
            StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive&from=")
                    .append(Uri.encode(startName))
                    .append("&fromcoord=")
                    .append(startPoint.latitude)
                    .append(",")
                    .append(startPoint.longitude)
                    .append("&to=")
                    .append(Uri.encode(endName))
                    .append("&tocoord=")
                    .append(endPoint.latitude)
                    .append(",")
                    .append(endPoint.longitude)
                    .append("&policy=2")
                    .append("&referer=trydriver");
            // No package is set here, so the qqmap scheme alone selects the receiving activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString())));
        }else {
            Toaster.showLongToast("请先下载安装腾讯地图客户端", 2);
        }
    }



    /**
     * 百度地图GPS转GCJ-02
     */
    private static final double x_pi = Math.PI * 3000 / 180;
    /**
     * Runs toBD09's steps in reverse order. It subtracts the fixed offsets, shrinks the radius and
     * angle by small sin/cos terms built on x_pi, then rebuilds Cartesian coordinates.
     */
    public static LatLng fromBD09(LatLng latLng) {
        double lon = latLng.longitude - 0.0065;
        double lat = latLng.latitude  - 0.006;
        double z = Math.sqrt(lon * lon + lat * lat) - 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lon) - 0.000003 * Math.cos(lon * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 转换为百度地图GPS地址
     */
    public static LatLng toBD09(LatLng latLng) {
        double lng = latLng.longitude, lat = latLng.latitude;
        // Works in polar form. The radius and angle of (lng, lat) are nudged by small sin/cos
        // terms of each coordinate times x_pi, converted back to Cartesian, and then shifted by
        // fixed offsets.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // LatLng takes latitude first, so the arguments run bd_lat, then bd_lng.
        return new LatLng(bd_lat, bd_lng);
    }

    public static boolean isInstalled(Context context, String packageName) {

        // Scans every installed package by linear search with an exact name match. A null list
        // counts as not installed.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
