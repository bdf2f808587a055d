/*
 * Handles the runtime request for camera and external-storage write permission as a two-step flow.
 * requestCameraAndStoragePermission reports success at once when both permissions are already
 * held. Otherwise it shows an explanation dialog whose confirm button starts the system request
 * with request code 1. The system answer arrives in the activity, which must pass it to
 * onRequestPermissionsResult for it to reach onGranted or onDenied. showGuideToSettingsDialog is a
 * separate dialog that opens this app's system settings page.
 */
package com.belsavex.groupbuy.Util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限申请工具类
 * 专门处理相机和相册的动态权限申请
 */
public class PermissionHelper {
    
    // 请求码常量
    private static final int REQUEST_CODE_CAMERA_STORAGE = 1;
    
    /**
     * 检查并请求相机和相册权限
     * @param activity 当前activity
     * @param callback 权限申请结果回调
     */
    public static void requestCameraAndStoragePermission(Activity activity, OnPermissionResult callback) {
        // 需要申请的权限数组
        final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        };
        
        // 检查权限状态
        boolean hasStoragePermission = ContextCompat.checkSelfPermission(activity, 
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Both permissions are checked separately; holding only one of them still leads to the
        // dialog and a request for both.
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(activity, 
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        
        // 如果两个权限都已授予，直接返回成功
        if (hasStoragePermission && hasCameraPermission) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        

        // 如果没有权限，先显示说明对话框
        showPermissionExplanationDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户确认后，显示系统权限申请框
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA_STORAGE);
            }
        });
    }
    
    /**
     * 显示权限说明对话框
     * @param context 上下文
     * @param onConfirm 用户点击"去开启"后的回调
     */
    private static void showPermissionExplanationDialog(Context context, DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("需要相机和相册权限");
        builder.setMessage("我们需要访问您的相机和相册权限，用于您更换头像、拍摄照片或选择图片上传。\n\n请允许我们获取此权限，我们绝不会将您的照片用于其他目的。");
        
        // 设置确认按钮 - 显示系统权限申请框
        builder.setPositiveButton("去开启", onConfirm);
        
        // 设置取消按钮
        builder.setNegativeButton("取消", null);
        
        // 设置对话框不可取消
        builder.setCancelable(false);
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * 权限申请结果回调
     */
    public interface OnPermissionResult {
        /**
         * 权限授予成功
         */
        void onGranted();
        
        /**
         * 权限被拒绝
         */
        void onDenied();
    }
    
    /**
     * 处理权限申请结果
     * @param requestCode 请求码
     * @param permissions 权限数组
     * @param grantResults 授权结果数组
     * @param callback 权限申请结果回调
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, 
                                                int[] grantResults, OnPermissionResult callback) {
        // Other request codes are ignored, so the activity can forward results of its own requests
        // here without triggering the callback.
        if (requestCode == REQUEST_CODE_CAMERA_STORAGE) {
            // A null callback drops the result. Otherwise indexes 0 and 1 follow the request
            // order, storage then camera, and both must be granted. An empty array, which the
            // system can deliver when the request is interrupted, counts as denied.
            if (callback == null) {
                return;
            }

            // 检查grantResults是否有效
            if (grantResults.length > 1 && 
                grantResults[0] == PackageManager.PERMISSION_GRANTED && 
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 两个权限都授予了
                callback.onGranted();
            } else {
                // 任一权限被拒绝
                callback.onDenied();
            }
        }
    }
    
    /**
     * 显示引导用户到设置页面开启权限的对话框
     * @param activity 当前activity
     */
    public static void showGuideToSettingsDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限已被禁止");
        builder.setMessage("您已禁止了相机和相册权限，并且选择了“不再询问”。如需正常使用更换头像功能，请到应用设置页面手动开启权限。");
        
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳转到应用设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package-scheme URI opens the settings screen on this app's own details page
                // rather than the general app list.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
        
        builder.setNegativeButton("暂不", null);
        // The dialog cannot be cancelled, so the user must pick a button; "暂不" just closes it.
        builder.setCancelable(false);
        builder.show();
    }
}
