/*
 * A selectable receiver in a tree of colleagues and groups, with id, name, avatar, type, classify
 * and index positions. Equality and hash codes depend only on id, so hashed collections keep one
 * receiver per id.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class ChooseReceiverInfo implements Serializable {

	/**
	 * Codes repeat across the two sets, for example 2 is both COLLEAGUE_CHILD and QUN_GROUP_NAME.
	 */
	public static final int COLLEAGUE = 2;
	public static final int COLLEAGUE_GRUOP = 1;
	public static final int COLLEAGUE_CHILD = 2;

	public static final int QUN = 1;
	public static final int QUN_GROUP_NAME = 2;
	public static final int QUN_CHILD_NAME = 3;
	public String id;
	/**
	 * 类别
	 */
	public int type;

	/**
	 * 名字
	 */
	public String name;

	/**
	 * 父节点下标
	 */
	public int parentIndex;

	/**
	 * 分类
	 */
	public int classify;

	/**
	 * 下标
	 */
	public int index;

	public String avatar;

	/**
	 * 提供收件人员去重
	 */
	@Override
	public boolean equals(Object o) {
		ChooseReceiverInfo receiverInfo = (ChooseReceiverInfo) o;
		return id.equals(receiverInfo.id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
