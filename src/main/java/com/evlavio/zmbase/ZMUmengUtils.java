/*
 * Starts UMeng analytics. init stores the activity in the base class for session reporting, then
 * initializes UMConfigure as a phone device and switches page collection to LEGACY_AUTO.
 */
package com.evlavio.zmbase;

import android.app.Activity;

import com.evlavio.zmbase.plugin.ZMUmengAnalyticsBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计插件，PluginAction按类名加载；AppKey和渠道取自AndroidManifest的UMENG_APPKEY、UMENG_CHANNEL
 */
public class ZMUmengUtils extends ZMUmengAnalyticsBase {

    @Override
    public void init(Activity activity) {
        // super.init must come first, because the static activity it sets is what the base class's
        // onResume and onPause report against.
        super.init(activity);
        UMConfigure.init(activity, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 会话由AppActivityBase的onResume、onPause手动上报
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }
}
