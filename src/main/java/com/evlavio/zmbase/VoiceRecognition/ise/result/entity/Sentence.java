/*
 * Holds one sentence of a scored result as public mutable fields; nothing here keeps word_count
 * equal to the size of words.
 */
package com.evlavio.zmbase.VoiceRecognition.ise.result.entity;

import java.util.ArrayList;

public class Sentence {

	public String content;     //句子内容
	public int beg_pos;     //句子在文章中的位置，从此开始
	public int end_pos;     //句子在文章中的位置，到此结束
	public float total_score;
	public int word_count;
	public int index;
	public ArrayList<Word> words;  //句子中的词
	public int time_len;

}
