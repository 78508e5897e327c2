package com.evlavio.zmbase.plugin;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计接口；onResume and onPause are static, so the session is reported here for any plugin.
 */
public class ZMUmengAnalyticsBase {

    protected static Activity m_activity = null;

    public void init(Activity activity){m_activity=activity;}//Activity 初始化

    public static void onResume(){
        MobclickAgent.onResume(m_activity);
    }

    public static void onPause(){
        MobclickAgent.onPause(m_activity);
    }
}
