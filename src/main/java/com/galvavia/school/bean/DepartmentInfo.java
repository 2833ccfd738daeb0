/*
 * A department's name and id together with the colleagues who belong to it.
 */
package com.galvavia.school.bean;

import java.util.List;

public class DepartmentInfo {

	public String name;
	public String id;
	/**
	 * 同事列表 
	 */
	public List<ColleagueInfo> list;
}
