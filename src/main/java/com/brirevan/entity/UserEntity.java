/*
 * Carries a user's profile as a Serializable bean and derives two values from it: getScore
 * substitutes a default for a blank score, and getUserRole turns usertype and sex into a parent
 * label.
 */
package com.brirevan.entity;

import com.brirevan.common.Constant;

import java.io.Serializable;

public class UserEntity implements Serializable {
	/**
	 * Fixing the serialVersionUID keeps already serialized instances readable after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 2993022195370166753L;
	private Long uid;
	
	private String account;
	
	private String username;
	
	private int sex;
	
	private int usertype;
	
	private String phone;
	
	private String score;

	public String getAccount() {
		return account;
	}

	public String getPhone() {
		return phone;
	}

	public String getScore() {
		// A null or empty score is replaced by "0" and written back to the field, so this getter
		// has a side effect and every later read sees "0".
		if(score == null || score.length() == 0) {
			score = "0";
		}
		return score;
	}

	public int getSex() {
		return sex;
	}

	public Long getUid() {
		return uid;
	}


	public String getUserRole() {
		String userRole = "";
		Constant.QQ360UserRole role = Constant.QQ360UserRole.valueOf(usertype);
		switch (role) {
		case QQ360UserRoleFather :
			userRole =  "爸爸";
			break;
		case QQ360UserRoleMother :
			userRole =  "妈妈";
			break;
		// Any other role falls back to sex: a value equal to the male constant gives 爸爸, and
		// anything else gives 妈妈.
		default :
			userRole = sex == Constant.QQ360UserSex.QQ360UserRoleMale.value() ? "爸爸" : "妈妈";
		}
		return userRole;
	}
	public int getUserType() {
		return usertype;
	}

	public String getUsername() {
		return username;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setUserType(int userType) {
		this.usertype = userType;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
