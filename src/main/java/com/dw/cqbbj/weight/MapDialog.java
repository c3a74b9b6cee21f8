/*
 * Builds a chooser dialog that opens a route to a stored location in one of two map apps, or opens
 * the app-store page when the chosen app is not installed. Callers chain setLatLng and setAddress,
 * then build and show the returned dialog. The fields are read only when an item is tapped. The
 * first item passes the coordinates unchanged, while the second converts them with bd09_To_Gcj02,
 * so both treat the stored values as BD-09.
 */
package com.dw.cqbbj.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.dw.cqbbj.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 地图弹框
 */
public class MapDialog {

    private Context context;
    private AlertDialog alertDialog;

    private String latitude;
    private String longitude;
    private String address;

    public MapDialog(Context context) {
        this.context = context;
    }

    /**
     * 设置经纬度
     */
    public MapDialog setLatLng(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    /**
     * 地址
     */
    public MapDialog setAddress(String address) {
        this.address = address;
        return this;
    }

    public AlertDialog build() {
        alertDialog = new AlertDialog.Builder(context).setTitle("选择地图应用").setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0: // 百度地图
                        if (isAvilible(context, "com.baidu.BaiduMap")) {
                            // Intent.getIntent parses the intent: URI, including the scheme and
                            // package that follow #Intent; a malformed string is only logged, and
                            // nothing opens.
                            try {
                                // The coordinates go into the URI as given and the address
                                // encoded, with the app name as src.
                                Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + latitude + "," + longitude + "|name:我的位置&destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(address) + "&mode=driving&&src=" + context.getResources().getString(R.string.app_name) + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                context.startActivity(intent);
                            } catch (URISyntaxException e) {
                                Log.e("MapDialog", e.getMessage());
                            }
                        } else {
                            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                        break;
                    case 1: // 高德地图
                        // Parsing runs before the install check, so a null or non-numeric latitude
                        // or longitude throws here even when the app is missing; setLatLng must
                        // receive decimal strings.
                        double[] loc = bd09_To_Gcj02(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        if (isAvilible(context, "com.autonavi.minimap")) {
                            try {
                                // loc[0] is latitude and loc[1] is longitude, in the order
                                // bd09_To_Gcj02 returns them. The address is URL-encoded so that
                                // spaces or & cannot break the query.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=" + context.getResources().getString(R.string.app_name) + "&dlat=" + loc[0] + "&dlon=" + loc[1] + "&dname=" + Uri.encode(address) + "&dev=0&t=2"));
                                // Restricting the intent to this package stops another app that
                                // handles the same scheme from receiving it.
                                intent.setPackage("com.autonavi.minimap");
                                context.startActivity(intent);
                            } catch (Exception e) {
                                // 跳转失败时不做处理
                            }
                        } else {
                            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
                            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                        break;

                    default:
                        break;
                }
            }
        }).create();
        return alertDialog;
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return
     */
    private static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // A null package list leaves the name list empty, so the check returns false and the
            // store page is opened instead.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Runs the steps of bd09_To_Gcj02 in reverse with each correction's sign flipped: the input
     * point's radius and angle are adjusted, the point is rebuilt from polar form and then the
     * constant offsets are added.
     */
    private LatLng getBd(LatLng gg) {

        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg.longitude;
        double y = gg.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double longitude = z * Math.cos(theta) + 0.0065;
        double latitude = z * Math.sin(theta) + 0.006;
        return new LatLng(latitude, longitude);
    }

    /**
     * @词条：百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    private static double[] bd09_To_Gcj02(double bd_lat, double bd_lon) {
        // Removes the constant offsets, takes the radius z and angle theta of the shifted point,
        // adjusts each by a small sine or cosine term scaled by x_pi, and rebuilds x and y; the
        // array holds latitude then longitude, the same order as the parameters.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);

        return new double[]{gg_lat, gg_lng};
    }
}
