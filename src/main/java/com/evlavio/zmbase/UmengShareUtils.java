/*
 * Shares text, a local image, a web link or a mini program card through UMeng. Each public share
 * method builds a ShareAction around the stored activity with its own content, then passes it to
 * share. share maps the game's platform code to a UMeng platform, attaches a listener and sends.
 * Success, error and cancel each reach the game through ShareCompelete together with the platform
 * code the caller gave. init must store the activity before any share, and onActivityResult and
 * onDestroy forward the host's lifecycle to the UMShareAPI of that same activity.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.zmbase.plugin.UmengShareUtilsBase;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 友盟分享插件，PluginAction按类名加载
 */
public class UmengShareUtils extends UmengShareUtilsBase {

    /**
     * Supplied by init and used both as the share context and as the context for loading
     * thumbnails, so it is null until init runs.
     */
    private Activity m_activity = null;

    @Override
    public void init(Activity activity) {
        m_activity = activity;
    }

    @Override
    public void shareText(int platform_type, String text, SocialCallbackInterface cb_obj) {
        share(platform_type, new ShareAction(m_activity).withText(text), cb_obj);
    }

    @Override
    public void shareImage(int platform_type, String image_path, SocialCallbackInterface cb_obj) {
        // The image path names a local file and is wrapped as a File before UMImage reads it.
        share(platform_type, new ShareAction(m_activity).withMedia(new UMImage(m_activity, new File(image_path))), cb_obj);
    }

    @Override
    public void shareWeb(int platform_type, String url, String title, String text, String image_path, SocialCallbackInterface cb_obj) {
        // The link card carries a title, a description and a thumbnail loaded from the local image
        // path.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(new UMImage(m_activity, new File(image_path)));
        share(platform_type, new ShareAction(m_activity).withMedia(web), cb_obj);
    }

    @Override
    public void shareMinPro(int platform_type, String url, String title, String text, String username, String path, String image_path, SocialCallbackInterface cb_obj) {
        // The mini program card is built like the web card, with the url, title, description and
        // thumbnail. It also takes username and path as the mini program's user name and page
        // path.
        UMMin min = new UMMin(url);
        min.setTitle(title);
        min.setDescription(text);
        min.setThumb(new UMImage(m_activity, new File(image_path)));
        min.setUserName(username);
        min.setPath(path);
        share(platform_type, new ShareAction(m_activity).withMedia(min), cb_obj);
    }

    /**
     * 分享结果通过ShareCompelete返回：成功、用户取消，或失败及原因
     */
    private void share(final int platform_type, ShareAction action, final SocialCallbackInterface cb_obj) {
        // An unknown code is rejected before anything reaches UMeng, and it still gets a failure
        // callback with the reason.
        SHARE_MEDIA platform = getPlatform(platform_type);
        if (platform == null) {
            cb_obj.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_FAILED, platform_type, "不支持的分享类型");
            return;
        }
        // platform_type is captured by the listener so every result reports back the same code the
        // caller passed, letting the game tell which share finished.
        action.setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                cb_obj.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_SUCC, platform_type, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                cb_obj.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_FAILED, platform_type, t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                cb_obj.ShareCompelete(ZMAndroidManager.NATIVE_RESULT_USER_CANCEL, platform_type, "分享取消");
            }
        }).share();
    }

    /**
     * Translates the game's share codes to UMeng platforms. For example, SHARE_TYPE_WX_CIRCLE
     * becomes WEIXIN_CIRCLE and SHARE_TYPE_QQ_ZONE becomes QZONE. Any other code gives null, which
     * share reports as unsupported.
     */
    private static SHARE_MEDIA getPlatform(int platform_type) {
        switch (platform_type) {
            case ZMAndroidManager.SHARE_TYPE_WX_FRIEND:
                return SHARE_MEDIA.WEIXIN;
            case ZMAndroidManager.SHARE_TYPE_WX_CIRCLE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case ZMAndroidManager.SHARE_TYPE_WEIBO:
                return SHARE_MEDIA.SINA;
            case ZMAndroidManager.SHARE_TYPE_QQ:
                return SHARE_MEDIA.QQ;
            case ZMAndroidManager.SHARE_TYPE_QQ_ZONE:
                return SHARE_MEDIA.QZONE;
            default:
                return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the platform app's answer to UMeng so the listener of a pending share can be
        // called.
        UMShareAPI.get(m_activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Releases what UMShareAPI holds for the stored activity when the host is destroyed.
        UMShareAPI.get(m_activity).release();
    }
}
