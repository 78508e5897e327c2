/*
 * Stand-in for UMeng's share SDK (not served; social platforms are not rebuilt): a WeChat mini
 * program, with a web page for older clients.
 */
package com.umeng.socialize.media;

import android.content.Intent;

public class UMMin extends UMWeb {

    private String mPath = null;
    private String mUserName = null;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    @Override
    public void putInto(Intent intent) {
        super.putInto(intent);
        intent.putExtra("path", mPath).putExtra("userName", mUserName);
    }
}
