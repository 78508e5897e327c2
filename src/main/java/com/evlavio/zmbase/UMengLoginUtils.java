/*
 * Third-party login through UMeng for QQ and WeChat. init stores the activity. login maps the
 * game's login type to a UMeng platform and asks UMeng for the user's platform info. Every outcome
 * reaches the caller through loginCallback as a result code and two strings. onActivityResult must
 * be forwarded so UMeng can finish a login that returns from the platform's app.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.zmbase.plugin.UMengLoginUtilsBase;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟第三方登录插件(QQ、微信)，PluginAction按类名加载
 */
public class UMengLoginUtils extends UMengLoginUtilsBase {

    /**
     * Set by init. Both login and onActivityResult use it, so init has to run first.
     */
    private Activity m_activity = null;

    @Override
    public void init(Activity activity) {
        m_activity = activity;
    }

    /**
     * 登录结果通过loginCallback返回：成功时为openid和access_token，失败时为原因
     */
    @Override
    public void login(final int login_type, final SocialCallbackInterface cb_obj) {
        SHARE_MEDIA platform;
        if (login_type == ZMAndroidManager.LOGIN_TYPE_QQ) {
            platform = SHARE_MEDIA.QQ;
        } else if (login_type == ZMAndroidManager.LOGIN_TYPE_WECHAT) {
            platform = SHARE_MEDIA.WEIXIN;
        } else {
            // Any type other than QQ or WeChat fails at once without calling UMeng, with the
            // reason first and an empty second string.
            cb_obj.loginCallback(ZMAndroidManager.NATIVE_RESULT_FAILED, "不支持的登录类型", "");
            return;
        }
        UMShareAPI.get(m_activity).getPlatformInfo(m_activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                // On success the two strings are the openid and access_token entries of UMeng's
                // data map.
                cb_obj.loginCallback(ZMAndroidManager.NATIVE_RESULT_SUCC, data.get("openid"), data.get("access_token"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The error reason is the throwable's message, which Java allows to be null.
                cb_obj.loginCallback(ZMAndroidManager.NATIVE_RESULT_FAILED, t.getMessage(), "");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                cb_obj.loginCallback(ZMAndroidManager.NATIVE_RESULT_USER_CANCEL, "", "");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the UMShareAPI of the stored activity so the pending login listener
        // can be answered.
        UMShareAPI.get(m_activity).onActivityResult(requestCode, resultCode, data);
    }
}
