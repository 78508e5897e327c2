/*
 * Stand-in for the JPush client SDK (not served; a push service is not rebuilt): no connection is
 * made and no notification arrives. It names the extras that a push notification's click puts
 * into the intent that opens the app.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    /** The push's custom fields, as JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** The push's alert text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    public static void init(Context context) {
        Log.d("JPushInterface", "init: no push service here, " + context.getPackageName());
    }
}
