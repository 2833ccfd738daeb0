/*
 * A menu entry identified by an id and a name.
 */
package com.galvavia.school.bean;

public class CloudPlateMenu {
	public String id;
	public String name;
}
