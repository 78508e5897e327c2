/*
 * Stand-in for UMeng's share SDK (not served; social platforms are not rebuilt): an image file.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public class UMImage extends BaseMediaObject {

    private final File mFile;

    public UMImage(Context context, File file) {
        mFile = file;
    }

    @Override
    public void putInto(Intent intent) {
        intent.setType("image/*").putExtra("image", mFile.getPath());
    }
}
