/*
 * Holds the relative request paths that the API manager classes pass to APPHttpClient, one
 * constant per server endpoint. Most are /v1 paths grouped under areas such as user, teacher,
 * school, sms, common and albums, and most end with a question mark. The upload paths sit outside
 * /v1. Each manager method picks one constant per call, so changing a value here redirects every
 * method that uses it.
 */
package com.brirevan.api.manager;

/**
 * Relative request paths. They are protected static, so only classes in com.brirevan.api.manager
 * and subclasses can read them.
 */
public class ConstantApiURL {
	
	
	// version
	protected static final String version = "/v1/common/version.do?";
	// ##提交反馈 feedback_post.do
	protected static final String feedback_post = "/v1/common/feedback_post.do?";
	// ##反馈列表 feedbacklist.do
	protected static final String feedbacklist = "/v1/common/feedbacklist.do?";
	// file upload
	protected static final String fileupload = "/filesUploadServlet";
	/**
	 * The three upload paths have no /v1 prefix and no trailing question mark, unlike the .do
	 * endpoints around them.
	 */
	protected static final String imageupload = "/imageUpload";
	protected static final String avatarupload = "/userAvatarUpload";
	// get auth code
	protected static final String get_authcode = "/v1/sms/get_authcode.do?";
	protected static final String get_info = "/v1/user/get_info.do?";
	// update username
	protected static final String update_username = "/v1/user/update_username.do?";
	// update user info
	protected static final String update_userinfo = "/v1/user/update_userinfo.do?";
	// update child info
	protected static final String update_childinfo = "/v1/user/update_childinfo.do?";
	protected static final String get_childinfo = "/v1/user/get_childinfo.do?";
	protected static final String get_childlist = "/v1/user/get_childlist.do?";
	/**
	 * get_family and family_info below hold the same path, so both names reach the same endpoint.
	 */
	protected static final String get_family = "/v1/user/get_family.do?";
	// create child more
	protected static final String createChildMore = "/v1/user/createchildmore.do?";
	// 设置相册封面
	protected static final String child_theme_pic = "/v1/user/update_childthemepic.do?";
	// invite friend register
	protected static final String invite = "/v1/user/invite_post.do?";
	// forget password return
	protected static final String forget_password = "/v1/user/forget_password.do?";
	// update password
	protected static final String update_password = "/v1/user/update_password.do?";
	// ##家校互动（家庭信息)
	protected static final String family_info = "/v1/user/get_family.do?";
	// ##手机号验证
	protected static final String validPhone = "/v1/user/validPhone.do?";
	// ##家校互动（力值信息)
	protected static final String family_point = "/v1/user/getfamilyscore.do?";
	// ##老师评分信息
	protected static final String teacher_score = "/v1/teacher/getteacherscore.do?";
	// ##学校查询相关
	protected static final String schoollist = "/v1/school/schoollist.do?";
	protected static final String schoolsearch = "/v1/school/schoolsearch.do?";
	// ## 班级，老师，及人员信息
	protected static final String childclasslist = "/v1/school/childclasslist.do?";
	/**
	 * This teacher list path sits under /v1/teacher, although it is grouped with the school
	 * constants.
	 */
	protected static final String schoolteacherlist = "/v1/teacher/teacherlist.do?";
	// ##删除文章
	protected static final String delete_article = "/v1/school/noticedelete.do?";
	// ##删除学生
	protected static final String remove_member = "/v1/teacher/deletestudent.do?";
	// ##申请加入学校
	protected static final String applyschool = "/v1/school/applyschool.do?";
	protected static final String schooldetail = "/v1/school/schooldetail.do?";
	protected static final String apply = "/v1/school/apply.do?";
	protected static final String applyrevocation = "/v1/school/applyrevocation.do?";
	protected static final String applystatus = "/v1/school/applystatus.do?";

	// ##记载评论列表
	protected static final String reviewlist = "/v1/school/noticecommentlist.do?";
	// ##发表评论
	protected static final String sendreview = "/v1/school/noticecommentpost.do?";

	// ##注册
	protected static final String REGISTER_ACCOUNT = "/v1/user/register_post.do?";
	// ##家长端登陆
	protected static final String LOGIN = "/v1/user/login.do?";
	// ##老师端登陆
	protected static final String LOGIN_TEACHER = "/v1/teacher/login.do?";
	// ##登出
	protected static final String LOGOUT = "/v1/user/logout.do?";

	// ##老师发布文章
	protected static final String post_artilce = "/v1/teacher/postnotice.do?";

	// #班级列表 classList.do
	protected static final String classList = "/v1/school/classList.do?";
	// #老师申请班级审批列表
	protected static final String appllist = "/v1/teacher/classapplyList.do?";
	// #班级老师列表
	protected static final String classteacherlist = "/v1/school/classteacherlist.do?";
	// #班级人员列表
	protected static final String classstudentlist = "/v1/school/classstudentlist.do?";
	// ##老师申请班级审批
	protected static final String classapplyroval = "/v1/teacher/classapplyroval.do?";

	//##家长获取notice文章接口
	protected static final String noticelist_by_student = "/v1/school/noticeliststudent.do?";
	//##老师获取notice文章接口
	protected static final String noticelist_by_teacher = "/v1/school/noticelistteacher.do?";
	
	//通用的获取方法
	protected static final String noticelist = "/v1/school/noticelist.do?";
	
	
	//##资讯平台的最新一条数据
	protected static final String schoolportal_newslastone = "/v1/school/newslastone.do?";
	
	//广场相册
	protected static final String plaza_albums = "/v1/albums/lastopenlist.do?";
	
	/**
	 * Used by AlbumsApiManager.getTagList, which sends cgid and schooltype.
	 */
	protected static final String tagtwo = "/v1/tagtwo/list.do?";
	//个人相册
	protected static final String childalbumlist="/v1/albums/childalbumlist.do?";
	/**
	 * Latest personal album path; the endpoint file is childalbumlast.do.
	 */
	protected static final String lastestalbumlist="/v1/albums/childalbumlast.do?";
	//班级相册
	protected static final String classalbumlist="/v1/albums/classalbumlist.do?";
	
	/**
	 * 相册评论列表. get 请求 评论 commentlist.do
	 * */
	protected static final String albumscommentlist="/v1/albums/commentlist.do?";
	/**
	 * Album comment posting path, used by AlbumsApiManager.commentpost.
	 */
	protected static final String albumscommentpost="/v1/albums/commentpost.do?";
	//相册接口 post请求 set albums open
	protected static final String setalbumsopen="/v1/albums/setalbumsopen.do?";
	//最新访问相册 （得到要最新访问的list ）
	protected static final String albumslastvisitorlist="/v1/albums/lastvisitorlist.do?";
	//该接口是得到全部相册访问记录，而不是一条记录的
	protected static final String albumstotallastvisitorlist="/v1/albums/totallastvisitorlist.do?";
	
	/**
	 * Unlike its neighbours, this path has no trailing question mark; AlbumsApiManager.tag sends
	 * it with empty parameters.
	 */
	protected static final String albumstag="/v1/albums/tag.do";
	//相册点赞
	protected static final String albumslike="/v1/albums/like.do?";
	/**
	 * Album delete path, posted to with albumid and uid.
	 */
	protected static final String albumsdelete="/v1/albums/delete.do?";
	//相册统计
	protected static final String albumsstatistics="/v1/albums/statistics.do?";
	/**
	 * Holds the same path as plaza_albums.
	 */
	protected static final String albumslastopenlist="/v1/albums/lastopenlist.do?";
	//相册发布
	protected static final String albumspost="/v1/albums/post.do?";
	/**
	 * Class album publish path, shared by postclass and syncPostclass.
	 */
	protected static final String albumspostclass="/v1/albums/postclass.do?";
	//分享到班级相册
	protected static final String share_to_class_albums="/v1/albums/copytoclassfromchild.do?";
	/**
	 * Notice like path, used by AlbumsApiManager.filelike with the album id sent under noticeid.
	 */
	protected static final String filelike="/v1/school/noticelike.do?";
	/**
	 * Notice comment delete path, used by AlbumsApiManager.deleteComment.
	 */
	protected static final String deletecomment="/v1/school/noticecommentdelete.do?";
			
}
