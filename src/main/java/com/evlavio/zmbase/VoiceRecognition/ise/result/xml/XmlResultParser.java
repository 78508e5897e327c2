/*
 * Turns an evaluation-result XML string into result objects in a single forward pull-parse pass. A
 * FinalResult element selects the plain form, whose ret and total_score come from value
 * attributes. A rec_paper element selects the full form, where sentence, word and syll elements
 * are nested by remembering the latest sentence and word and appending each new child to them.
 * Tags before either root are skipped, a missing attribute reads as zero, and any parse or number
 * error makes the whole call return null.
 */
package com.evlavio.zmbase.VoiceRecognition.ise.result.xml;

import android.util.Log;
import android.util.Xml;

import com.evlavio.zmbase.VoiceRecognition.ise.result.FinalResult;
import com.evlavio.zmbase.VoiceRecognition.ise.result.Result;
import com.evlavio.zmbase.VoiceRecognition.ise.result.entity.Sentence;
import com.evlavio.zmbase.VoiceRecognition.ise.result.entity.Syll;
import com.evlavio.zmbase.VoiceRecognition.ise.result.entity.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * 评测结果XML解析：plain级别得到FinalResult，complete级别得到带句子、单词、音节的Result
 */
public class XmlResultParser {

	/**
	 * Returns null when the text is not a result of either level.
	 */
	public Result parse(String xml) {
		// Stays null until a FinalResult or rec_paper tag appears, so a document with neither
		// returns null.
		Result result = null;
		// The sentence and word opened most recently. Children are appended to these, so a word
		// before any sentence, or a syll before any word, throws and the call ends in null.
		Sentence sentence = null;
		Word word = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int event;
			while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
				// Only start tags carry data. End tags and text are skipped, so nesting is known
				// only through the remembered sentence and word.
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				// Once a FinalResult exists, every later tag is checked only as ret or
				// total_score, and the rec_paper branches below are never reached.
				if ("FinalResult".equals(name)) {
					result = new FinalResult();
				} else if (result instanceof FinalResult) {
					if ("ret".equals(name)) {
						((FinalResult) result).ret = getInt(parser, "value");
					} else if ("total_score".equals(name)) {
						((FinalResult) result).total_score = getFloat(parser, "value");
					}
				} else if ("rec_paper".equals(name)) {
					// The list is created here even if no sentence follows, because
					// Result.toString iterates it.
					result = new Result();
					result.sentences = new ArrayList<Sentence>();
				} else if (result == null) {
					continue; // xml_result and the category element come before rec_paper
				} else if ("read_word".equals(name) || "read_chapter".equals(name)) {
					// The paper total comes from read_word or read_chapter; if both appear, the
					// later one wins.
					result.total_score = getFloat(parser, "total_score");
				} else if ("sentence".equals(name)) {
					sentence = new Sentence();
					sentence.content = parser.getAttributeValue(null, "content");
					sentence.beg_pos = getInt(parser, "beg_pos");
					sentence.end_pos = getInt(parser, "end_pos");
					sentence.index = getInt(parser, "index");
					sentence.total_score = getFloat(parser, "total_score");
					sentence.word_count = getInt(parser, "word_count");
					sentence.time_len = getInt(parser, "time_len");
					sentence.words = new ArrayList<Word>();
					// Each sentence is added as soon as it opens, so the list follows document
					// order.
					result.sentences.add(sentence);
				} else if ("word".equals(name)) {
					word = new Word();
					word.content = parser.getAttributeValue(null, "content");
					word.symbol = parser.getAttributeValue(null, "symbol");
					word.index = getInt(parser, "index");
					word.global_index = getInt(parser, "global_index");
					word.beg_pos = getInt(parser, "beg_pos");
					word.end_pos = getInt(parser, "end_pos");
					word.dp_message = getInt(parser, "dp_message");
					word.total_score = getFloat(parser, "total_score");
					word.time_len = getInt(parser, "time_len");
					word.sylls = new ArrayList<Syll>();
					sentence.words.add(word);
				} else if ("syll".equals(name)) {
					Syll syll = new Syll();
					syll.content = parser.getAttributeValue(null, "content");
					syll.symbol = parser.getAttributeValue(null, "symbol");
					syll.beg_pos = getInt(parser, "beg_pos");
					syll.end_pos = getInt(parser, "end_pos");
					syll.dp_message = getInt(parser, "dp_message");
					syll.syll_score = getFloat(parser, "syll_score");
					syll.time_len = getInt(parser, "time_len");
					word.sylls.add(syll);
				}
			}
		} catch (Exception e) {
			// Malformed XML, an unparseable number and a child with no parent all end here as
			// null.
			Log.d("XmlResultParser", "不是评测结果：" + e);
			return null;
		}
		return result;
	}

	/**
	 * A missing attribute gives 0; for example, a word without end_pos reads as position 0. A
	 * non-numeric value throws NumberFormatException, which parse turns into null.
	 */
	private static int getInt(XmlPullParser parser, String attr) {
		String value = parser.getAttributeValue(null, attr);
		return value == null ? 0 : Integer.parseInt(value);
	}

	private static float getFloat(XmlPullParser parser, String attr) {
		String value = parser.getAttributeValue(null, attr);
		// Same rule as getInt: absent means 0, and an unparseable value makes parse return null.
		return value == null ? 0 : Float.parseFloat(value);
	}
}
