/*
 * Stand-in for UMeng's share SDK (not served; social platforms are not rebuilt): a web page.
 */
package com.umeng.socialize.media;

import android.content.Intent;

public class UMWeb extends BaseMediaObject {

    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }

    @Override
    public void putInto(Intent intent) {
        super.putInto(intent);
        intent.putExtra(Intent.EXTRA_TEXT, mUrl);
    }
}
