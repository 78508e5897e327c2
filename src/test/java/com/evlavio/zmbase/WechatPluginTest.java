/*
 * Tests WeChat pay, mini-program launch and the WeChat entry activity using the opensdk classes
 * against a WeChat package faked in the shadow PackageManager. The pay test checks that support is
 * off until installWechat runs. It then reads startPay's outgoing intent and replays WeChat's
 * answers into WXPayEntryActivity, built with the token and checksum extras the SDK checks. The
 * mini-program test registers a provider under WeChat's authority to catch the SDK's query.
 */
package com.evlavio.zmbase;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.evlavio.duoduoEnglish.android.wxapi.WXEntryActivity;
import com.evlavio.duoduoEnglish.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WechatPluginTest extends GameTestBase {

    /**
     * Put into both the fake package's meta-data and every pay answer, so the version the SDK
     * reads and the one in the checksum agree.
     */
    private static final int SDK_VERSION = 0x28000000;

    /**
     * Stands for the installed WeChat app: a package with the signature the SDK expects.
     */
    private static void installWechat() throws Exception {
        // Reflection reads the SDK's own expected signature string, so the fake package carries
        // exactly the signature the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // get(null) works because the field is static.
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // The SDK reads WeChat's open SDK version and pay entry class name from these meta-data
        // keys of the installed package.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", SDK_VERSION);
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.PayEntry");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(wechat);
        // Gives the package an activity with a MAIN/LAUNCHER filter, so a lookup of WeChat's
        // launch intent finds one.
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.Launcher");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }

    private static Intent nextStarted() {
        // Runs posted tasks first, then takes (and removes) the next intent started through the
        // application context.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * WeChat's answer to a pay request, as it opens WXPayEntryActivity.
     */
    private static Intent wechatPayAnswer(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields, here errCode, into the extras that
        // WXPayEntryActivity will read.
        resp.toBundle(extras);
        // The checksum input is the decimal version, the package name and a fixed suffix;
        // substring(1, 9) keeps the 8 characters after the first.
        String check = ("" + SDK_VERSION + "com.tencent.mm" + "mMcShCsTr").substring(1, 9);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(check.getBytes());
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", SDK_VERSION)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", String.format("%032x", new BigInteger(1, md5)).getBytes());
    }

    @Test
    public void paysWithWechatAndHandsItsAnswerToTheGame() throws Exception {
        startApp();
        assertFalse(ZMAndroidManager.isSupportWechatPay());

        installWechat();
        assertTrue(ZMAndroidManager.isSupportWechatPay());
        ZMAndroidManager.startPay("1900000109", "wx201410272009395522657a690389285100", "5K8264ILTKCH16CQ",
                "1412000000", "Sign=WXPay", "C380BEC2BFD727A4B6845133519F3AD6");
        // The pay fields travel as _wxapi_payreq_ extras on the started intent.
        Intent pay = nextStarted();
        assertEquals("1900000109", pay.getStringExtra("_wxapi_payreq_partnerid"));
        assertEquals("wx201410272009395522657a690389285100", pay.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("5K8264ILTKCH16CQ", pay.getStringExtra("_wxapi_payreq_noncestr"));
        assertEquals("1412000000", pay.getStringExtra("_wxapi_payreq_timestamp"));
        assertEquals("Sign=WXPay", pay.getStringExtra("_wxapi_payreq_packagevalue"));
        assertEquals("C380BEC2BFD727A4B6845133519F3AD6", pay.getStringExtra("_wxapi_payreq_sign"));

        // Errcodes 0, -2 and -1 map in order to game ret 0 充值成功, -1 用户取消 and -2 充值失败.
        for (int errCode : new int[]{0, -2, -1}) {
            Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayAnswer(errCode)).create();
        }
        // An intent without the token and checksum extras produces no notify, so the list stays at
        // three entries.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create();
        int pay3 = ZMAndroidManager.NATIVE_MSG_PAY;
        assertEquals(Arrays.asList("notify " + pay3 + " 0 充值成功 充值成功", "notify " + pay3 + " -1 用户取消 用户取消",
                "notify " + pay3 + " -2 充值失败 充值失败"), NativeGame.calls);
    }

    @Test
    public void opensAMiniProgramInWechat() throws Exception {
        startApp();
        installWechat();
        // Registers WechatProvider under the authority the SDK queries, so its request lands in
        // sAsked.
        Robolectric.setupContentProvider(WechatProvider.class, "com.tencent.mm.sdk.comm.provider");

        ZMAndroidManager.openMiniPro("gh_d43f693ca31f", "pages/index?lesson=3");
        shadowOf(Looper.getMainLooper()).idle();

        // Args are the app id, the mini program's user name, the path, 0 and an empty string.
        assertEquals("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram "
                + "[YOUR_WX_APP_ID, gh_d43f693ca31f, pages/index?lesson=3, 0, ]", WechatProvider.sAsked);
    }

    /**
     * WeChat's provider, where the SDK hands it a request.
     */
    public static class WechatProvider extends ContentProvider {
        /**
         * Keeps only the last query's URI and args, read by the test after the call.
         */
        static String sAsked;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            sAsked = uri + " " + Arrays.toString(args);
            // No cursor is returned, so the SDK gets no rows back.
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void wechatEntryRegistersTheAppIdAndCloses() throws Exception {
        startApp();
        installWechat();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first makes index 0 the first broadcast sent once the entry activity is
        // created.
        shadowOf(app).clearBroadcastIntents();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();

        // The entry activity finishes itself during onCreate.
        assertTrue(entry.isFinishing());
        Intent register = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ConstantsAPI.ACTION_HANDLE_APP_REGISTER, register.getAction());
        assertEquals("weixin://registerapp?appid=YOUR_WX_APP_ID", register.getStringExtra("_mmessage_content"));
    }
}
