package com.evlavio.zmbase.VoiceRecognition.ise.result;

import com.evlavio.zmbase.VoiceRecognition.ise.result.entity.Sentence;
import com.evlavio.zmbase.VoiceRecognition.ise.result.entity.Word;

import java.util.ArrayList;

/**
 * 评测结果
 */
public class Result {
    /**
     * 总分
     */
    public float total_score;
    /**
     * 句子
     */
    public ArrayList<Sentence> sentences;

    @Override
    public String toString() {
        // The total first, then each word with its score; silence ("sil", "fil") is left out.
        StringBuilder builder = new StringBuilder("总分：" + total_score);
        for (Sentence sentence : sentences) {
            for (Word word : sentence.words) {
                if (!"sil".equals(word.content) && !"fil".equals(word.content)) {
                    builder.append("，").append(word.content).append("：").append(word.total_score);
                }
            }
        }
        return builder.toString();
    }
}
