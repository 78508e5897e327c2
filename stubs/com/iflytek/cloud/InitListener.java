/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which is not served: the type of
 * SpeechEvaluator.createEvaluator's listener.
 */
package com.iflytek.cloud;

public interface InitListener {
}
