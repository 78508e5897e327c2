/*
 * Loads classes by fully qualified name and caches each successful lookup in a static map, so
 * later calls skip Class.forName; failed lookups are not cached and are retried on every call.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 按类名缓存外部库的类
 */
public class PluginCallManager {
    public static Map<String,Class<?>> m_class_map=new HashMap<>();
    public static Activity             m_activity=null;

    /**
     * 保存当前Activity
     * @param activity
     */
    public static void init(Activity activity){
        m_activity=activity;
    }

    /**获取某个外部库
     *
     * @param clssname
     * @return
     */
    public static Class<?> getPlugin(String clssname){

        Class<?> plugin=m_class_map.get(clssname);
        if(plugin!=null)return plugin;
        try {
            plugin=Class.forName(clssname);
        } catch (ClassNotFoundException e) {
            // A missing class is only logged; plugin stays null and null is returned.
            e.printStackTrace();
        }

        if(plugin!=null){
            m_class_map.put(clssname,plugin);//成功后保存下。
            return plugin;
        }else{
            return null;
        }
    }
}
