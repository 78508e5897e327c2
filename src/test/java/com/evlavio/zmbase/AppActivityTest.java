/*
 * Drives AppActivity under Robolectric and checks what reaches the native game through the calls
 * NativeGame records. Each test starts the app as the launcher would and triggers one manager
 * entry point. Where that work is posted to the main thread, it idles the main looper. It then
 * compares the recorded strings, the toasts or the started activities. A recorded call joins its
 * arguments with spaces, as in "notify <msg> <result> <a> <b>".
 */
package com.evlavio.zmbase;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evlavio.duoduoEnglish.android.AppActivity;
import com.evlavio.zmbase.VoiceRecognition.ZMVoiceRecognition;
import com.evlavio.zmbase.vuforia.GroundPlane;
import com.evlavio.zmbase.vuforia.ImageTargets;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppActivityTest extends GameTestBase {

    @Test
    public void startsFromLauncherAndSetsUpTheApp() {
        assertEquals(AppActivity.class.getName(), launcherIntent().getComponent().getClassName());
        AppActivity activity = startApp();

        // Phone state and storage are asked for in one request with code 1024; LocationTest
        // answers that same code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // The frame layout is the whole content view; video players attach to it.
        assertSame(activity.getFrameLayout(), shadowOf(activity).getContentView());
        assertSame(activity, ZMAndroidManager.m_manager.m_activity);
        assertTrue(ZMAndroidManager.m_manager.m_voiceRecognition instanceof ZMVoiceRecognition);
        // Start-up shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void openedFromAPushTellsTheGameItsExtras() {
        // The push launch adds one notify. The widget launch carries no push extras and adds
        // nothing, so exactly one call is expected.
        startApp(launcherIntent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"lesson\":7}")
                .putExtra(JPushInterface.EXTRA_ALERT, "新课程上线"));
        startApp(launcherIntent().putExtra("from", "widget"));

        assertEquals(Arrays.asList("notify " + ZMAndroidManager.NATIVE_MSG_REMOTE + " "
                + ZMAndroidManager.NATIVE_RESULT_SUCC + " {\"lesson\":7} 新课程上线"), NativeGame.calls);
    }

    @Test
    public void backKeyTwiceTellsTheGameToExit() {
        startApp();
        // Robolectric's clock starts near 0; a device's wall clock is far past the first 2 s
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));

        // The first release only shows a toast and records no call.
        ZMAndroidManager.onBackKeyRelease();
        // The toast comes from a posted task, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(NativeGame.calls.isEmpty());

        // A second release with no clock advance falls within the window and reports exit at once.
        ZMAndroidManager.onBackKeyRelease();
        assertEquals(Arrays.asList("notify " + ZMAndroidManager.NATIVE_MSG_EXIT + " "
                + ZMAndroidManager.NATIVE_RESULT_SUCC + " 退出游戏 退出游戏"), NativeGame.calls);
    }

    @Test
    public void copiesTextToTheClipboard() {
        AppActivity activity = startApp();

        // The copy is posted to the main thread, so the looper is idled before the clipboard is
        // read.
        ZMAndroidManager.pastString2Pasteboard("hello 多多");
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello 多多", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void opensTheArScenesWithTheirJson() {
        AppActivity activity = startApp();

        // Each AR call starts its scene activity with the JSON as the "data" extra.
        ZMAndroidManager.startARRecognition("{\"target\":\"cat\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsJson(shadowOf(activity).getNextStartedActivity(), ImageTargets.class, "{\"target\":\"cat\"}");

        ZMAndroidManager.startARSLAM("{\"model\":\"dog\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsJson(shadowOf(activity).getNextStartedActivity(), GroundPlane.class, "{\"model\":\"dog\"}");
    }

    /**
     * Beyond checking the intent, the scene is actually opened to confirm it shows the JSON as its
     * content text.
     */
    private static void assertShowsJson(Intent intent, Class<? extends Activity> scene, String json) {
        assertEquals(scene.getName(), intent.getComponent().getClassName());
        assertEquals(json, intent.getStringExtra("data"));
        Activity opened = Robolectric.buildActivity(scene, intent).setup().get();
        assertEquals(json, ((TextView) shadowOf(opened).getContentView()).getText().toString());
    }

    @Test
    public void configAndExitTypeReachTheGame() {
        startApp();

        // These calls reach the recorded natives directly, so no looper idle is needed before the
        // comparison.
        ZMAndroidManager.m_manager.GonativePutConfig("level", "3", true);
        ZMAndroidManager.m_manager.GonativePutFileConfig("user.json", "name", "Tom", false);
        ZMAndroidManager.m_manager.GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_PAY);

        assertEquals(Arrays.asList("config level 3 true", "fileConfig user.json name Tom false",
                "exitType " + ZMAndroidManager.NATIVE_EXIT_APP_PAY), NativeGame.calls);
    }
}
