/*
 * Runs word and sentence evaluation through ZMAndroidManager and checks what reaches the game's
 * native recognition callback. The SpeechEvaluator in this build scores every word 0 on stop. The
 * tests also check the permission gate on RECORD_AUDIO and XmlResultParser on both result levels.
 */
package com.evlavio.zmbase.VoiceRecognition;

import android.Manifest;

import com.evlavio.duoduoEnglish.android.AppActivity;
import com.evlavio.zmbase.GameTestBase;
import com.evlavio.zmbase.NativeGame;
import com.evlavio.zmbase.VoiceRecognition.ise.result.Result;
import com.evlavio.zmbase.VoiceRecognition.ise.result.entity.Word;
import com.evlavio.zmbase.VoiceRecognition.ise.result.xml.XmlResultParser;
import com.evlavio.zmbase.ZMAndroidManager;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoiceRecognitionTest extends GameTestBase {

    @Test
    public void evaluatesWordsAndSentencesAsTheGameCalls() {
        startApp();
        // Without this grant, the start returns -1 and asks for the permission, as the second test
        // shows.
        grant(Manifest.permission.RECORD_AUDIO);

        // A return of 0 means evaluation started; stop then delivers the result line
        // "总分：0.0，apple：0.0".
        assertEquals(0, ZMAndroidManager.startVoiceRecognition("apple"));
        ZMAndroidManager.stopVoiceRecognition();
        // The evaluator splits words on anything but letters and apostrophes, so the comma and
        // period drop out and three words are scored.
        assertEquals(0, ZMAndroidManager.startVoiceRecognitionSentence("Good morning, teacher."));
        ZMAndroidManager.stopVoiceRecognition();
        // The cancel-then-stop pair yields only one entry, code 1 with 评测已暂停, and no score line.
        ZMAndroidManager.startVoiceRecognition("apple");
        ZMAndroidManager.cancelVoiceRecognition();
        ZMAndroidManager.stopVoiceRecognition();

        assertEquals(Arrays.asList("recognition 0 总分：0.0，apple：0.0",
                "recognition 0 总分：0.0，Good：0.0，morning：0.0，teacher：0.0",
                "recognition 1 评测已暂停"), NativeGame.calls);
        assertTrue(ZMAndroidManager.getVoiceRecordPath().endsWith("/msc/ise.wav"));
    }

    @Test
    public void withoutRecordAudioTheStartFailsAndAsksForIt() {
        AppActivity activity = startApp();

        assertEquals(-1, ZMAndroidManager.startVoiceRecognition("apple"));
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void parserReadsBothResultLevelsAndRefusesOtherText() {
        XmlResultParser parser = new XmlResultParser();

        // The plain level's FinalResult gives ret and total_score, printed as "返回值：0，总分：4.5".
        assertEquals("返回值：0，总分：4.5", parser.parse("<?xml version=\"1.0\" ?><FinalResult>"
                + "<ret value=\"0\"/><total_score value=\"4.5\"/></FinalResult>").toString());

        Result result = parser.parse("<?xml version=\"1.0\" ?><xml_result><read_sentence lan=\"en\">"
                + "<rec_paper><read_chapter total_score=\"3.2\"><sentence content=\"hi you\" index=\"0\">"
                + "<word content=\"sil\" total_score=\"0\"/>"
                + "<word content=\"hi\" symbol=\"hh ay\" dp_message=\"0\" total_score=\"4.1\">"
                + "<syll content=\"hi\" syll_score=\"4.1\" dp_message=\"0\"/></word>"
                + "<word content=\"you\" dp_message=\"16\" total_score=\"0\"/>"
                + "</sentence></read_chapter></rec_paper></read_sentence></xml_result>");
        // The "sil" word is left out of toString, but it stays at index 0 of the list, so get(1)
        // below is "hi".
        assertEquals("总分：3.2，hi：4.1，you：0.0", result.toString());
        Word hi = result.sentences.get(0).words.get(1);
        assertEquals("hh ay", hi.symbol);
        assertEquals(4.1f, hi.sylls.get(0).syll_score, 0);
        // dp_message is read as an int, here 16.
        assertEquals(16, result.sentences.get(0).words.get(2).dp_message);

        // Both text that is not XML and XML with another root element parse to null.
        assertNull(parser.parse("评测失败"));
        assertNull(parser.parse("<html><body/></html>"));
    }
}
