/*
 * A message with an int type, a title, content and a time string.
 */
package com.galvavia.school.bean;

public class MsgInfo{
	public int type;
	public String title;
	public String content;
	public String time;
}
