/*
 * Serializable, read-only record of an application to join a class. It carries the child, the
 * target class and school with their names, the reason given and a status code.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 加入班级的申请
 */
public class Tb_Class_apply implements Serializable {
	private static final long serialVersionUID = 1L;

	// 为空表示没有申请记录
	private Long id;
	private Long childid;
	private Long classid;
	private String classname;
	private Long schoolid;
	private String schoolName;
	private String reason;
	// QQ360JoinApplyStatus
	private Integer status;
	private Long createtime;

	public Long getId() {
		return id;
	}

	public Long getChildid() {
		return childid;
	}

	public Long getClassid() {
		return classid;
	}

	public String getClassname() {
		return classname;
	}

	public Long getSchoolid() {
		return schoolid;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getReason() {
		return reason;
	}

	/**
	 * The status is a boxed Integer, so an absent status reads as null and unboxing it without a
	 * check throws.
	 */
	public Integer getStatus() {
		return status;
	}

	public Long getCreatetime() {
		return createtime;
	}
}
