/*
 * A video player placed in the engine's frame layout and driven by ZMAndroidManager. The
 * constructor builds a VideoView with a media controller and a hidden back button, then attaches
 * itself to the activity's frame layout at full size. The last rectangle from setVideoRect is kept
 * so that leaving full screen can return to it. Each placement replaces the layout params with
 * margins for the offset. releaseVideo stops playback and detaches the view.
 */
package com.evlavio.zmbase.plvideoplayer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evlavio.zmbase.AppActivityBase;
import com.evlavio.zmbase.ZMAndroidManager;

/**
 * 视频播放视图，放在引擎的FrameLayout中；ZMAndroidManager按方法名反射调用，方法名和参数类型不能改
 */
public class ZMPLVideoView extends FrameLayout {

    /**
     * Identifies this player to the game and is sent back as text when the back button is pressed.
     */
    private final int mIdx;
    private final VideoView mVideoView;
    private final MediaController mMediaController;
    private final Button mBackBtn;
    /**
     * Read by the inner VideoView's onMeasure. true keeps the video's own ratio; false stretches
     * it.
     */
    private boolean mKeepAspectRatio = true;
    private int mX = 0;
    private int mY = 0;
    /**
     * These start as the constructor's full size, so leaving full screen before any setVideoRect
     * puts the view at 0,0 at full size.
     */
    private int mWidth;
    private int mHeight;

    public ZMPLVideoView(Activity activity, int idx, int fullWidth, int fullHeight) {
        super(activity);
        mIdx = idx;
        mWidth = fullWidth;
        mHeight = fullHeight;
        // Subclassed only to choose between the stock measuring and a stretch to the full offered
        // size.
        mVideoView = new VideoView(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (mKeepAspectRatio) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                } else {
                    // 拉伸填满视图区域
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
                }
            }
        };
        // Centered, so a video that keeps its ratio sits in the middle of any spare area.
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mMediaController = new MediaController(activity);
        mVideoView.setMediaController(mMediaController);

        mBackBtn = new Button(activity);
        mBackBtn.setText("返回");
        // Hidden until showBackBtn(true).
        mBackBtn.setVisibility(View.GONE);
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, the player created with idx 2 sends "2" as the first string.
                ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_CLICK_GOBACK,
                        ZMAndroidManager.NATIVE_RESULT_SUCC, String.valueOf(mIdx), "返回");
            }
        });
        addView(mBackBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ((AppActivityBase) activity).getFrameLayout().addView(this, new LayoutParams(fullWidth, fullHeight));
    }

    public void setVideoFileName(String fileName) {
        mVideoView.setVideoPath(fileName);
    }

    public void setVideoRect(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        // Remembered before placing, so setFullScreenEnabled(false) can return here.
        place(x, y, width, height);
    }

    /**
     * 全屏时为给定大小，退出全屏回到setVideoRect的位置和大小
     */
    public void setFullScreenEnabled(boolean enabled, int width, int height) {
        if (enabled) {
            // Full screen puts the view at the top left with the given size and leaves the
            // remembered rectangle untouched.
            place(0, 0, width, height);
        } else {
            place(mX, mY, mWidth, mHeight);
        }
    }

    private void place(int x, int y, int width, int height) {
        // Margins give the offset inside the parent frame. For example, setVideoRect(100, 50, 640,
        // 360) yields a 640 by 360 view with left 100 and top 50.
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
    }

    public void setKeepAspectRadioEnabled(boolean enabled) {
        mKeepAspectRatio = enabled;
        // requestLayout reruns onMeasure, so the new mode applies to a video that is already
        // showing.
        mVideoView.requestLayout();
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void resume() {
        // Resuming is a plain start, which continues from the paused position.
        mVideoView.start();
    }

    public void stop() {
        mVideoView.stopPlayback();
    }

    public void seekTo(int seconds) {
        // VideoView seeks in milliseconds; for example, 5 seconds becomes 5000.
        mVideoView.seekTo(seconds * 1000);
    }

    public void showsPlaybackControls(boolean visible) {
        // Hiding detaches the controller, and showing reattaches the same instance.
        mVideoView.setMediaController(visible ? mMediaController : null);
    }

    public void showBackBtn(boolean visible) {
        mBackBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void releaseVideo() {
        // Expects the view to still be attached to the frame layout the constructor added it to.
        mVideoView.stopPlayback();
        ((FrameLayout) getParent()).removeView(this);
    }
}
