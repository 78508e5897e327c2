/*
 * Drives the video player through ZMAndroidManager's index-keyed calls as the game does, and
 * checks the resulting ZMPLVideoView in the activity's frame layout. Each batch of calls is
 * followed by idle, since the work is posted to the main looper and only runs then. The checks
 * cover layout rect, playback state of child 0 (the VideoView), the back button at child 1, full
 * screen and removal.
 */
package com.evlavio.zmbase.plvideoplayer;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.evlavio.duoduoEnglish.android.AppActivity;
import com.evlavio.zmbase.GameTestBase;
import com.evlavio.zmbase.NativeGame;
import com.evlavio.zmbase.ZMAndroidManager;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZMPLVideoViewTest extends GameTestBase {

    private static void idle() {
        // Runs every task posted to the main looper, which is where the manager's video calls take
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRect(View view, int x, int y, int width, int height) {
        // The rect lives in FrameLayout params: position as left and top margins, and size as
        // width and height.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(x, y, width, height),
                Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
    }

    @Test
    public void playsAVideoInTheEngineLayoutAsTheGameCalls() {
        AppActivity activity = startApp();
        // Index 1 identifies the view in every later call; 1280 by 720 is the size passed at
        // creation.
        ZMAndroidManager.createVideoView(1, 1280, 720);
        ZMAndroidManager.setVideoUrl(1, "https://example.com/lesson1.mp4");
        ZMAndroidManager.setVideoRect(1, 100, 50, 640, 360);
        idle();
        ZMPLVideoView view = (ZMPLVideoView) ZMAndroidManager.getVideoByIdx(1);
        VideoView video = (VideoView) view.getChildAt(0);
        assertSame(activity.getFrameLayout(), view.getParent());
        assertRect(view, 100, 50, 640, 360);
        assertEquals("https://example.com/lesson1.mp4", shadowOf(video).getVideoPath());

        ZMAndroidManager.startVideo(1);
        idle();
        assertTrue(video.isPlaying());
        ZMAndroidManager.pauseVideo(1);
        idle();
        assertFalse(video.isPlaying());
        ZMAndroidManager.resumeVideo(1);
        // The seek is in seconds: 5 becomes a position of 5000 ms.
        ZMAndroidManager.seekVideoTo(1, 5);
        idle();
        assertTrue(video.isPlaying());
        assertEquals(5000, video.getCurrentPosition());

        ZMAndroidManager.setVideoVisible(1, View.GONE);
        ZMAndroidManager.showBackBtn(1, true);
        idle();
        assertEquals(View.GONE, view.getVisibility());
        // The back button's visibility is set on child 1, independent of the player's own GONE.
        assertEquals(View.VISIBLE, view.getChildAt(1).getVisibility());
        // A click sends the game CLICK_GOBACK with SUCC, the view index 1 and text 返回.
        assertTrue(view.getChildAt(1).performClick());
        assertEquals(Arrays.asList("notify " + ZMAndroidManager.NATIVE_MSG_CLICK_GOBACK + " "
                + ZMAndroidManager.NATIVE_RESULT_SUCC + " 1 返回"), NativeGame.calls);

        // Full screen moves the view to 0,0 at the given 1280 by 720; switching it off restores
        // the earlier rect 100,50,640,360.
        ZMAndroidManager.setFullScreenEnabled(1, true, 1280, 720);
        idle();
        assertRect(view, 0, 0, 1280, 720);
        ZMAndroidManager.setFullScreenEnabled(1, false, 1280, 720);
        idle();
        assertRect(view, 100, 50, 640, 360);

        ZMAndroidManager.removeVideoView(1);
        // Starting index 2, which has no view, throws nothing and sends no notify.
        ZMAndroidManager.startVideo(2);
        idle();
        assertNull(view.getParent());
        // Removal detaches the view and clears index 1 from the lookup.
        assertNull(ZMAndroidManager.getVideoByIdx(1));
    }
}
