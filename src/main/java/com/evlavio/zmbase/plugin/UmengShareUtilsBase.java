/*
 * Default share plugin in which every method is empty, so share calls return without invoking the
 * callback unless a subclass loaded by PluginAction overrides them.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.zmbase.SocialCallbackInterface;

public class UmengShareUtilsBase {

    public void init(Activity activity){}//Activity 初始化

    /**
     * platform_type passes through unchanged to subclasses; the base defines no meaning for its
     * values.
     */
    public void shareText(int platform_type,String text, SocialCallbackInterface cb_obj){}
    public void shareImage(int platform_type,String image_path, SocialCallbackInterface cb_obj){}
    public void shareWeb(int platform_type,String url,String title,String text,String image_path, SocialCallbackInterface cb_obj){}
    /**
     * Adds username and path to the web share fields; the base ignores all of them.
     */
    public void shareMinPro(int platform_type,String url,String title,String text,String username,String path,String image_path, SocialCallbackInterface cb_obj){}

    /**
     * 在Activity 的onActivityResult中调用
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){}

    public void onDestroy(){}//Activity onDestroy中调用
}
