package com.evlavio.zmbase.VoiceRecognition.ise.result.entity;

/**
 * Plain result holder for one syllable of a word.
 */
public class Syll {

	public String content;     //音节内容
	public String symbol;      //音标
	public int beg_pos;        //音节在文章中的位置，从此开始
	public int end_pos;        //音节在文章中的位置，到此结束
	public int dp_message;
	public float syll_score;   //该音节分值
	public int time_len;
}
