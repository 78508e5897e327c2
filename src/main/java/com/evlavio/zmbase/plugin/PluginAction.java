/*
 * Finds optional analytics, share, login and push implementations by class name through
 * PluginCallManager, creates each with its no-argument constructor, and forwards Activity
 * callbacks to whichever were found. init must run first, since every init method hands the stored
 * m_activity to the new plugin. Analytics, share and push are built in init, while login is built
 * only when getUmengLoginPlugin is first called. Every forwarding method skips a plugin whose
 * field is still null, so calls are no-ops when a class is absent.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 静态调用外部库的操作统一放在这里
 */
public class PluginAction {
    /**
     * Activity passed to each plugin's init; null until init runs.
     */
    public  static Activity               m_activity       =null;
    public static ZMUmengAnalyticsBase m_um_analytics     =null;
    private static UmengShareUtilsBase    m_um_share       =null;
    private static UMengLoginUtilsBase    m_um_login       =null;
    private static RemotePushBase m_push_plugin    =null;

    public static void init(Activity activity)
    {
        // Set before the init calls below, which read it.
        m_activity=activity;
        initUmengAnalytics();
        initUmengShare();
        initPushPlugin();
    }

    /**
     * 在Application的FirstActivity中的onResume中做如下调用，
     */
    public static void onResume(){
        if(m_um_analytics!=null){
            // A static call: the field only confirms that analytics was loaded.
            ZMUmengAnalyticsBase.onResume();
        }
    }


    /**
     * 在Application的FirstActivity中的onPause中做如下调用，
     */
    public static void onPause(){
        if(m_um_analytics!=null){
            ZMUmengAnalyticsBase.onPause();
        }
    }



    /**
     * Forwards to share and login, each only if it was created.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        if(m_um_share!=null){
            m_um_share.onActivityResult(requestCode,resultCode,data);
        }
        if(m_um_login!=null){
            m_um_login.onActivityResult(requestCode,resultCode,data);
        }
    }

    public static void onClickPushEnterApp(Bundle data){
        if(m_push_plugin!=null){
            m_push_plugin.onClickPushEnterApp(data);
        }
    }

    /**
     * 主Activity中在onDestroy中做如下调用
     */
    public static void onDestroy(){
        if(m_um_share!=null){
            m_um_share.onDestroy();
        }
    }


    public static void initUmengAnalytics(){
        // Null when the class cannot be loaded; the field then stays null.
        Class<?> umengutils = PluginCallManager.getPlugin("com.evlavio.zmbase.ZMUmengUtils");
        if(umengutils!=null){
            try {
                // The loaded class must extend ZMUmengAnalyticsBase, or the cast throws
                // ClassCastException.
                m_um_analytics= (ZMUmengAnalyticsBase) umengutils.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            m_um_analytics.init(m_activity);
        }
    }

    public static void initUmengShare(){
        Class<?> umengshare = PluginCallManager.getPlugin("com.evlavio.zmbase.UmengShareUtils");
        if(umengshare!=null){
            try {
                m_um_share= (UmengShareUtilsBase) umengshare.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            m_um_share.init(m_activity);
        }
    }

    public static void initUmengLogin(){
        Class<?> umenglogin = PluginCallManager.getPlugin("com.evlavio.zmbase.UMengLoginUtils");
        if(umenglogin!=null){
            try {
                m_um_login= (UMengLoginUtilsBase) umenglogin.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            m_um_login.init(m_activity);
        }
    }

    public static UmengShareUtilsBase getUmengSharePlugin(){
        // Retries the lookup when empty; the result is still null if the class is absent, so
        // callers must check it.
        if(m_um_share!=null)return m_um_share;
        initUmengShare();
        return m_um_share;
    }

    public static UMengLoginUtilsBase getUmengLoginPlugin(){
        // Login is never built in init, so the first call here creates it.
        if(m_um_login!=null)return m_um_login;
        initUmengLogin();
        return m_um_login;
    }

    public static void initPushPlugin(){
        Class<?> pushplugin = PluginCallManager.getPlugin("com.evlavio.zmbase.JGPushPlugin");
        if(pushplugin!=null){
            try {
                m_push_plugin= (RemotePushBase) pushplugin.newInstance();
                // Unlike the other init methods, the push plugin's init sits inside the try and
                // runs only for a non-null instance.
                if(m_push_plugin!=null){
                    m_push_plugin.init(m_activity);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static RemotePushBase getPushPlutin(){
        if(m_push_plugin==null){
            initPushPlugin();
        }
        return m_push_plugin;
    }



}
