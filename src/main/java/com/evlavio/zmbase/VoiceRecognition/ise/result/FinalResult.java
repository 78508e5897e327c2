/*
 * Holds an evaluation's return value and total score and formats both into one labelled string.
 */
package com.evlavio.zmbase.VoiceRecognition.ise.result;

/**
 * 识别结果
 */
public class FinalResult extends Result {
    /**
     * 返回值
     */
    public int ret;
    /**
     * 总分
     */
    public float total_score;

    @Override
    public String toString() {
        return "返回值：" + ret + "，总分：" + total_score ;
    }
}
