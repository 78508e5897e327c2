/*
 * Stand-in for UMeng's WeChat callback activity (UMeng's share SDK is not served): an activity
 * that closes itself once created.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
