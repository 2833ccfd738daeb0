/*
 * A wage notice: creation time, title and content text.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class WageInfo implements Serializable{
	public String createTime;
	public String title;
	public String content;

}
