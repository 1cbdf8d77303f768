/*
 * Holds one user record as a plain mutable bean: twelve private fields, each with one getter and
 * one setter that read or assign it directly, with no checks or conversion. Every field uses a
 * wrapper type (Long, Integer, String), so a field that was never set reads back as null rather
 * than zero.
 */
package com.brirevan.entity;

public class Tb_User {
	private Long id;
	
	private String account;
	
	private Long familycode ;
	
	private Long schoolid ;
	
	/**
	 * Role, sex, usertype and status are boxed Integer values, so unboxing a null one into an int
	 * throws NullPointerException; check for null before comparing with primitives.
	 */
	private Integer role;
	
	private String username;
	
	private String email;
	
	private String phone;
	
	private Integer sex;
	
	private Integer usertype;
	
	private Integer status;
	
	private Long createtime ;

	public String getAccount() {
		return account;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public String getEmail() {
		return email;
	}

	public Long getFamilycode() {
		return familycode;
	}

	public Long getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getRole() {
		return role;
	}

	public Long getSchoolid() {
		return schoolid;
	}

	public Integer getSex() {
		return sex;
	}

	public Integer getStatus() {
		return status;
	}

	public String getUsername() {
		return username;
	}



	public Integer getUsertype() {
		return usertype;
	}



	public void setAccount(String account) {
		this.account = account;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFamilycode(Long familycode) {
		this.familycode = familycode;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRole(Integer role) {
		this.role = role;
	}

	public void setSchoolid(Long schoolid) {
		this.schoolid = schoolid;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUsername(String username) {
		this.username = username;
	}


	public void setUsertype(Integer usertype) {
		this.usertype = usertype;
	};
	
	
	
	
}
