/*
 * Holds one word of a scored result as public fields; a Sentence lists these in words, and each
 * holds its own list of Syll entries.
 */
package com.evlavio.zmbase.VoiceRecognition.ise.result.entity;

import java.util.ArrayList;

public class Word {

	public int index;          //词在句子中的位置
	public int beg_pos;        //词在文章中的位置，从此开始
	public int end_pos;        //词在文章中的位置，到此结束
	public int dp_message;
	public float total_score;//该词分值
	public int global_index; //词在全文中的位置
	public String symbol;
	public String content;
	public ArrayList<Syll> sylls;
	public int time_len;
}
