/*
 * Turns the server's JSON replies for school, class, membership-application and article requests
 * into callback results. Every method is a static one-line hand-off to ResponseEnvelope, and the
 * class keeps no state. List replies pass a Gson TypeToken for the element type. Single-object
 * replies pass both the entity class and a list token. Replies that carry no payload go through
 * deliverMessage. The listener given by the caller is passed on unchanged, so the result reaches
 * it through ResponseEnvelope.
 */
package com.brirevan.json.dataparser;

import com.brirevan.entity.Tb_Class_apply;
import com.brirevan.entity.Tb_School;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 学校、班级和文章接口的返回数据解析(返回格式见AccountApiDataParser)
 */
public class SchoolClassApiDataParser {

	/**
	 * 推荐学校 → List&lt;Tb_School&gt;
	 */
	public static void schoollist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new SchoolListToken().getType(), listener);
	}

	/**
	 * 搜索学校 → List&lt;Tb_School&gt;
	 */
	public static void schoolsearch(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new SchoolSearchListToken().getType(), listener);
	}

	/**
	 * 学校详情 → Tb_School
	 */
	public static void schooldetail(JSONObject response, JSONParserCompleteListener listener) {
		// The Tb_School class and a List<Tb_School> token are passed together, so ResponseEnvelope
		// has both the single entity type and the list form of it for this one object.
		ResponseEnvelope.deliverObject(response, Tb_School.class, new SchoolDetailListToken().getType(), listener);
	}

	/**
	 * 学校的班级 → List&lt;Tb_Class&gt;
	 */
	public static void classList(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new ClassListToken().getType(), listener);
	}

	/**
	 * 孩子所在的班级 → List&lt;Tb_Class_student&gt;(空列表表示没有加入班级)
	 */
	public static void childclasslist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new ClassStudentListToken().getType(), listener);
	}

	/**
	 * 班级的学生 → List&lt;Tb_Class_student&gt;
	 */
	public static void classstudentlist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new StudentListToken().getType(), listener);
	}

	/**
	 * 班级的老师 → List&lt;Tb_Class_Teacher&gt;
	 */
	public static void classteacherlist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new ClassTeacherListToken().getType(), listener);
	}

	/**
	 * 学校的老师 → List&lt;Tb_Dept_User&gt;
	 */
	public static void schoolteacherlist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new DeptUserListToken().getType(), listener);
	}

	/**
	 * 孩子加入班级的申请状态 → Tb_Class_apply(没有申请时id为null)
	 */
	public static void applystatus(JSONObject response, JSONParserCompleteListener listener) {
		// Same shape as schooldetail, but with Tb_Class_apply. The class-apply token here is the
		// same one applylist uses for its list reply.
		ResponseEnvelope.deliverObject(response, Tb_Class_apply.class, new ClassApplyListToken().getType(), listener);
	}

	/**
	 * 老师待审批的申请 → List&lt;Tb_Class_apply&gt;
	 */
	public static void applylist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new ClassApplyListToken().getType(), listener);
	}

	public static void apply(JSONObject response, JSONParserCompleteListener listener) {
		// apply, applyrevocation, applyschool, classapplyroval, removeMember, deleteArticle and
		// commonPostDataParser all route through deliverMessage, so their callers get the reply
		// status and no parsed entity.
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void applyrevocation(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void applyschool(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void classapplyroval(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void removeMember(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void deleteArticle(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 老师发布文章
	 */
	public static void commonPostDataParser(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 文章列表 → List&lt;Tb_Notice&gt;
	 */
	public static void noticelist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new NoticeListToken().getType(), listener);
	}
}
