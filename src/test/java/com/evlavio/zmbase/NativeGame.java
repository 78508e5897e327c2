/*
 * Robolectric shadows that replace the app's native methods on ZMAndroidManager and
 * ZMVoiceRecognition, so each call is written as one text line into the shared static list instead
 * of reaching the game. Tests then compare that list against the exact sequence of calls they
 * expect from the app.
 */
package com.evlavio.zmbase;

import com.evlavio.zmbase.VoiceRecognition.ZMVoiceRecognition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands for the native game: records what the app's native methods receive.
 */
public class NativeGame {

    /**
     * Static, so it is shared by every test in the JVM; it is synchronized so adds from any thread
     * keep the list whole. Each entry joins its fields with single spaces, so a null argument
     * shows as "null" and an empty one as two adjacent spaces.
     */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Implements(ZMAndroidManager.class)
    public static class Manager {
        @Implementation
        protected int nativeNotifyResult(int type, int ret, String text1, String text2) {
            calls.add("notify " + type + " " + ret + " " + text1 + " " + text2);
            // Always answers 0, so app code that checks the native result sees success.
            return 0;
        }

        @Implementation
        protected void nativePutConfig(String key, String value, boolean save) {
            calls.add("config " + key + " " + value + " " + save);
        }

        @Implementation
        protected void nativePutFileConfig(String file, String key, String value, boolean save) {
            calls.add("fileConfig " + file + " " + key + " " + value + " " + save);
        }

        @Implementation
        protected void nativeSetExitAppType(int type) {
            calls.add("exitType " + type);
        }
    }

    @Implements(ZMVoiceRecognition.class)
    public static class Voice {
        @Implementation
        protected void nativeRecognitionResult(int code, String msg) {
            calls.add("recognition " + code + " " + msg);
        }
    }
}
