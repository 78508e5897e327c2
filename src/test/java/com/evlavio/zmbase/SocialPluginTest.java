/*
 * Drives ZMAndroidManager's share and login calls as the game would, and reads the intent each one
 * sent to a platform's app from the shadow activity. It then feeds back a result as Android would
 * and compares the notify lines that NativeGame recorded. In share notifies, text1 is the platform
 * number and text2 the message; in login notifies, text1 and text2 are the openid and token.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evlavio.duoduoEnglish.android.AppActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SocialPluginTest extends GameTestBase {

    /**
     * What the platform's app was asked, after the game's call has run on the UI thread.
     */
    private static IntentForResult asked(AppActivity activity) {
        // The manager's calls are posted to the main looper, so idling runs them first;
        // getNextStartedActivityForResult also consumes the intent, so each request is read once.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The platform app's answer, as Android hands it back to the activity.
     */
    private static void answer(AppActivity activity, IntentForResult asked, int resultCode, Intent data) {
        // receiveResult routes the answer to the activity's onActivityResult with the request code
        // of the intent that was asked.
        shadowOf(activity).receiveResult(asked.intent, resultCode, data);
    }

    @Test
    public void sharesToEachPlatformAndTellsTheGameTheOutcome() {
        AppActivity activity = startApp();
        int share = ZMAndroidManager.NATIVE_MSG_SHARE;

        ZMAndroidManager.shareText(1, "我学会了100个单词");
        IntentForResult text = asked(activity);
        assertEquals("com.tencent.mm", text.intent.getPackage());
        assertEquals("我学会了100个单词", text.intent.getStringExtra(Intent.EXTRA_TEXT));
        // RESULT_OK for platform 1 becomes "notify share 0 1 分享成功".
        answer(activity, text, Activity.RESULT_OK, null);

        ZMAndroidManager.sharePic(3, "/sdcard/score.png");
        IntentForResult pic = asked(activity);
        assertEquals("com.sina.weibo", pic.intent.getPackage());
        assertEquals("/sdcard/score.png", pic.intent.getStringExtra("image"));
        // RESULT_CANCELED becomes ret -1 with 分享取消.
        answer(activity, pic, Activity.RESULT_CANCELED, null);

        ZMAndroidManager.shareWeb(7, "https://example.com/lesson", "第3课", "/sdcard/thumb.png", "一起来学英语");
        IntentForResult web = asked(activity);
        assertEquals("com.tencent.mobileqq", web.intent.getPackage());
        assertEquals("https://example.com/lesson", web.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("第3课", web.intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("一起来学英语", web.intent.getStringExtra("description"));
        assertEquals("/sdcard/thumb.png", web.intent.getStringExtra("image"));
        // an answer to no pending request is ignored
        answer(activity, web, Activity.RESULT_OK, null);
        // Only one notify for platform 7 appears in the expected list, so this second answer adds
        // nothing.
        answer(activity, web, Activity.RESULT_OK, null);

        ZMAndroidManager.shareMinPro(2, "https://example.com", "小程序", "描述", "gh_d43f693ca31f",
                "pages/index", "/sdcard/thumb.png");
        IntentForResult min = asked(activity);
        assertEquals("gh_d43f693ca31f", min.intent.getStringExtra("userName"));
        assertEquals("pages/index", min.intent.getStringExtra("path"));

        // With checkActivities(true), starting an activity that no installed app resolves throws,
        // so platform 8 fails with ret -2 and "QZONE app is not installed". Platform 5 is not a
        // known platform at all and gets ret -2 with 不支持的分享类型.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ZMAndroidManager.shareText(8, "no QQ here");
        ZMAndroidManager.shareText(5, "unknown platform");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("notify " + share + " 0 1 分享成功", "notify " + share + " -1 3 分享取消",
                "notify " + share + " 0 7 分享成功", "notify " + share + " -2 8 QZONE app is not installed",
                "notify " + share + " -2 5 不支持的分享类型"), NativeGame.calls);
    }

    @Test
    public void logsInWithQqOrWechatAndTellsTheGame() {
        AppActivity activity = startApp();
        int login = ZMAndroidManager.NATIVE_MSG_LOGIN;

        ZMAndroidManager.login(2);
        IntentForResult qq = asked(activity);
        assertEquals("com.tencent.mobileqq", qq.intent.getPackage());
        answer(activity, qq, Activity.RESULT_OK,
                new Intent().putExtra("openid", "OPENID_QQ_1").putExtra("access_token", "TOKEN_1"));

        ZMAndroidManager.login(3);
        IntentForResult wechat = asked(activity);
        assertEquals("com.tencent.mm", wechat.intent.getPackage());
        answer(activity, wechat, Activity.RESULT_CANCELED, null);

        // Login type 1 is not supported, so no intent is sent and the game gets ret -2.
        ZMAndroidManager.login(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The QQ answer's openid and access_token extras become text1 and text2. A cancelled
        // WeChat login sends ret -1 with two empty strings. The unsupported type puts its message
        // in text1 and leaves text2 empty.
        assertEquals(Arrays.asList("notify " + login + " 0 OPENID_QQ_1 TOKEN_1", "notify " + login + " -1  ",
                "notify " + login + " -2 不支持的登录类型 "), NativeGame.calls);
    }
}
