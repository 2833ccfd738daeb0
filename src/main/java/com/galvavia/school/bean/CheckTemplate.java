package com.galvavia.school.bean;

/**
 * Times are Strings, so nothing here checks that each start precedes its end.
 */
public class CheckTemplate {
	public String begin1;//上午开始
	public String begin2;//上午结束
	public String begin3;//下午开始
	public String begin4;//下午结束
	public String begin5;//夜间开始
	public String begin6;//夜间结束

}
