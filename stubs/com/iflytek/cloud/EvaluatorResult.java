/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which is not served: one result of an
 * evaluation, as the service's result XML.
 */
package com.iflytek.cloud;

public class EvaluatorResult {

    private final String mResult;

    EvaluatorResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
