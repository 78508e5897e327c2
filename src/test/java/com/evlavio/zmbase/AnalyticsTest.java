/*
 * Checks that starting the app initializes UMeng with the manifest's app key. It also checks that
 * resuming and pausing the activity write session start and end times to UMeng's shared
 * preferences. Those writes happen off the test thread, so each one is awaited with waitFor.
 */
package com.evlavio.zmbase;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavio.duoduoEnglish.android.AppActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Alone in its class: UMeng keeps the first application it sees, so the session is read there.
 */
public class AnalyticsTest extends GameTestBase {

    @Test
    public void umengRecordsTheSessionOnResumeAndPause() throws Exception {
        // setup runs create, start and resume, so the session start comes from the resume report.
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class, launcherIntent()).setup();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.sAppkey);

        SharedPreferences session = app.get().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // A time above 0 shows the start was written; the default 0 means it has not been written
        // yet.
        assertTrue(waitFor(() -> session.getLong("session_start_time", 0) > 0));
        // Pausing reaches the analytics onPause through the activity and records the session end.
        app.pause();
        assertTrue(waitFor(() -> session.getLong("session_end_time", 0) > 0));
    }
}
