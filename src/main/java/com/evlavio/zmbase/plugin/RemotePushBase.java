/*
 * Default push plugin whose methods are empty; a subclass loaded by name in PluginAction overrides
 * them, otherwise calls do nothing.
 */
package com.evlavio.zmbase.plugin;

import android.content.Context;
import android.os.Bundle;

/**
 * 远端消息推送接口
 */
public class RemotePushBase {
    public void init(Context context){} //初始化

    public void onGetPushInfo(Bundle data,boolean active){}

    public void onClickPushEnterApp(Bundle data){}

    public void setDebugMode(boolean debug){}
}
