/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which is not served: the utility that
 * the evaluator needs before it can be created.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    static SpeechUtility sUtility = null;

    public static SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility();
        return sUtility;
    }
}
