/*
 * Stand-in for UMeng's share SDK (not served; social platforms are not rebuilt): share() hands
 * the text or medium to the platform's app with an Intent started for a result; the answer comes
 * through UMShareAPI.onActivityResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform = null;
    private String mText = null;
    private BaseMediaObject mMedia = null;
    private UMShareListener mListener = null;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (mText != null) {
            intent.putExtra(Intent.EXTRA_TEXT, mText);
        }
        if (mMedia != null) {
            mMedia.putInto(intent);
        }
        UMShareAPI.get(mActivity).start(mActivity, intent, mPlatform, mListener, null);
    }
}
