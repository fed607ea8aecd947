/*
 * Named permission groups to pass to isPermission and regiseterPermission. The arrays are public,
 * static and non-final, so every caller shares them and any caller can replace them at runtime.
 */
package com.welvefen.sqp.hl.base;

import android.Manifest;

public class PermissionManager
{
    public static String[] LocationPermission = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
    public static String[] CallPhonePermission = new String[] {Manifest.permission.CALL_PHONE};
    public static String[] PhotoPermission = new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] PhoneDownLoadPermission = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] CameraPermission = new String[] {Manifest.permission.CAMERA};

}
