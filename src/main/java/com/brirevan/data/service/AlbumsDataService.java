/*
 * Keeps one child's album list in memory and passes album requests on to AlbumsApiManager and
 * DiscoveryApiManager. The constructor fills the list from the first-page local cache for the
 * child. getChildrenAlbums then requests a page and hands this service to ChildAlbumsListener, so
 * server pages land in the same list that getAlbumsArrays returns. The static methods hold no
 * state: each passes its arguments on, and several wrap the caller's listener in an adapter so a
 * failure reaches the caller as an empty list.
 */
package com.brirevan.data.service;

import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.api.manager.DiscoveryApiManager;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Children_Total;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册数据：一个孩子的相册列表(合并各页，按AlbumsComparator排序)和统计，
 * 以及相册的点赞、评论、访客、标签、公开和分享等请求。
 */
public class AlbumsDataService {

	// 相册所属的孩子
	final Tb_Children children;

	// 已经加载的相册，ChildAlbumsListener把每页合并进来
	List<Tb_Albums> albums;

	// 相册统计，ChildrenTotalListener设置
	Tb_Children_Total childrenTotal;

	/**
	 * 先放入本地缓存的第一页相册，服务器的数据到达后再合并
	 */
	public AlbumsDataService(Tb_Children children) {
		this.children = children;
		this.albums = new ArrayList<Tb_Albums>();
		// The cache key is the child id as text, for example id 42 becomes "42", the same form
		// saveChildAlbumsToFile takes as its key. A null result means nothing was cached, and the
		// list stays empty until a page arrives.
		List<Tb_Albums> cached = (List<Tb_Albums>) ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(),
				Constant.QQ360LocalCacheType.QQ360LocalCacheTypeAlbums, children.getId() + "");
		if (cached != null) {
			albums.addAll(cached);
		}
	}

	/**
	 * Returns the live list, not a copy, so callers see pages merged later, and any change a
	 * caller makes also changes this service's list.
	 */
	public List<Tb_Albums> getAlbumsArrays() {
		return albums;
	}

	/**
	 * 获取孩子的相册(一页)，合并到getAlbumsArrays()中；自己孩子的第一页存到本地缓存
	 * @param childid 相册所属孩子的id
	 * @param childName 相册所属孩子的名字，记到每个相册上
	 * @param page 页码，从1开始
	 * @param isOwner 是否自己的孩子
	 * @param uid 当前登录用户的id
	 * @param vchildid 当前登录用户的孩子id(访客)
	 * @param type 相册类型
	 */
	public void getChildrenAlbums(String childid, String childName, int page, boolean isOwner, Long uid, Long vchildid,
			int type, JSONParserCompleteListener listener) {
		// Only the child's first class record supplies the school id; with a null or empty class
		// list the id stays null and is sent as null.
		Long schoolid = null;
		List<Tb_Class_student> classes = children.getClassStudentList();
		if (classes != null && !classes.isEmpty()) {
			schoolid = classes.get(0).getSchoolid();
		}
		// isOwner goes to the server as 1 or 0, and each Long id becomes text or stays null. The
		// page number, owner flag, child id and name also go to ChildAlbumsListener, which needs
		// them to merge and cache the result.
		AlbumsApiManager.childalbumlist(childid, isOwner ? 1 : 0, page,
				schoolid == null ? null : schoolid.toString(),
				uid == null ? null : uid.toString(),
				vchildid == null ? null : vchildid.toString(), type,
				new ChildAlbumsListener(this, page, isOwner, childid, childName, listener));
	}

	/**
	 * 获取孩子相册的统计数据(访问、点赞、评论数)
	 */
	public void getStatistics(String childid, JSONParserCompleteListener listener) {
		// Passing this service lets the listener store the statistics here as well as answer the
		// caller.
		AlbumsApiManager.statistics(childid, new ChildrenTotalListener(this, listener));
	}

	/**
	 * 相册点赞
	 * @param role 1 老师，0 家长
	 */
	public static void like(String albumid, String uid, String familycode, int role, JSONParserCompleteListener listener) {
		AlbumsApiManager.like(albumid, uid, familycode, role, listener);
	}

	/**
	 * 文章点赞
	 */
	public static void filelike(String uid, String noticeid, JSONParserCompleteListener listener) {
		AlbumsApiManager.filelike(uid, noticeid, listener);
	}

	/**
	 * 相册评论列表；失败时回调空列表
	 */
	public static void getAlbumCommentlist(String albumid, int page, JSONParserCompleteListener listener) {
		AlbumsApiManager.commentlist(albumid, page, new NullSafeListListener(listener));
	}

	/**
	 * 孩子最新的相册；失败时回调空列表
	 */
	public static void getChildrenLastestAlbums(String childid, JSONParserCompleteListener listener) {
		AlbumsApiManager.childlastestalbumlist(childid, new NonSuccessEmptyListListener(listener));
	}

	/**
	 * 亲亲秀(广场公开相册)。第一页先回调本地缓存，再请求服务器，第一页的结果按用户缓存。
	 */
	public static void getOpenAlbumsList(String userid, int schoolType, int page, JSONParserCompleteListener listener) {
		// Only page 1 reads the cache. A missing or empty cache gives no early callback, so the
		// caller hears only from the server.
		if (page == 1) {
			List<Tb_Albums> cached = (List<Tb_Albums>) ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(),
					Constant.QQ360LocalCacheType.QQ360LocalCacheTypeQQShow, userid);
			if (cached != null && cached.size() > 0) {
				// The cached list is reported with a success code, so callers handle it exactly
				// like a server result.
				listener.ParserCompleteListener(new HttpResponseEntity(Constant.ResponseCode.ResponseCodeSuccess, "获取数据成功"), cached);
			}
		}
		// This runs for every page, including page 1 after a cached callback, so a page-1 caller
		// can be called twice: first with cached data, then through QQShowFirstPageListener.
		DiscoveryApiManager.plazaAlbumsList(page, schoolType, new QQShowFirstPageListener(page, userid, listener));
	}

	/**
	 * 二级标签；失败时回调空列表
	 */
	public static void getTablist(String cgid, Constant.QQ360SchoolType schoolType, JSONParserCompleteListener listener) {
		AlbumsApiManager.getTagList(cgid, schoolType, new DefaultEmptyListListener(listener));
	}

	/**
	 * 相册标签；失败时回调空列表
	 */
	public static void getTagelist(JSONParserCompleteListener listener) {
		AlbumsApiManager.tag(new EmptyListOnFailListener(listener));
	}

	/**
	 * 一个相册的最新访客
	 */
	public static void lastvisitorlist(String albumid, String childid, String uid, String vchildid, int page,
			JSONParserCompleteListener listener) {
		AlbumsApiManager.lastvisitorlist(albumid, childid, uid, vchildid, page, new LatestVisitorListListener(listener));
	}

	/**
	 * 孩子全部相册的最新访客
	 */
	public static void totallastvisitorlist(String childid, JSONParserCompleteListener listener) {
		AlbumsApiManager.totallastvisitorlist(childid, new LatestVisitorLogListener(listener));
	}

	/**
	 * 设置相册公开或不公开
	 * @param tagId 公开时的标签id，-1 表示没有标签
	 */
	public static void setAlbumsOpen(String albumid, Constant.QQ360AblumsProperty property, int tagId,
			JSONParserCompleteListener listener) {
		// tagId is widened to Long, so -1 is sent as -1 rather than as null; the open or closed
		// setting is sent as property.value().
		AlbumsApiManager.setalbumsopen(albumid, property.value(), Long.valueOf(tagId), listener);
	}

	/**
	 * 把孩子的相册分享到班级相册
	 */
	public static void shareToClassAlbums(String albumId, String classId, String familycode, JSONParserCompleteListener listener) {
		// AlbumsApiManager takes the class id before the album id, the reverse of this method's
		// parameter order.
		AlbumsApiManager.shareToClassAlbums(classId, albumId, familycode, listener);
	}

	/**
	 * 孩子相册的第一页存到本地缓存
	 * @param key 孩子的id
	 */
	public static void saveChildAlbumsToFile(String key, List<Tb_Albums> albums) {
		// Writes under the same cache type the constructor reads, so the next service built for
		// that child starts with this list.
		ObjectPresistenerUtils.saveFirstPageData(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeAlbums, key, albums);
	}
}
