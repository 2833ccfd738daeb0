/*
 * A class's id and name pair, used by the clazz field of CheckonInfo.
 */
package com.galvavia.school.bean;

public class Clazz {
	public String id;
	public String name;
}
