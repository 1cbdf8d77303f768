/*
 * Builds the requests for schools, classes, join applications, teacher articles and review lists,
 * all sent through APPHttpClient. Each method fills a fresh RequestParams with the server's field
 * names, then hands the request to a handler made for that endpoint. Replies reach the caller
 * through that handler, and each method returns before the reply arrives. Several field names
 * differ from the Java parameter names, as noted where they occur. "uid" always carries the acting
 * user's id.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.common.Constant;
import com.brirevan.httpclient.APPHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 学校、班级、申请和文章相关的请求。查询用GET，申请、撤销、删除和发布用POST。
 */
public class SchoolClassApiManger {

	// ##推荐学校列表
	public static void schoollist(Constant.QQ360SchoolType schoolType, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		// The enum is sent as its value(), not its name.
		params.put("schooltype", schoolType.value());
		APPHttpClient.get(ConstantApiURL.schoollist, params, new SchoolListHandler(listener));
	}

	// ##搜索学校
	public static void schoolsearch(String keyword, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("keyword", keyword);
		// The keyword is sent as given, without trimming or a check for empty.
		APPHttpClient.get(ConstantApiURL.schoolsearch, params, new SchoolSearchResponseHandler(listener));
	}

	// ##学校详情
	public static void schooldetail(String schoolId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("schoolid", schoolId);
		APPHttpClient.get(ConstantApiURL.schooldetail, params, new SchoolDetailResponseHandler(listener));
	}

	// #班级列表
	public static void classList(String schoolId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("schoolid", schoolId);
		APPHttpClient.get(ConstantApiURL.classList, params, new ClassListResponseHandler(listener));
	}

	// ##孩子所在的班级
	public static void childclasslist(String childId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("childid", childId);
		// Lists the classes the given child belongs to, keyed by "childid".
		APPHttpClient.get(ConstantApiURL.childclasslist, params, new ChildClassListResponseHandler(listener));
	}

	// ##孩子加入班级的申请状态
	public static void applystatus(String childId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("childid", childId);
		// Same "childid" key as childclasslist, but a different endpoint and handler.
		APPHttpClient.get(ConstantApiURL.applystatus, params, new ApplyStatusResponseHandler(listener));
	}

	// ##学校的老师
	public static void schoolteacherlist(String schoolId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("schoolid", schoolId);
		APPHttpClient.get(ConstantApiURL.schoolteacherlist, params, new SchoolTeacherListHandler(listener));
	}

	// #班级老师列表
	public static void classteacherlist(String classId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("classid", classId);
		APPHttpClient.get(ConstantApiURL.classteacherlist, params, new ClassTeacherListHandler(listener));
	}

	// #班级人员列表
	public static void classstudentlist(String classId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("classid", classId);
		APPHttpClient.get(ConstantApiURL.classstudentlist, params, new ClassStudentListResponseHandler(listener));
	}

	// ##申请加入班级
	public static void apply(String schoolId, String classId, String reason, String childId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("schoolid", schoolId);
		params.put("classid", classId);
		params.put("reason", reason);
		params.put("childid", childId);
		// All four fields are sent, in the order schoolid, classid, reason, childid. The reply
		// goes through ClassApplyHandler.
		APPHttpClient.post(ConstantApiURL.apply, params, new ClassApplyHandler(listener));
	}

	// ##撤销加入班级的申请
	public static void applyrevocation(String applyId, String userId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("applyid", applyId);
		// The caller's id goes under "uid", alongside the id of the application being withdrawn.
		params.put("uid", userId);
		APPHttpClient.post(ConstantApiURL.applyrevocation, params, new ApplyRevocationResponseHandler(listener));
	}

	// ##学校开通申请
	public static void applyschool(String userId, String schoolName, String contact, String phone, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("uid", userId);
		params.put("schoolname", schoolName);
		// The contact person's name is sent under the "username" field.
		params.put("username", contact);
		params.put("phone", phone);
		APPHttpClient.post(ConstantApiURL.applyschool, params, new ApplySchoolResponseHandler(listener));
	}

	// ##删除文章
	public static void deleteArticle(String articleId, String userId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		// The article id is sent under "noticeid", the same key reviewList and postArticle use for
		// articles.
		params.put("noticeid", articleId);
		params.put("uid", userId);
		APPHttpClient.post(ConstantApiURL.delete_article, params, new DeleteArticleResponseHandler(listener));
	}

	/**
	 * 移除班级成员
	 * @param classId 班级id
	 * @param userId 要移除的成员id
	 * @param myUserId 当前登录用户的id
	 */
	public static void removeMember(Long classId, Long userId, String myUserId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		// Both ids are Long values. The member being removed goes under "userid" and the acting
		// user under "uid".
		params.put("classid", classId);
		params.put("userid", userId);
		params.put("uid", myUserId);
		APPHttpClient.post(ConstantApiURL.remove_member, params, new RemoveMemberResponseHandler(listener));
	}

	// #老师申请班级审批列表
	public static void getApplyListByTeacher(String userId, String classId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("uid", userId);
		params.put("classid", classId);
		// Teacher-side list of pending join applications for one class, fetched with GET.
		APPHttpClient.get(ConstantApiURL.appllist, params, new ApplyListResponseHandler(listener));
	}

	// ##记载评论列表
	public static void reviewList(String noticeId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		// Fetches the reviews of one article, keyed by its "noticeid".
		params.put("noticeid", noticeId);
		APPHttpClient.get(ConstantApiURL.reviewlist, params, new ReviewListHandler(listener));
	}

	/**
	 * 老师发布文章
	 * @param noticeId 文章id，发布新文章时为空
	 * @param imageUrls 图片id，多个以逗号隔开
	 * @param type 文章类型(QQ360ArticleType的值)
	 */
	public static void postArticle(String userId, String classId, String noticeId, String title, String content,
			String imageUrls, String type, String extra, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("uid", userId);
		params.put("classid", classId);
		// Passing an empty noticeId asks for a new article, as the Javadoc notes. A filled one
		// names an existing article.
		params.put("noticeid", noticeId);
		params.put("title", title);
		params.put("content", content);
		params.put("imageurls", imageUrls);
		params.put("type", type);
		params.put("extra", extra);
		// All eight fields are always put, whatever their values. Every post goes through the
		// shared CommonPostResponseHandler, not a handler for this endpoint.
		APPHttpClient.post(ConstantApiURL.post_artilce, params, new CommonPostResponseHandler(listener));
	}

	/**
	 * 家长获取文章列表
	 * @param childId 孩子id
	 * @param type 文章类型(QQ360ArticleType的值)
	 * @param page 页码
	 */
	public static void getArticlelistByStudent(String childId, String type, String page, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("childid", childId);
		params.put("type", type);
		params.put("page", page);
		// The page number travels as a string.
		APPHttpClient.get(ConstantApiURL.noticelist_by_student, params, new SchoolNoticeListHandler(listener));
	}

	/**
	 * 老师获取文章列表
	 * @param uid 老师的用户id
	 * @param type 文章类型(QQ360ArticleType的值)
	 * @param page 页码
	 */
	public static void getArticlelistByTeacher(String uid, String type, String page, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("type", type);
		params.put("page", page);
		// Differs from the parent version only in keying by the teacher's "uid", the endpoint and
		// the handler.
		APPHttpClient.get(ConstantApiURL.noticelist_by_teacher, params, new NoticeListHandler(listener));
	}
}
