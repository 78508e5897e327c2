/*
 * Shared Robolectric setup for the game tests. NativeGame's shadows record calls into the native
 * game. Each test begins with an empty record and a fresh ZMAndroidManager. Helpers start the
 * launcher activity, grant permissions and poll for work done on other threads.
 */
package com.evlavio.zmbase;

import android.content.Intent;
import android.os.Looper;

import com.evlavio.duoduoEnglish.android.AppActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does, with the native game recorded by NativeGame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeGame.Manager.class, NativeGame.Voice.class})
public abstract class GameTestBase {

    @Before
    public void resetGame() {
        // Static state outlives a test, so both the record and the manager singleton are replaced
        // before each test.
        NativeGame.calls.clear();
        ZMAndroidManager.m_manager = new ZMAndroidManager();
    }

    protected static Intent launcherIntent() {
        // The intent comes from the manifest's launcher entry, as a device launcher would build
        // it.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evlavio.duoduoEnglish.android");
    }

    protected static AppActivity startApp(Intent intent) {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        // Idling runs what the start-up posted, so tests see the app fully started.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    protected static AppActivity startApp() {
        return startApp(launcherIntent());
    }

    /**
     * Waits, at most 15 s, for what another thread does.
     */
    protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 50 ms give the 15 s limit. Each round idles the main looper first so
        // posted callbacks can run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more, so a condition met during the last sleep still counts.
        return done.getAsBoolean();
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }
}
