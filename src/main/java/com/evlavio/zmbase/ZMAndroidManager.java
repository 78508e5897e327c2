/*
 * Bridges native engine code and Android services through one shared ZMAndroidManager that holds
 * the host Activity and lazily created pay, login, share, video and voice-recognition objects,
 * each found by class name through PluginCallManager, PluginAction or reflection. Most static
 * entry points post their work to the UI thread with runOnUiThread, then report outcomes by
 * posting a native method onto the GL thread of the AppActivityBase. init(Activity) has to run
 * first, since most entry points dereference m_activity or hand it to the objects they create.
 * Video views sit in a static SparseArray keyed by a caller-chosen index, and each later video
 * call looks its object up by that index. Reflection failures are printed and otherwise swallowed,
 * so a missing component usually means a silent no-op, a null or -1 return, or a
 * NATIVE_RESULT_ERROR notification.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.evlavio.zmbase.plugin.PluginAction;
import com.evlavio.zmbase.plugin.PluginCallManager;
import com.evlavio.zmbase.plugin.UMengLoginUtilsBase;
import com.evlavio.zmbase.plugin.UmengShareUtilsBase;
import com.evlavio.zmbase.plugin.ZMAliPayBase;
import com.evlavio.zmbase.plugin.ZMWechatPayBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Instance fields carry the Activity and the cached plugin and recognizer objects, while video
 * views and the back-key timer live in static fields shared by all callers.
 */
public class ZMAndroidManager {

    /**
     * Message-type codes passed as the first argument of GonativeNotifyResult. Share results and a
     * failed openMiniPro both use NATIVE_MSG_SHARE, login uses NATIVE_MSG_LOGIN, a failed wechat
     * pay uses NATIVE_MSG_PAY and the confirmed back press sends NATIVE_MSG_EXIT.
     */
    public static int NATIVE_MSG_SHARE = 1;                 //分享结果
    public static int NATIVE_MSG_LOGIN = 2;                 //登录结果
    public static int NATIVE_MSG_PAY   = 3;                 //支付结果
    public static int NATIVE_PHOTO_PICTURE = 4;     //打开相册结果
    public static int NATIVE_MSG_CLICK_GOBACK = 5;
    public static int NATIVE_MSG_LOG   = 110;
    public static int NATIVE_MSG_OPENURL = 20002;
    public static int NATIVE_MSG_EXIT = 20003;
    public static int NATIVE_MSG_REMOTE = 20004;
    public static int NATIVE_EXIT_APP_USER = 0;
    public static int NATIVE_EXIT_APP_LOGIN = 1;
    public static int NATIVE_EXIT_APP_SHARE = 2;
    public static int NATIVE_EXIT_APP_PAY = 3;

    // 返回值
    public static int NATIVE_RESULT_SUCC = 0;              //处理成功
    /**
     * Result codes sent as the ret argument. Within this class only NATIVE_RESULT_SUCC (for exit)
     * and NATIVE_RESULT_ERROR are produced directly, while plugin callbacks forward their own
     * result integers unchanged.
     */
    public static int NATIVE_RESULT_USER_CANCEL = -1;      //用户取消
    public static int NATIVE_RESULT_FAILED = -2;           //失败
    public static int NATIVE_RESULT_ERROR = -3;            //发生错误

    public static int PAY_WECHAT = 0;
    public static int PAY_ALIPAY = 1;

    /**
     * Created when the class loads; every static method works through it, so there is a single
     * Activity and a single set of cached plugins for all callers.
     */
    public static ZMAndroidManager m_manager = new ZMAndroidManager();
    /**
     * Time of the last back press that showed the toast, in milliseconds stored as a double.
     * Starting at 0 makes the first press always fall outside the 2000 ms window.
     */
    private static double m_exitTime = 0;
    private static String TAG_NAME = "ZMAndroidManager";
    /**
     * Set by init. Plugins, video views and the voice recognizer are built with it, and the notify
     * and AR methods cast it to AppActivityBase, so it must be that subclass.
     */
    public Activity m_activity = null;
    public ZMAliPayBase m_alipay = null;
    public ZMWechatPayBase m_wechat = null;
    /**
     * Created on first use by either accessor below. Entries are added only for non-null objects
     * and removed only after releaseVideo succeeds.
     */
    private static SparseArray<Object> sVideoViews = null;
    /**
     * Stays null when the recognizer class or its constructor is unavailable, in which case each
     * getVoiceRecognitionObj call tries to build it again.
     */
    public Object m_voiceRecognition = null;

    /**
     * Share targets forwarded unchanged to the share plugin. SHARE_TYPE_NONE makes each share
     * method report NATIVE_RESULT_ERROR without looking up a plugin.
     */
    static final int SHARE_TYPE_NONE = 0;
    static final int SHARE_TYPE_WX_FRIEND = 1;
    static final int SHARE_TYPE_WX_CIRCLE = 2;
    static final int SHARE_TYPE_WEIBO = 3;
    static final int SHARE_TYPE_QQ = 7;
    static final int SHARE_TYPE_QQ_ZONE = 8;

    /**
     * Login types passed through to the login plugin. Only LOGIN_TYPE_NONE is checked here, and it
     * is rejected before the plugin is looked up.
     */
    static final int LOGIN_TYPE_NONE = 0;
    static final int LOGIN_TYPE_QQ = 2;
    static final int LOGIN_TYPE_WECHAT = 3;

    static final int SHARE_CONTENT_TYPE_NONE = 0;
    static final int SHARE_CONTENT_TYPE_TEXT = 0;
    static final int SHARE_CONTENT_TYPE_IMAGE = 0;
    static final int SHARE_CONTENT_TYPE_WEB = 0;

    public static ZMAndroidManager getManager() {
        return m_manager;
    }

    /**
     * Builds the voice recognizer immediately so it receives a non-null Activity. Calling init
     * again replaces m_activity but keeps plugins and a recognizer already built with the old one.
     */
    public void init(Activity activity) {
        m_activity = activity;
        getVoiceRecognitionObj();
    }

    /**
     * Lazily loads and caches the wechat pay plugin. Returns null when PluginCallManager finds no
     * class. If instantiation fails, the error is printed, null is returned and the next call
     * tries again. init runs once for each newly created instance, using the current m_activity.
     */
    public ZMWechatPayBase getM_wechat() {
        if (m_wechat == null) {
            Class<?> clss = PluginCallManager.getPlugin("com.evlavio.zmbase.ZMWechatPlugin");
            if (clss == null) {
                return null;
            }
            try {
                // newInstance needs an accessible no-argument constructor, and the cast requires
                // the class to extend ZMWechatPayBase; a ClassCastException here is not caught.
                m_wechat = (ZMWechatPayBase)clss.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (m_wechat != null) {
                m_wechat.init(m_activity);
            }
        }

        return m_wechat;
    }

    /**
     * Same load, cache and init pattern as getM_wechat, applied to the Alipay plugin class.
     */
    public ZMAliPayBase getM_aliPay() {
        if (m_alipay == null) {
            Class<?> clss = PluginCallManager.getPlugin("com.evlavio.zmbase.ZMAliPayPlugin");
            if (clss == null) {
                return null;
            }
            try {
                m_alipay = (ZMAliPayBase)clss.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (m_alipay != null) {
                m_alipay.init(m_activity);
            }
        }

        return m_alipay;
    }

    //使用支付宝支付
    public static void startAliPay(final String orderInfo) {
        // Runs on the UI thread. The first getM_aliPay call may create the plugin and the second
        // returns the cached one. With no plugin the order is dropped and, unlike startPay,
        // nothing is reported to native code.
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(m_manager.getM_aliPay() != null)
                    m_manager.getM_aliPay().gotoPay(orderInfo);
            }

        });
    }

    //是否支持微信支付
    public static boolean isSupportWechatPay() {
        // Fast path when the plugin is already cached. Otherwise getM_wechat may create and init
        // the plugin as a side effect of this query.
        if (m_manager.m_wechat != null) {
            return m_manager.m_wechat.checkSupportWXPay();
        }
        if (m_manager.getM_wechat() == null)
            return false;
        return m_manager.getM_wechat().checkSupportWXPay();
    }

    //支付宝
    public static boolean isSupportAliPay() {
        // Reports support as soon as the plugin is cached, or merely when its class can be found.
        // It does not instantiate the plugin or ask it anything about the device.
        ZMAliPayBase plugin = m_manager.m_alipay;
        if (plugin != null){
            return true;
        }
        String pluginName = "com.evlavio.zmbase.ZMAliPayPlugin";
        Class <?> c = PluginCallManager.getPlugin(pluginName);

         if (c != null){
             return true;
        }
        return false;
    }

    /**
     * Passes the six order fields to the plugin's gotoPay in the same order, on the UI thread.
     */
    public static void startPay(final String parthnerId, final String prepayId, final String noncStr, final String timeStamp, final String packageValue, final String sign){
        m_manager.m_activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                try {
                    // When getM_wechat returns null, the resulting NullPointerException becomes a
                    // NATIVE_MSG_PAY / NATIVE_RESULT_ERROR notification with the same message in
                    // both text fields. A NullPointerException thrown inside gotoPay takes the
                    // same branch.
                    m_manager.getM_wechat().gotoPay(parthnerId, prepayId, noncStr, timeStamp, packageValue, sign);
                } catch (NullPointerException e) {
                    String s = "需要重启程序恢复微信购买";
                    m_manager.GonativeNotifyResult(NATIVE_MSG_PAY, NATIVE_RESULT_ERROR, s, s);
                }
            }
        });
    }

    public static void onGameinitFinish() {}

    /**
     * Both early failures report NATIVE_MSG_LOGIN with NATIVE_RESULT_ERROR, an explanatory text1
     * and an empty text2, so native code always gets an answer even when no plugin exists.
     */
    public static void login(final int loginType) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loginType == LOGIN_TYPE_NONE) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_LOGIN, NATIVE_RESULT_ERROR, "登录类型为none", "");
                    return;
                }

                UMengLoginUtilsBase plugin = PluginAction.getUmengLoginPlugin();
                if (plugin == null) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_LOGIN, NATIVE_RESULT_ERROR, "没有登录插件", "");
                    return;
                }

                // The callback's result, openId and accessId go straight to native code as ret,
                // text1 and text2, so the result code is whatever the plugin chooses.
                plugin.login(loginType, new SocialCallbackInterface() {
                    @Override
                    public void loginCallback(int result, String openId, String accessId) {
                        m_manager.GonativeNotifyResult(NATIVE_MSG_LOGIN, result, openId, accessId);
                    }
                });
            }
        });
    }

    /**
     * On either early failure, native code receives text1 = the share type as a string and text2 =
     * "0" from SHARE_CONTENT_TYPE_NONE. For example, shareText(3, ...) with no plugin sends (1,
     * -3, "3", "0").
     */
    public static void shareText(final int shareType, final String shareText) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareType == SHARE_TYPE_NONE) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                UmengShareUtilsBase plugin = PluginAction.getUmengSharePlugin();
                if (plugin == null) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                // On completion, text1 carries the share type that the callback reports and text2
                // its error message, matching the layout of the early-failure notifications.
                plugin.shareText(shareType, shareText, new SocialCallbackInterface() {
                    @Override
                    public void ShareCompelete(int result, int shareType, String errMsg) {
                        m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, result,
                                String.valueOf(shareType), errMsg);
                    }
                });
            }
        });
    }

    /**
     * Same flow and error layout as shareText, but hands an image path to the plugin's shareImage.
     */
    public static void sharePic(final int shareType, final String imgPath) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareType == SHARE_TYPE_NONE) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                UmengShareUtilsBase plugin = PluginAction.getUmengSharePlugin();
                if (plugin == null) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                plugin.shareImage(shareType, imgPath, new SocialCallbackInterface() {
                    @Override
                    public void ShareCompelete(int result, int shareType, String errMsg) {
                        m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, result,
                                String.valueOf(shareType), errMsg);
                    }
                });
            }
        });
    }

    public static void shareWeb(final int shareType, final String url, final String title,
                                final String thumb, final String description) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Puts SHARE_CONTENT_TYPE_NONE in text1 rather than shareType. Both are 0 on this
                // branch, so the message matches the other share methods.
                if (shareType == SHARE_TYPE_NONE) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(SHARE_CONTENT_TYPE_NONE), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                UmengShareUtilsBase plugin = PluginAction.getUmengSharePlugin();
                if (plugin == null) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                // The plugin takes description before thumb, the reverse of this method's
                // parameter order, so those two arguments are reordered here to match it.
                plugin.shareWeb(shareType, url, title, description, thumb,
                        new SocialCallbackInterface() {
                            @Override
                            public void ShareCompelete(int result, int shareType, String errMsg) {
                                m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, result,
                                        String.valueOf(shareType), errMsg);
                            }
                        });
            }
        });
    }

    /**
     * Shares a mini program card. All seven strings reach the plugin in the order they arrive,
     * followed by the callback.
     */
    public static void shareMinPro(final int shareType, final String url, final String title,
                                   final String description, final String username,
                                   final String path, final String thumb) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // text1 uses SHARE_TYPE_NONE itself, which equals shareType on this branch.
                if (shareType == SHARE_TYPE_NONE) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(SHARE_TYPE_NONE), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                UmengShareUtilsBase plugin = PluginAction.getUmengSharePlugin();
                if (plugin == null) {
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR,
                            String.valueOf(shareType), String.valueOf(SHARE_CONTENT_TYPE_NONE));
                    return;
                }

                plugin.shareMinPro(shareType, url, title, description, username, path, thumb,
                        new SocialCallbackInterface() {
                            @Override
                            public void ShareCompelete(int result, int shareType, String errMsg) {
                                m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, result,
                                        String.valueOf(shareType), errMsg);
                            }
                        });
            }
        });
    }

    /**
     * Goes through the wechat pay plugin. A missing plugin surfaces as a caught
     * NullPointerException and is reported under NATIVE_MSG_SHARE, since no separate message type
     * exists for this call.
     */
    public static void openMiniPro(final String username, final String path){
        m_manager.m_activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                try{
                    m_manager.getM_wechat().openMiniPro(username, path);
                }catch (NullPointerException e){
                    String s = "无法跳转到微信小程序";
                    m_manager.GonativeNotifyResult(NATIVE_MSG_SHARE, NATIVE_RESULT_ERROR, s, s);
                }
            }
        });
    }

    /**
     * Returns the object stored under idx, or null when none is stored, and creates the empty
     * array on first use.
     */
    public static Object getVideoByIdx(int idx) {
        if (sVideoViews == null) {
            sVideoViews = new SparseArray<Object>();
        }

        return sVideoViews.get(idx);
    }

    /**
     * Ignores null so a missing object never occupies an index. SparseArray.append replaces an
     * existing entry with the same key, so re-adding an index drops the old object from the array
     * without calling its releaseVideo.
     */
    public static void addVideoByIdx(int idx, Object obj) {
        if (obj == null) return;

        if (sVideoViews == null) {
            sVideoViews = new SparseArray<Object>();
        }
        sVideoViews.append(idx, obj);
    }

    /**
     * Builds the view reflectively on the UI thread from the Activity, the index and the
     * full-screen size, then stores it under idx. If any reflection step fails, the error is
     * printed and nothing is stored, so later video calls for that idx do nothing.
     */
    public static void createVideoView(final int idx, final int fullWidth, final int fullHeight) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Class clss = null;
                try {
                    clss = Class.forName("com.evlavio.zmbase.plvideoplayer.ZMPLVideoView");

                    // Requires a constructor taking exactly (Activity, int, int, int). newInstance
                    // boxes the ints and unboxes them into the primitive parameters.
                    Constructor con = clss.getDeclaredConstructor(Activity.class, int.class, int.class, int.class);
                    Object videoView = con.newInstance(m_manager.m_activity, idx, fullWidth, fullHeight);
                    addVideoByIdx(idx, videoView);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes the entry only after releaseVideo returns normally. If the method is missing or
     * throws, the entry stays, so a later removeVideoView can try again.
     */
    public static void removeVideoView(final int idx) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        // getMethod finds only public methods, including inherited ones, so each
                        // method name used by these video calls must be public on the view's class
                        // or a superclass.
                        Method m = obj.getClass().getMethod("releaseVideo");
                        m.invoke(obj);
                        sVideoViews.remove(idx);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Like each per-index video call below, this does nothing when no view is stored under idx,
     * and it prints reflection errors instead of reporting them to native code.
     */
    public static void setVideoUrl(final int idx, final String videoUrl) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("setVideoFileName", String.class);
                        m.invoke(obj, videoUrl);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * x, y, width and height are passed in that order to setVideoRect(int, int, int, int).
     */
    public static void setVideoRect(final int idx, final int x, final int y, final int width, final int height) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("setVideoRect", int.class, int.class, int.class, int.class);
                        m.invoke(obj, x, y, width, height);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Forwards the flag, width and height to setFullScreenEnabled(boolean, int, int) on the UI
     * thread.
     */
    public static void setFullScreenEnabled(final int idx, final boolean enabled,
                                            final int width, final int height) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("setFullScreenEnabled",
                                boolean.class, int.class, int.class);
                        m.invoke(obj, enabled, width, height);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Looks up setKeepAspectRadioEnabled, the exact name the view's public method must have for
     * getMethod to find it.
     */
    public static void setVideoKeepRatioEnabled(final int idx, final boolean enabled) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("setKeepAspectRadioEnabled", boolean.class);
                        m.invoke(obj, enabled);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Invokes the view's public no-argument start().
     */
    public static void startVideo(final int idx) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("start");
                        m.invoke(obj);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Invokes the view's public no-argument pause().
     */
    public static void pauseVideo(final int idx) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("pause");
                        m.invoke(obj);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Invokes the view's public no-argument resume().
     */
    public static void resumeVideo(final int idx) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("resume");
                        m.invoke(obj);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Invokes stop() but leaves the entry in the array, unlike removeVideoView.
     */
    public static void stopVideo(final int idx) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("stop");
                        m.invoke(obj);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * sec is passed unchanged to seekTo(int); any unit conversion happens in the view.
     */
    public static void seekVideoTo(final int idx, final int sec) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("seekTo", int.class);
                        m.invoke(obj, sec);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The int is passed unchanged to the view's setVisibility(int).
     */
    public static void setVideoVisible(final int idx, final int visible) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("setVisibility", int.class);
                        m.invoke(obj, visible);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Forwards the flag to the view's showsPlaybackControls(boolean).
     */
    public static void showsPlaybackControls(final int idx, final boolean visible) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("showsPlaybackControls", boolean.class);
                        m.invoke(obj, visible);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Forwards the flag to the view's showBackBtn(boolean).
     */
    public static void showBackBtn(final int idx, final boolean visible) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Object obj = getVideoByIdx(idx);
                if (obj != null) {
                    try {
                        Method m = obj.getClass().getMethod("showBackBtn", boolean.class);
                        m.invoke(obj, visible);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Creates and caches the recognizer through its (Activity) constructor. On any reflection
     * failure the field stays null, the error is printed and null is returned.
     */
    public Object getVoiceRecognitionObj() {
        if (m_voiceRecognition == null) {
            try {
                Class <?> clss = Class.forName("com.evlavio.zmbase.VoiceRecognition.ZMVoiceRecognition");
                Constructor con = clss.getDeclaredConstructor(Activity.class);
                m_voiceRecognition = con.newInstance(m_activity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return m_voiceRecognition;
    }

    /**
     * Runs on the calling thread, unlike the video methods. Returns the int from startRecognition,
     * or -1 when the recognizer is missing or the reflective call fails.
     */
    public static int startVoiceRecognition(String txt) {
        Object obj = m_manager.getVoiceRecognitionObj();
        if (obj != null) {
            try {
                Method m = obj.getClass().getMethod("startRecognition", String.class);
                // invoke returns an Object that this cast unboxes as an Integer. A method
                // returning any other type would throw a ClassCastException here, which is not
                // caught.
                return (int)m.invoke(obj, txt);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Same as startVoiceRecognition but calls startRecognitionSentence. Here too, -1 covers both a
     * missing recognizer and a failed call.
     */
    public static int startVoiceRecognitionSentence(String txt) {
        Object obj = m_manager.getVoiceRecognitionObj();
        if (obj != null) {
            try {
                Method m = obj.getClass().getMethod("startRecognitionSentence", String.class);
                return (int)m.invoke(obj, txt);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Calls stopRecognition on the calling thread and does nothing if the recognizer cannot be
     * created.
     */
    public static void stopVoiceRecognition() {
        Object obj = m_manager.getVoiceRecognitionObj();
        if (obj != null) {
            try {
                Method m = obj.getClass().getMethod("stopRecognition");
                m.invoke(obj);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls cancelRecognition on the calling thread, with the same silent behaviour when the
     * recognizer is absent.
     */
    public static void cancelVoiceRecognition() {
        Object obj = m_manager.getVoiceRecognitionObj();
        if (obj != null) {
            try {
                Method m = obj.getClass().getMethod("cancelRecognition");
                m.invoke(obj);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the recognizer's getRecordPath result, or null on any failure, so callers must
     * handle null.
     */
    public static String getVoiceRecordPath() {

        Object obj = m_manager.getVoiceRecognitionObj();
        if (obj != null) {
            try {
                Method m = obj.getClass().getMethod("getRecordPath");
                return (String)m.invoke(obj);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Posts the call to the GL thread, where nativeNotifyResult runs, and returns 0 at once,
     * before the native call happens. The return value therefore says nothing about delivery. It
     * uses m_manager's Activity rather than this instance's.
     */
    public int GonativeNotifyResult(final int messageType, final int ret, final String text1, final String text2)
    {
        // Throws ClassCastException if m_activity is not an AppActivityBase, and
        // NullPointerException on the next line if init has not run.
        AppActivityBase activity = (AppActivityBase)(m_manager.m_activity);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeNotifyResult(messageType, ret, text1, text2);
            }
        });

        return 0;
    }

    /**
     * Same GL-thread hand-off for a key/value pair. bSaveFile is passed through unchanged to
     * nativePutConfig.
     */
    public void GonativePutConfig(final String key,final String value,final boolean bSaveFile )
    {
        AppActivityBase activity = (AppActivityBase)(m_manager.m_activity);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativePutConfig(key, value, bSaveFile);
            }
        });

    }

    /**
     * Like GonativePutConfig, with a file name passed ahead of the key.
     */
    public void GonativePutFileConfig(final String fileName, final String key,final String value,final boolean bSaveFile )
    {
        AppActivityBase activity = (AppActivityBase)(m_manager.m_activity);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativePutFileConfig(fileName, key, value, bSaveFile);
            }
        });
    }

    /**
     * Forwards the exit type to nativeSetExitAppType on the GL thread.
     */
    public void GonativeSetExitAppType( final int exitAppType )
    {
        AppActivityBase activity = (AppActivityBase)(m_manager.m_activity);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeSetExitAppType(exitAppType);
            }
        });
    }

    //退出应用
    public static void onBackKeyRelease() {
        Log.d("AndroidManager", "onBackKeyRelease");

        // Example: with m_exitTime 0, a first press at 50000 gives 50000 > 2000, so the toast
        // shows and m_exitTime becomes about 50000. A second press at 51500 gives 1500, so the
        // exit message is sent. A press at 52500 instead would show the toast again.
        double curTime = System.currentTimeMillis();
        if (curTime - m_exitTime > 2000) {
            m_exitTime = System.currentTimeMillis();
            // The toast has to be made on the UI thread, while this method may be called from
            // another thread. The timestamp is updated before the post.
            m_manager.m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("AndroidManager", "再按一次退出程序");
                    Toast.makeText(m_manager.m_activity, "再按一次退出程序",Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Log.i("AndroidManager", "调用退出程序");
            // m_exitTime is not reset here, so a further press within the same 2000 ms sends a
            // second exit message.
            m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_EXIT, ZMAndroidManager.NATIVE_RESULT_SUCC, "退出游戏", "退出游戏");
        }
    }

    /**
     * Copies str to the system clipboard as plain text, on the UI thread.
     */
    public static void pastString2Pasteboard( final String str ) {

        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) m_manager.m_activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; the copied text is str.
                ClipData clipData = ClipData.newPlainText("DuoDuoEnglish", str);
                cm.setPrimaryClip(clipData);
            }
        });
    }

    /**
     * Reads the coordinate string from the Activity synchronously on the calling thread. Its
     * format is defined by AppActivityBase.
     */
    public static String getCoordinate() {
        AppActivityBase activity = (AppActivityBase)(m_manager.m_activity);
        return activity.getCoordinate();
    }
    /**
     * Reads the address string synchronously on the calling thread, like getCoordinate.
     */
    public static String getAddress() {
        final AppActivityBase activity = (AppActivityBase)(m_manager.m_activity);
        return activity.getAddress();
    }

    /**
     * Hands the JSON string unchanged to jumpToArSLAM on the UI thread; parsing happens in the
     * activity.
     */
    public static void startARSLAM(final String jsonStr) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AppActivityBase activity = (AppActivityBase) (m_manager.m_activity);
                activity.jumpToArSLAM(jsonStr);
            }
        });
    }
    /**
     * Hands the JSON string unchanged to jumpToArRecognition on the UI thread.
     */
    public static void startARRecognition(final String jsonStr) {
        m_manager.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AppActivityBase activity = (AppActivityBase) (m_manager.m_activity);
                activity.jumpToArRecognition(jsonStr);
            }
        });
    }

    /**
     * These four are implemented in the loaded native library. Within this class each is invoked
     * only from a runnable posted with runOnGLThread, which keeps calls into native code on the GL
     * thread.
     */
    public native int nativeNotifyResult(int iMessageType, int iRetType, String szInfo, String szInfo2);
    public native void nativePutConfig(String key, String value, boolean bSaveFile);
    public native void nativePutFileConfig(String filename, String key, String value, boolean bSaveFile);
    public native void nativeSetExitAppType(int exitAppType);
}
