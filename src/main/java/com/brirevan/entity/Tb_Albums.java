/*
 * One album record for a child's diary or a class album. The upload code reads albumstype, isopen
 * and the ids to pick which publish call to make and what to send. equals and hashCode use only
 * id, so two records with the same id count as the same entry whatever their other fields hold.
 * Some fields, such as id, shareURL and fileList, have getters but no setters; only
 * deserialization or reflection fills them.
 */
package com.brirevan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 相册(亲亲记/班级相册)的一条记录。字段名即服务器JSON的键名。
 */
public class Tb_Albums implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Only this field takes part in equals and hashCode, and it has no setter.
	 */
	private Long id;
	private Long childid;
	private String childname;
	private Long classid;
	private Long schoolid;
	private Long familycode;
	private Long userid;
	private String username;
	private String content;
	private String title;
	private Long createtime;
	private Long updateTime;
	private Integer height;
	private Integer weight;
	// 0 公开, 1 不公开 (QQ360AblumsProperty)
	private Integer isopen;
	private Integer iscomment;
	private Integer likecount;
	private Integer comcount;
	private Integer clickcount;
	// 0 亲亲记(孩子相册), 1 班级相册
	private Integer albumstype;
	/**
	 * Sent as text for a class album and as a Long for a diary album.
	 */
	private Long tagid;
	private String tagName;
	private String taglist;
	private Long cgid;
	private String shareURL;
	private List<Tb_Albums_File> fileList;

	public Long getId() {
		return id;
	}

	public Long getChildid() {
		return childid;
	}

	public void setChildid(Long childid) {
		this.childid = childid;
	}

	public String getChildname() {
		return childname;
	}

	public void setChildname(String childname) {
		this.childname = childname;
	}

	public Long getClassid() {
		return classid;
	}

	public void setClassid(Long classid) {
		this.classid = classid;
	}

	public Long getSchoolid() {
		return schoolid;
	}

	public void setSchoolid(Long schoolid) {
		this.schoolid = schoolid;
	}

	public Long getFamilycode() {
		return familycode;
	}

	public void setFamilycode(Long familycode) {
		this.familycode = familycode;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Integer getIsopen() {
		return isopen;
	}

	public void setIsopen(Integer isopen) {
		this.isopen = isopen;
	}

	public Integer getIscomment() {
		return iscomment;
	}

	public void setIscomment(Integer iscomment) {
		this.iscomment = iscomment;
	}

	public Integer getLikecount() {
		return likecount;
	}

	public void setLikecount(Integer likecount) {
		this.likecount = likecount;
	}

	public Integer getComcount() {
		return comcount;
	}

	public void setComcount(Integer comcount) {
		this.comcount = comcount;
	}

	public Integer getClickcount() {
		return clickcount;
	}

	public void setClickcount(Integer clickcount) {
		this.clickcount = clickcount;
	}

	public Integer getAlbumstype() {
		return albumstype;
	}

	public void setAlbumstype(Integer albumstype) {
		this.albumstype = albumstype;
	}

	public Long getTagid() {
		return tagid;
	}

	public void setTagid(Long tagid) {
		this.tagid = tagid;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getTaglist() {
		return taglist;
	}

	public void setTaglist(String taglist) {
		this.taglist = taglist;
	}

	public Long getCgid() {
		return cgid;
	}

	public void setCgid(Long cgid) {
		this.cgid = cgid;
	}

	/**
	 * Read-only: it comes from the server data and has no setter.
	 */
	public String getShareURL() {
		return shareURL;
	}

	/**
	 * Returns the stored list itself, not a copy; it may be null when the data had no files.
	 */
	public List<Tb_Albums_File> getFileList() {
		return fileList;
	}

	/**
	 * 同一条记录以id判断，分页合并时用于去重
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof also accepts subclasses of Tb_Albums, so a subclass record with the same id
		// is equal to this one.
		if (!(o instanceof Tb_Albums)) {
			return false;
		}
		Tb_Albums other = (Tb_Albums) o;
		// Two records without an id are equal to each other, so with a null id all new unsaved
		// albums look like duplicates. Example: ids 5 and 5 are equal even when the content
		// differs.
		return id == null ? other.id == null : id.equals(other.id);
	}

	@Override
	public int hashCode() {
		// Matches equals: equal ids give equal hashes, and every record with a null id hashes to
		// 0.
		return id == null ? 0 : id.hashCode();
	}
}
