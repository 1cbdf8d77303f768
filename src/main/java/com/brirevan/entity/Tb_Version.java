/*
 * Holds one version record as a mutable bean that pairs a numeric versionNo with a display
 * versionName, file details, counters and update text. Each accessor reads or assigns its field
 * directly, and nothing validates, parses or links the fields, so inputdate and size stay exactly
 * as the strings that were set.
 */
package com.brirevan.entity;

public class Tb_Version {
	private Long id;

	private String versionName;

	private Integer versionNo;

	private String filename;

	private String inputdate;

	private String size;

	/**
	 * Boxed like the other numeric fields, so an unset downcount, isactive, newVersion or
	 * updateType reads back as null.
	 */
	private Integer downcount;
	
	private String content;
	
	private Integer isactive;

	private Integer  newVersion;
	
	private Integer updateType;
	
	private String updateDesc;
	
	/**
	 * Unlike the other fields, this one has no access modifier, so classes in the same package can
	 * read and write it directly without going through setDownloadurl.
	 */
	String downloadurl;

	public String getContent() {
		return content;
	}

	public Integer getDowncount() {
		return downcount;
	}

	public String getDownloadurl() {
		return downloadurl;
	}

	public String getFilename() {
		return filename;
	}

	public Long getId() {
		return id;
	}

	public String getInputdate() {
		return inputdate;
	}

	public Integer getIsactive() {
		return isactive;
	}

	public Integer getNewVersion() {
		return newVersion;
	}

	public String getSize() {
		return size;
	}

	public String getUpdateDesc() {
		return updateDesc;
	}

	public Integer getUpdateType() {
		return updateType;
	}
	public String getVersionName() {
		return versionName;
	}

	public Integer getVersionNo() {
		return versionNo;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDowncount(Integer downcount) {
		this.downcount = downcount;
	}
	/**
	 * The parameter is named url but is stored in downloadurl, and getDownloadurl returns this
	 * same string.
	 */
	public void setDownloadurl(String url) {
		this.downloadurl = url;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public void setInputdate(String inputdate) {
		this.inputdate = inputdate;
	}

	public void setIsactive(Integer isactive) {
		this.isactive = isactive;
	}

	public void setNewVersion(Integer newVersion) {
		this.newVersion = newVersion;
	}

	public void setSize(String size) {
		this.size = size;
	}
	public void setUpdateDesc(String updateDesc) {
		this.updateDesc = updateDesc;
	}
	public void setUpdateType(Integer updateType) {
		this.updateType = updateType;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

}
