/*
 * Stand-in for iFlytek's speech evaluation SDK and its cloud service, which are not served;
 * scoring pronunciation is what no served package does. It records no audio and scores nothing:
 * on stop it answers with a result XML in the service's format (the result level, category and
 * language set by setParameter) that lists each word of the text, each scored 0.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeechEvaluator {

    private final HashMap<String, String> mParams = new HashMap<>();
    private String mText = null;
    private EvaluatorListener mListener = null;

    /**
     * Returns null until SpeechUtility.createUtility has run.
     */
    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return SpeechUtility.sUtility == null ? null : new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    /**
     * The text starts with a header line such as "[word]" or "[content]"; each line after it is
     * one sentence (or, for words, one word).
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        mText = text;
        mListener = listener;
        listener.onBeginOfSpeech();
        return 0;
    }

    public boolean isEvaluating() {
        return mListener != null;
    }

    public void stopEvaluating() {
        EvaluatorListener listener = mListener;
        mListener = null;
        listener.onEndOfSpeech();
        try {
            listener.onResult(new EvaluatorResult(buildResult()), true);
        } catch (IOException e) {
            listener.onError(new SpeechError(-1, e.getMessage()));
        }
    }

    public void cancel() {
        mListener = null;
    }

    private String buildResult() throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : mText.split("\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("[")) {
                lines.add(line.trim());
            }
        }
        StringWriter out = new StringWriter();
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(out);
        xml.startDocument("utf-8", null);
        if ("plain".equals(mParams.get("result_level"))) {
            xml.startTag(null, "FinalResult");
            xml.startTag(null, "ret").attribute(null, "value", "0").endTag(null, "ret");
            xml.startTag(null, "total_score").attribute(null, "value", "0").endTag(null, "total_score");
            xml.endTag(null, "FinalResult");
        } else {
            String category = mParams.get("category");
            String paper = "read_word".equals(category) ? "read_word" : "read_chapter";
            String language = String.valueOf(mParams.get("language"));
            xml.startTag(null, "xml_result");
            xml.startTag(null, category).attribute(null, "lan", language.split("_")[0]);
            xml.startTag(null, "rec_paper");
            xml.startTag(null, paper).attribute(null, "content", String.join(" ", lines))
                    .attribute(null, "total_score", "0").attribute(null, "except_info", "0")
                    .attribute(null, "is_rejected", "false");
            int globalIndex = 0;
            for (int s = 0; s < lines.size(); s++) {
                String[] words = lines.get(s).replaceAll("[^A-Za-z']+", " ").trim().split(" ");
                xml.startTag(null, "sentence").attribute(null, "content", lines.get(s))
                        .attribute(null, "index", String.valueOf(s)).attribute(null, "total_score", "0")
                        .attribute(null, "word_count", String.valueOf(words.length));
                for (int w = 0; w < words.length; w++) {
                    xml.startTag(null, "word").attribute(null, "content", words[w])
                            .attribute(null, "index", String.valueOf(w))
                            .attribute(null, "global_index", String.valueOf(globalIndex++))
                            .attribute(null, "dp_message", "0").attribute(null, "total_score", "0")
                            .endTag(null, "word");
                }
                xml.endTag(null, "sentence");
            }
            xml.endTag(null, paper).endTag(null, "rec_paper").endTag(null, category).endTag(null, "xml_result");
        }
        xml.endDocument();
        return out.toString();
    }
}
