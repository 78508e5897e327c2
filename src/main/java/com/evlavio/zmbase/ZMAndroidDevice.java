package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 设备相关信息，微信AppID等配置从AndroidManifest的meta-data读取
 */
public class ZMAndroidDevice {

    static Activity m_activity = null;
    private static String m_wxAppID = null;

    public static void init(Activity activity)
    {
        m_activity = activity;
        m_wxAppID = getMetaData("WX_APPID");
    }

    public static String getWXAppID()
    {
        return m_wxAppID;
    }

    /**
     * Returns the named meta-data of the application, or null when it is absent.
     */
    public static String getMetaData(String name)
    {
        try {
            ApplicationInfo info = m_activity.getPackageManager().getApplicationInfo(
                    m_activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ZMAndroidDevice", "getMetaData: " + name, e);
        }
        return null;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }
}
