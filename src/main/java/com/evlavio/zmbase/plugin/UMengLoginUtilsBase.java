/*
 * Default login plugin whose methods do nothing; isInstall reports false for every type, so
 * callers see nothing installed unless a subclass overrides it.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.zmbase.SocialCallbackInterface;

public class  UMengLoginUtilsBase {
    public void init(Activity activity){}//Activity 初始化

    public void onActivityResult(int requestCode, int resultCode, Intent data){}

    public void login(final int login_type, final SocialCallbackInterface cb_obj){}

    public boolean isInstall(int type){return false;}
}
