/*
 * A content column with a name and id that holds its sub-columns as the same type, so columns can
 * nest.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnInfo implements Serializable {

	/**
	 * 栏目名称
	 */
	public String name;
	/**
	 * 栏目id
	 */
	public String id;

	public List<ColumnInfo> secColumns;

}
