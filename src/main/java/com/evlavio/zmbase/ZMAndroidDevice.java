/*
 * Holds the activity and the WeChat AppID, read once from the WX_APPID meta-data of the app's
 * manifest entry. init must run before getWXAppID, which returns null until then; ZMWechatPlugin
 * reads the id through it.
 */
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
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            m_wxAppID = info.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the id stays null and init still returns normally.
            Log.e("ZMAndroidDevice", "init: no application info", e);
        }
    }

    public static String getWXAppID()
    {
        // Returns whatever init read; later calls do not read the manifest again.
        return m_wxAppID;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }
}
