/*
 * Checks and requests runtime permissions, mainly external storage, and reads whether location
 * providers are on. On Android 11 (API 30) and up, the storage permissions count as granted only
 * with all-files access (Environment.isExternalStorageManager). That access comes from a system
 * settings screen started for a result, not from a runtime request. A check returns false at once
 * when it starts a request or dialog, so the answer arrives later in the activity's
 * onRequestPermissionsResult or onActivityResult, carrying the caller's request code.
 */
package com.velvotor.cn.utils;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class PermissionHelp {

    /**
     * Request code used by checkPermission(Activity) when it asks for both storage permissions.
     */
    public static final int REQUEST_CODE = 5;
    /**
     * Both must be granted for isPermissionGranted to pass.
     */
    private static final String[] permission={
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public interface success{
        void success();
    }
    /**
     * 检测是否有权限
     */
    public static boolean isPermissionGranted(Activity activity){
        // Below API 23, permissions are granted at install, so the check always passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for(int i=0;i<permission.length;i++){
                int result= ContextCompat.checkSelfPermission(activity,permission[i]);
                // The first denied permission fails the whole check.
                if(result!= PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
            return true;
        }else{
            return true;

        }
    }
    //安卓11
    public static boolean checkPermissionEleven(String[] perS ) {
        // True only on API 30+ without all-files access and when the array contains
        // WRITE_EXTERNAL_STORAGE. The match is a substring test on Arrays.toString, so an array
        // holding only READ_EXTERNAL_STORAGE gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            String s = Arrays.toString(perS);
            String write = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (s.contains(write)){
                return true;
            }
        }
        return false;
    }
    //安卓11
    public static boolean checkPermissionEleven(String per) {
        // This single-permission form also matches READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per)
            || Manifest.permission.READ_EXTERNAL_STORAGE.equals(per)){
                return true;
            }
        }
        return false;
    }
    /**
     * 检测是否有权限
     */
    public static boolean checkPermission(Activity activity){
        if(isPermissionGranted(activity)){
            return true;
        }else{
            // Both storage permissions are requested together with REQUEST_CODE; the result
            // arrives in the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity,
                    permission,REQUEST_CODE);
            return false;
        }
    }
    /**
     * 检测是否有权限
     */
    public static boolean checkPermission(final Activity activity, final String per, final int requestCode){
        // Defaults to showing the explanation dialog before requesting.
        return checkPermission(activity,per,requestCode,true);
    }
    /**
     * 检测是否有权限
     */
    public static boolean checkPermission(final Activity activity, final String per, final int requestCode, final boolean checkAndShowRationale){
        //判断是否是 Android R+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //先判断全选权限
            if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(per)){
                // Without all-files access, confirm opens this app's all-files access page with
                // startActivityForResult, so the outcome comes back through onActivityResult with
                // requestCode.
                if (!Environment.isExternalStorageManager()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("当前手机版本需要‘授予所有文件的管理权限’ 否则将导致应用无法正常使用，请授予所需权限后使用。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + activity.getPackageName());
                            intent.setData(uri);
                            activity.startActivityForResult(intent,requestCode);
                        }
                    }).show();
                    // Returns before the runtime check, so no runtime request is made while this
                    // dialog is up.
                    return false;
                }
            }
        }
        int check = ContextCompat.checkSelfPermission(activity, per);
        LogK.e("checkPermission="+check+" 显示拒绝="+checkAndShowRationale);
        // When checkAndShowRationale is true, the explanation dialog is shown every time, not only
        // when the system suggests a rationale, and the request starts only on confirm.
        if (check != PackageManager.PERMISSION_GRANTED) {
            //判断是否要显示权限说明
            if (checkAndShowRationale) {
                //显示弹窗提示权限
                AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("当前应用缺少必要权限，将导致应用无法正常使用。请授予所需权限。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{per}, requestCode);

                    }
                }).show();
            }else{
                ActivityCompat.requestPermissions(activity,
                        new String[]{per}, requestCode);
            }
            // False both when a request starts and when the user dismisses the dialog, so it
            // cannot tell the two apart.
            return false;
        } else {
            return true;
        }

    }

    /**
     * Checks without requesting or showing UI. On API 30+, a granted WRITE_EXTERNAL_STORAGE or
     * READ_EXTERNAL_STORAGE still needs all-files access to count.
     */
    public static boolean justCheckPermission(Activity activity, String per){
        int check = ContextCompat.checkSelfPermission(activity, per);
        if ( check == PackageManager.PERMISSION_GRANTED){
            if ((Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(per))
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                return Environment.isExternalStorageManager();
            }
            return true;

        }
        return false;

    }
    //定位服务是否开启
    public static boolean isLocServiceEnable(Context context) {
        // True if either the GPS or the network provider is enabled; both off gives false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);
    }


    /**
     * 提示用户去设置中打开定位服务
     *
     */
    public static void showLocServiceDialog(Context context) {
            // The cancel button casts context to Activity and finishes it, so a non-Activity
            // context throws on cancel.
            new AlertDialog.Builder(context).setTitle("手机未开启位置定位")
                    .setMessage("请在设置中将'位置定位'服务功能打开")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((Activity)context).finish();
                        }
                    }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // NEW_TASK allows the launch from a non-Activity context.
                    intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    try {
                       context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Falls back to the general settings screen when no activity handles
                        // location settings; a second failure is only printed.
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            context.startActivity(intent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                }
            }).show();

    }
    /**
     * Checks only the GPS provider, unlike isLocServiceEnable.
     */
    public static boolean gpsIsOpen(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    /**
     * Checks only the network provider.
     */
    public static boolean netWorkIsOpen(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
