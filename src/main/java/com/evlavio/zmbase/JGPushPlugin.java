/*
 * Bridges JPush to the game. init starts the push SDK. When a tapped notification opens the app,
 * onClickPushEnterApp reads the extras JSON and the alert text from the bundle and reports them to
 * the game as a successful remote-message result.
 */
package com.evlavio.zmbase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evlavio.zmbase.plugin.RemotePushBase;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送插件，PluginAction按类名加载
 */
public class JGPushPlugin extends RemotePushBase {

    @Override
    public void init(Context context) {
        JPushInterface.init(context);
    }

    /**
     * 点击推送通知打开应用时，把推送的附加字段(JSON)和通知内容交给游戏
     */
    @Override
    public void onClickPushEnterApp(Bundle data) {
        String extras = data.getString(JPushInterface.EXTRA_EXTRA);
        // A launch that carries no push extras sends nothing, so an ordinary or widget launch
        // records no call.
        if (extras == null) {
            return;
        }
        Log.d("JGPushPlugin", "onClickPushEnterApp: " + extras);
        ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_REMOTE, ZMAndroidManager.NATIVE_RESULT_SUCC,
                extras, data.getString(JPushInterface.EXTRA_ALERT));
    }
}
