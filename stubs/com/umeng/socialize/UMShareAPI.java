/*
 * Stand-in for UMeng's share SDK (not served; social platforms and their sign-in are not
 * rebuilt). It asks the platform's app with an Intent started for a result, keeps the one pending
 * request, and gives the app's answer to its listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int REQUEST_CODE = 0x5EA2;
    // UMeng common accepts a share SDK as 7.1.0 or later only if this field is declared
    private static boolean isZyb = true;
    private static UMShareAPI sInstance = null;

    private SHARE_MEDIA mPlatform = null;
    private UMShareListener mShareListener = null;
    private UMAuthListener mAuthListener = null;

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Asks the platform's app for its user; the answer's extras become the listener's map.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        start(activity, new Intent("com.umeng.socialize.GET_PLATFORM_INFO"), platform, null, listener);
    }

    void start(Activity activity, Intent intent, SHARE_MEDIA platform, UMShareListener share, UMAuthListener auth) {
        mPlatform = platform;
        mShareListener = share;
        mAuthListener = auth;
        try {
            activity.startActivityForResult(intent.setPackage(platform.getPackageName()), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            release();
            Throwable error = new ActivityNotFoundException(platform + " app is not installed");
            if (share != null) {
                share.onError(platform, error);
            } else {
                auth.onError(platform, error);
            }
        }
    }

    /**
     * The platform app's answer to the pending request; any other result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || mPlatform == null) {
            return;
        }
        SHARE_MEDIA platform = mPlatform;
        UMShareListener share = mShareListener;
        UMAuthListener auth = mAuthListener;
        release();
        if (share != null) {
            if (resultCode == Activity.RESULT_OK) {
                share.onResult(platform);
            } else {
                share.onCancel(platform);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Map<String, String> info = new HashMap<>();
            if (data != null && data.getExtras() != null) {
                for (String key : data.getExtras().keySet()) {
                    info.put(key, String.valueOf(data.getExtras().get(key)));
                }
            }
            auth.onComplete(platform, info);
        } else {
            auth.onCancel(platform);
        }
    }

    public void release() {
        mPlatform = null;
        mShareListener = null;
        mAuthListener = null;
    }
}
