/*
 * Extends UserEntity with the family code and children list; both have getters only.
 */
package com.brirevan.entity;

import java.util.List;

/**
 * 家长登录返回的用户信息(也用于家庭成员信息)，带家庭号和孩子列表
 */
public class LoginUserEntity extends UserEntity {
	private static final long serialVersionUID = 1L;

	private Long familycode;

	private List<Tb_Children> childList;

	public Long getFamilycode() {
		return familycode;
	}

	public List<Tb_Children> getChildList() {
		return childList;
	}
}
