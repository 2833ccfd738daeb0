/*
 * Minimal id and name pair for a person picked from a list.
 */
package com.galvavia.school.bean;

public class ChoosePerson{

	public String  id;
	public String  name;
}
