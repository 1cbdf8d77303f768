/*
 * Static adapters for album, comment, tag, visitor and statistics endpoints, each passing the
 * response to ResponseEnvelope with its target type. List endpoints use deliverList with a
 * TypeToken subclass that names the element type. statistics uses deliverObject. Posting, liking,
 * deleting, opening and sharing use deliverMessage, so their listeners get only the ret/msg entity
 * plus any raw data. Nothing is stored between calls, so the methods can be called in any order.
 */
package com.brirevan.json.dataparser;

import com.brirevan.entity.Tb_Children_Total;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 相册接口的返回数据解析(返回格式见AccountApiDataParser)
 */
public class AlbumsApiDataParser {

	/**
	 * 个人相册(也用于广场相册) → List&lt;Tb_Albums&gt;
	 */
	public static void childalbumlist(JSONObject response, JSONParserCompleteListener listener) {
		// On success with no data the listener gets an empty list, not null; null only ever means
		// a failed ret or unparsable content.
		ResponseEnvelope.deliverList(response, new AlbumsListToken().getType(), listener);
	}

	/**
	 * 个人最新相册 → List&lt;Tb_Albums&gt;
	 */
	public static void childlastestalbumlist(JSONObject response, JSONParserCompleteListener listener) {
		// LatestAlbumsListToken gives the same List<Tb_Albums> type, so these elements have
		// exactly the shape of childalbumlist's.
		ResponseEnvelope.deliverList(response, new LatestAlbumsListToken().getType(), listener);
	}

	/**
	 * 公开相册 → List&lt;Tb_Albums&gt;
	 */
	public static void lastopenlist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new OpenAlbumsListToken().getType(), listener);
	}

	/**
	 * 班级相册 → List&lt;Tb_Albums&gt;
	 */
	public static void classalbumlist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new ClassAlbumsListToken().getType(), listener);
	}

	/**
	 * 相册评论列表 → List&lt;Tb_Albums_Comment&gt;
	 */
	public static void commentlist(JSONObject response, JSONParserCompleteListener listener) {
		// The elements are Tb_Albums_Comment, filled by field name, so a JSON key must match a
		// name such as reciverid exactly.
		ResponseEnvelope.deliverList(response, new AlbumsCommentListToken().getType(), listener);
	}

	/**
	 * 发表评论(相册评论和文章评论共用)
	 */
	public static void commentpost(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void setalbumsopen(JSONObject response, JSONParserCompleteListener listener) {
		// Success is read only from ret; any data the server sends back is passed through
		// unparsed.
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 点赞(相册和文章共用)
	 */
	public static void like(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void delete(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void deleteComment(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 相册统计 → Tb_Children_Total
	 */
	public static void statistics(JSONObject response, JSONParserCompleteListener listener) {
		// Array data is accepted and its first element used. An empty array or missing data gives
		// a Tb_Children_Total with every count null, so callers must check before unboxing.
		ResponseEnvelope.deliverObject(response, Tb_Children_Total.class, new ChildrenTotalListToken().getType(), listener);
	}

	/**
	 * 一个相册的最新访客 → List&lt;Tb_Children_Visitor&gt;
	 */
	public static void lastvisitorlist(JSONObject response, JSONParserCompleteListener listener) {
		// The single-album and all-albums lists share Tb_Children_Visitor, where a missing
		// createtime becomes 0 because that field is a primitive long.
		ResponseEnvelope.deliverList(response, new ChildrenVisitorListToken().getType(), listener);
	}

	/**
	 * 全部相册的最新访客 → List&lt;Tb_Children_Visitor&gt;
	 */
	public static void totallastvisitorlist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new TotalVisitorListToken().getType(), listener);
	}

	public static void post(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void postclass(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void sharetoClassAlbums(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 二级标签 → List&lt;Tb_TagTwo&gt;
	 */
	public static void getTagList(JSONObject response, JSONParserCompleteListener listener) {
		// Second-level tags are parsed into Tb_TagTwo, separate from tag()'s Tb_Tag even though
		// both hold an id and tagname.
		ResponseEnvelope.deliverList(response, new TagTwoListToken().getType(), listener);
	}

	/**
	 * 相册标签 → List&lt;Tb_Tag&gt;
	 */
	public static void tag(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new TagListToken().getType(), listener);
	}

	/**
	 * 文章评论列表 → List&lt;Tb_Notice_Comment&gt;
	 */
	public static void reviewList(JSONObject response, JSONParserCompleteListener listener) {
		// Notice comments arrive as Tb_Notice_Comment, whose fileurlList stays the raw string from
		// the response.
		ResponseEnvelope.deliverList(response, new NoticeCommentListToken().getType(), listener);
	}
}
