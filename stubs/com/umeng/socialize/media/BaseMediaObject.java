/*
 * Stand-in for UMeng's share SDK (not served; social platforms are not rebuilt): what a shared
 * medium holds, put into the Intent that the platform's app gets.
 */
package com.umeng.socialize.media;

import android.content.Intent;

public abstract class BaseMediaObject {

    private String mTitle = null;
    private String mDescription = null;
    private UMImage mThumb = null;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void putInto(Intent intent) {
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        intent.putExtra("description", mDescription);
        if (mThumb != null) {
            mThumb.putInto(intent);
        }
    }
}
