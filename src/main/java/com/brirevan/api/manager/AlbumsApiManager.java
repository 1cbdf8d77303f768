/*
 * Wraps the album endpoints: personal, class and plaza album lists, tags, comments, likes, visitor
 * records, statistics, publishing and sharing. Each static method copies its arguments into a new
 * RequestParams under the server's key names and chooses a ConstantApiURL path. It then wraps the
 * caller's listener in a handler made for that request and calls APPHttpClient.get, post or
 * syncPost. Publishing comes in pairs: post and postclass go through APPHttpClient.post, while
 * syncPost and syncPostclass send similar forms to the same paths through APPHttpClient.syncPost
 * with other handlers. Several album comment and like calls reuse notice paths under /v1/school.
 * Nothing is stored between calls.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.common.Constant;
import com.brirevan.common.Constant.QQ360UserRole;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.httpclient.APPHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

public class AlbumsApiManager {
	// ##直接调用这里获取相册
	/**
	 * 获取个人相册列表,段靠前 get请求
	 * 
	 * @param childid
	 * @param isOwer
	 * @param page
	 * @param schoolid
	 * @param uid
	 * */
	public static void childalbumlist(String childid, int isOwer, int page,
			String schoolid, String uid, String vchildid, int type,
			JSONParserCompleteListener jsonParserCompleteListener) {
		// Each call asks for the single page given by page; nothing here tracks which pages were
		// already loaded. isOwer and type are sent as ints.
		RequestParams params = new RequestParams();
		params.put("childid", childid);
		params.put("isOwer", isOwer);
		params.put("page", page);
		params.put("schoolid", schoolid);
		params.put("uid", uid);
		params.put("vchildid", vchildid);
		params.put("type", type);
		QQ360Log.e("获取个人相册   childalbumlist....", childid + "  " + uid);
		// Replies go to ChildAlbumListHandler, not the PlazaAlbumListHandler that
		// DiscoveryApiManager uses for plaza albums.
		APPHttpClient.get(ConstantApiURL.childalbumlist, params, new ChildAlbumListHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 获取相册标签
	 * */
	public static void getTagList(String page, Constant.QQ360SchoolType type,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		// The argument named page is sent under the key cgid, not page.
		params.put("cgid", page);
		// type must be non-null, since value() is called on it, and the resulting int is sent as
		// schooltype.
		params.put("schooltype", type.value());
		APPHttpClient.get(ConstantApiURL.tagtwo, params, new TagListHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 获取个人最新相册
	 * 
	 * @param childid
	 * */
	// ##直接调用这里获取最新相册
	public static void childlastestalbumlist(String childid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("childid", childid);
		// The latest personal albums need only childid, sent as a one-parameter GET with its own
		// handler.
		APPHttpClient.get(ConstantApiURL.lastestalbumlist, params,
				new ChildLatestAlbumListHandler(jsonParserCompleteListener));
	}

	/**
	 * 公共相册接口
	 * */
	// ##直接调用这里获取广场相册
	public static void lastopenlist(String page,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		// Uses the same plaza_albums path as DiscoveryApiManager.plazaAlbumsList, but sends page
		// as a String with no schooltype, and uses LastOpenListHandler instead of
		// PlazaAlbumListHandler.
		APPHttpClient.get(ConstantApiURL.plaza_albums, params, new LastOpenListHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 班级相册
	 */
	// ##直接调用这里获取班级相册
	public static void classalbumlist(String classid, int page,
			String schoolid, String uid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		// Class albums are paged like personal albums, but are keyed by classid instead of childid
		// and send no type or vchildid.
		RequestParams params = new RequestParams();
		params.put("classid", classid);
		params.put("page", page);
		params.put("schoolid", schoolid);
		params.put("uid", uid);
		APPHttpClient.get(ConstantApiURL.classalbumlist, params, new ClassAlbumListHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 相册评论列表. get 请求 评论 commentlist.do
	 * */
	public static void commentlist(String albumid, int page,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("page", page);
		// Comments are paged per album, with albumid and page as the only keys.
		APPHttpClient.get(ConstantApiURL.albumscommentlist, params,
				new CommentListHandler(jsonParserCompleteListener));
	}

	/**
	 * 相册评论的发表. post 请求 评论 commentpost.do
	 * */
	public static void commentpost(Long albumid, String content,
			String reciverid, String recivername, Long userid,
			String username, int usertype, Long schoolid, Long familycode,
			JSONParserCompleteListener jsonParserCompleteListener) {
		// 本次评论的用户角色 1：老师 0：家长
		int role = 0;
		// The role is derived from usertype. A usertype equal to the teacher role value gives role
		// 1, and any other value keeps the default 0. For example, a teacher posting sends role 1
		// together with that same usertype.
		if (usertype == QQ360UserRole.QQ360UserRoleTeacher.value()) {
			role = 1;
		}
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("content", content);
		// reciverid and recivername are added only when they are non-null, so a comment with no
		// recipient carries neither key. The two checks are independent, so either key can be sent
		// without the other.
		if (reciverid != null)
			params.put("reciverid", reciverid);
		if (recivername != null)
			params.put("recivername", recivername);
		params.put("role", role);
		params.put("userid", userid);
		params.put("username", username);
		params.put("usertype", usertype);
		// schoolid and familycode are sent whatever the derived role is.
		params.put("schoolid", schoolid);
		params.put("familycode", familycode);
		APPHttpClient.post(ConstantApiURL.albumscommentpost, params, new CommentPostAltHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 相册接口 post请求 set albums open
	 * */
	public static void setalbumsopen(String albumid, int isopen, Long tagId,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("isopen", isopen);
		// Concatenating with an empty string turns tagId into text, so 15 is sent as the string
		// 15, whereas post and syncPost put tagId as a Long.
		params.put("tagId", "" + tagId);
		APPHttpClient.post(ConstantApiURL.setalbumsopen, params,
				new AlbumOpenStatusHandler(jsonParserCompleteListener));
	}

	/**
	 * 相册点赞 post 请求 ##注意这里需要区分角色 @param albumid @param uid @param
	 * familycode @param role 本次点赞的用户角色 1：老师 0：家长
	 * */
	public static void like(String albumid, String uid, String familycode,
			int role, JSONParserCompleteListener jsonParserCompleteListener) {
		// Unlike commentpost, which derives role from usertype, like takes role directly from the
		// caller.
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("uid", uid);
		params.put("role", role);
		params.put("familycode", familycode);
		APPHttpClient.post(ConstantApiURL.albumslike, params, new LikeAlbumHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 相册删除功能实现
	 * 
	 * @param albumid
	 *            相册id
	 * @param uid
	 *            用户id
	 * 
	 * **/
	public static void delete(String albumid, String uid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("uid", uid);
		// Deletion is a POST keyed by albumid and the acting uid.
		APPHttpClient.post(ConstantApiURL.albumsdelete, params, new DeleteAlbumHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 获取相册统计数据 get请求
	 * 
	 * @param childid
	 *            孩子id
	 * 
	 * **/
	public static void statistics(String childid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("childid", childid);
		// Statistics are requested per child, with childid as the only key.
		APPHttpClient.get(ConstantApiURL.albumsstatistics, params, new AlbumStatisticsHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 最新访问相册 （得到要最新访问的list ） get请求
	 * 
	 * @param albumid
	 * @param childid
	 * @param uid
	 *            当前的登陆uid
	 * @param vchildid
	 *            返回相册是否已被点赞
	 * **/
	public static void lastvisitorlist(String albumid, String childid,
			String uid, String vchildid, int page,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("childid", childid);
		params.put("uid", uid);
		params.put("vchildid", vchildid);
		params.put("page", page);
		// Visitor records for one album are paged, and vchildid is sent alongside the album and
		// child ids.
		APPHttpClient.get(ConstantApiURL.albumslastvisitorlist, params,
				new LastVisitorListHandler(jsonParserCompleteListener));
	}

	/**
	 * 该接口是得到全部相册访问记录，而不是一条记录的 get请求
	 * 
	 * @param childid
	 **/
	public static void totallastvisitorlist(String childid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("childid", childid);
		// Takes only childid and no page, and replies go to VisitorListHandler rather than
		// LastVisitorListHandler.
		APPHttpClient.get(ConstantApiURL.albumstotallastvisitorlist, params,
				new VisitorListHandler(jsonParserCompleteListener));
	}

	/**
	 * 班级相册 发布 postclass.do
	 * */
	public static void postclass(String classid, String uid,
			String username, String content, String schoolid, String picLists,
			String tagId, Long createtime,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("classid", classid);
		params.put("uid", uid);
		params.put("username", username);
		params.put("content", content);
		params.put("schoolid", schoolid);
		params.put("picLists", picLists);
		params.put("tagId", tagId);
		params.put("createtime", createtime);
		// Here tagId arrives as a String, while post and syncPost take it as a Long; createtime is
		// the only Long in this form.
		APPHttpClient.post(ConstantApiURL.albumspostclass, params, new ClassAlbumPublishHandler(
				jsonParserCompleteListener));
	}

	/**
	 * Posts a notice comment to the sendreview path under /v1/school with userid, noticeid,
	 * content and fileurlList. Its handler is CommentPostHandler, whereas album comments in
	 * commentpost use CommentPostAltHandler.
	 */
	public static void sendReview(String userid, String noticeid,
			String content, String fileurlList,
			JSONParserCompleteListener jsonLoadListener) {
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("noticeid", noticeid);
		params.put("content", content);
		params.put("fileurlList", fileurlList);
		APPHttpClient.post(ConstantApiURL.sendreview, params, new CommentPostHandler(
				jsonLoadListener));

	}

	/**
	 * 相册 （相册的发布）
	 * 
	 * @param childid
	 *            孩子id
	 * @param uid
	 *            用户id
	 * @param username
	 *            用户名
	 * @param familycode
	 *            家庭号
	 * @param content
	 *            相册描述
	 * @param height
	 *            当前相册所属孩子身高
	 * @param weight
	 *            当前相册所属孩子体重
	 * @param isopen
	 *            相册是否开放
	 * @param picLists
	 *            相册中所包含的图片（字符串数组，多个图片以逗号隔开）
	 * @param jsonParserCompleteListener
	 **/

	public static void post(Long childid, Long uid, String username,
			Long familycode, String content, Integer height, Integer weight,
			Integer isopen, String picLists, Long tagId, String taglist,
			Long createtime, Long cgid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("childid", childid);
		params.put("uid", uid);
		// post sends cgid, but syncPost does not.
		params.put("cgid", cgid);

		params.put("username", username);
		params.put("familycode", familycode);
		params.put("content", content);
		params.put("height", height);
		params.put("weight", weight);
		params.put("isopen", isopen);
		params.put("picLists", picLists);
		params.put("tagId", tagId);
		params.put("taglist", taglist);
		params.put("createtime", createtime);
		// taglist must be non-null, because toString() is called on it for this log line before
		// the request is issued.
		QQ360Log.e("", "------------------------打印打印："
				+ taglist.toString());

		// Sent with APPHttpClient.post and PostAlbumHandler; syncPost sends to the same albumspost
		// path through APPHttpClient.syncPost.
		APPHttpClient.post(ConstantApiURL.albumspost, params, new PostAlbumHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 相册同步发布 input： childid 孩子id uid 用户id schoolid 学校id classid 班级id
	 * username 用户名 familycode 家庭号 content 相册描述 height 当前相册所属孩子身高
	 * weight 当前相册所属孩子体重 isopen 相册是否开放 picLists
	 * 相册中所包含的图片（字符串数组，多个图片以逗号隔开） tagId 相册标签 output:
	 * JSONParserCompleteListener
	 * */
	public static void syncPost(Long childid, Long uid, String username,
			Long familycode, String schoolid, String classid, String content,
			Integer height, Integer weight, Integer isopen, String picLists,
			Long tagId, String taglist, Long createtime,
			JSONParserCompleteListener jsonParserCompleteListener) {
		// Builds the same form as post, minus cgid and plus schoolid and classid.
		RequestParams params = new RequestParams();
		params.put("childid", childid);
		params.put("uid", uid);
		params.put("schoolid", schoolid);
		params.put("classid", classid);
		params.put("username", username);
		params.put("familycode", familycode);
		params.put("content", content);
		params.put("height", height);
		params.put("weight", weight);
		params.put("isopen", isopen);
		params.put("picLists", picLists);
		params.put("tagId", tagId);
		params.put("taglist", taglist);
		params.put("createtime", createtime);
		QQ360Log.e("", "------------------------打印打印："
				+ taglist.toString());
		// Goes through APPHttpClient.syncPost, and the reply is handled by AlbumPostHandler rather
		// than PostAlbumHandler.
		APPHttpClient.syncPost(ConstantApiURL.albumspost, params, new AlbumPostHandler(
				jsonParserCompleteListener));
	}

	/**
	 * Sends the same keys to the same path as postclass, but through APPHttpClient.syncPost with a
	 * ClassAlbumSaveHandler.
	 */
	public static void syncPostclass(String classid, String uid,
			String username, String content, String schoolid, String picLists,
			String tagId, Long createtime,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("classid", classid);
		params.put("uid", uid);
		params.put("username", username);
		params.put("content", content);
		params.put("schoolid", schoolid);
		params.put("picLists", picLists);
		params.put("tagId", tagId);
		params.put("createtime", createtime);
		APPHttpClient.syncPost(ConstantApiURL.albumspostclass, params,
				new ClassAlbumSaveHandler(jsonParserCompleteListener));
	}

	/**
	 * 分享到班级相册 post 请求
	 * 
	 * @param classid
	 *            班级id
	 * @param albumsid
	 *            相册id
	 * @param familycode
	 *            家庭号id
	 * **/

	public static void shareToClassAlbums(String classid, String albumsid,
			String familycode,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		// The album id key here is albumsid, with an s, unlike the albumid key used by the other
		// album calls.
		params.put("albumsid", albumsid);
		params.put("classid", classid);
		params.put("familycode", familycode);
		APPHttpClient.post(ConstantApiURL.share_to_class_albums, params,
				new ShareToClassAlbumsHandler(jsonParserCompleteListener));
	}

	/**
	 * 删除相册评论 post
	 * 
	 * @param noticecommentid
	 *            评论id
	 * @param uid
	 *            用户id
	 * **/

	public static void deleteComment(String noticecommentid, String uid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		// Album comments are deleted through the notice comment path, keyed by noticecommentid
		// together with the acting uid.
		params.put("noticecommentid", noticecommentid);
		params.put("uid", uid);
		APPHttpClient.post(ConstantApiURL.deletecomment, params, new DeleteCommentHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 相册点赞(通过公告接口) post
	 * 
	 * @param uid
	 *            用户id
	 * @param noticeid
	 *            相册id
	 * **/

	public static void filelike(String uid, String noticeid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		// The album id is sent under the key noticeid, because this like goes to the notice like
		// path rather than to albumslike.
		params.put("noticeid", noticeid);
		APPHttpClient.post(ConstantApiURL.filelike, params, new LikeHandler(
				jsonParserCompleteListener));
	}

	/**
	 * 相册图片 标签 get
	 * */
	public static void tag(JSONParserCompleteListener jsonParserCompleteListener) {
		// No arguments are needed, so an empty RequestParams goes with the GET to albumstag.
		APPHttpClient.get(ConstantApiURL.albumstag, new RequestParams(),new AlbumTagHandler(jsonParserCompleteListener));
	}
	
}
