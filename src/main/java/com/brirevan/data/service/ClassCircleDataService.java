/*
 * Static entry points for school, class, article and album data, each forwarding to
 * SchoolClassApiManger or AlbumsApiManager. Plain lookups and actions pass the caller's listener
 * straight through. The read methods for teachers, class members, first album pages and first
 * article pages check a first-page file cache first. When it holds a non-empty list, they call the
 * listener at once with a success code and that list. The network request then still runs, through
 * a wrapper listener built from the cache key and the caller's listener, so a caller can get a
 * cached result before the network one. The save methods write lists back into that same cache.
 */
package com.brirevan.data.service;

import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.api.manager.SchoolClassApiManger;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.entity.Tb_Notice;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

public class ClassCircleDataService {
	
	/**
	 * 搜索学校
	 * @param keyword 搜索关键字
	 * @param listener
	 */
	public static void searchSchool(String keyword,final JSONParserCompleteListener listener){
		SchoolClassApiManger.schoolsearch(keyword, listener);
	}
	
	/**
	 * 获取默认(推荐)的学校列表信息
	 * @param schoolType 学校类型
	 * @param listener 回调
	 */
	public static void getRecommentSchools(final Constant.QQ360SchoolType schoolType,final JSONParserCompleteListener listener){
		SchoolClassApiManger.schoollist(schoolType, listener);
	}
	
	public static void getSchoolDetial(final String schoolId,JSONParserCompleteListener listener){
		SchoolClassApiManger.schooldetail(schoolId, listener);
	}
	
	/**
	 * 根据学校ID查询某个学校对应的班级信息
	 * @param schoolId 学校ID 
	 * @param listener 班级查询回调
	 */
	public static void getSchoolClassList(final String schoolId,JSONParserCompleteListener listener){
		SchoolClassApiManger.classList(schoolId, listener);
	}
	
	public static void getChildrenClassListByChildId(final String childId,JSONParserCompleteListener listener){
		SchoolClassApiManger.childclasslist(childId, listener);
	}
	
	public static void childrenApplyStatus(String childId,JSONParserCompleteListener listener){
		SchoolClassApiManger.applystatus(childId, listener);
	}
	
	/**
	 * 根据学校ID来获取学校老师信息
	 * @param schoolId 学校ID
	 * @param listener
	 */
	public static void getSchoolTeacher(String schoolId,JSONParserCompleteListener listener){
		// Teacher lists for schools and for classes share one cache type and are told apart only
		// by the id used as the key.
		List teacherInfoList = (List)ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTeacher, schoolId);
		// A null or empty cache skips the early callback, so the caller hears only from the
		// network request.
		if(teacherInfoList!=null&&teacherInfoList.size()>0){
			listener.ParserCompleteListener(new HttpResponseEntity(Constant.ResponseCode.ResponseCodeSuccess, "获取数据成功"), teacherInfoList);
		}
		// The request runs whether or not the cache hit, and the wrapper is given the school id as
		// well as the caller's listener.
		SchoolClassApiManger.schoolteacherlist(schoolId,new TeacherFirstPageCacheListener(schoolId,listener));
	}
	
	/**
	 * 根据班级ID来获取班级老师信息
	 * @param classId 班级ID
	 * @param listener
	 */
	public static void getClassTeacher(String classId,JSONParserCompleteListener listener){
		List teacherInfoList = (List)ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTeacher, classId);
		if(teacherInfoList!=null&&teacherInfoList.size()>0){
			listener.ParserCompleteListener(new HttpResponseEntity(Constant.ResponseCode.ResponseCodeSuccess, "获取数据成功"), teacherInfoList);
		}
		// Here the wrapper is TeacherFirstPageListener, keyed by classId, not the cache listener
		// used for schools.
		SchoolClassApiManger.classteacherlist(classId,new TeacherFirstPageListener(classId,listener));
	}
	
	/**
	 * 根据班级ID来获取学生信息
	 * @param classId 班级ID
	 * @param listener
	 */
	
	public static void getClassMenber(String classId,JSONParserCompleteListener listener){
		// Class members use their own cache type keyed by classId, the same key
		// saveClassMemberToFile writes.
		List<Tb_Class_student> classmateinfos = (List<Tb_Class_student>)ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeClassMember, classId);
		if(classmateinfos!=null&&classmateinfos.size()>0){
			listener.ParserCompleteListener(new HttpResponseEntity(Constant.ResponseCode.ResponseCodeSuccess, "获取数据成功"), classmateinfos);
		}
		SchoolClassApiManger.classstudentlist(classId,new ClassMemberFileListener(classId,listener));
	}
	
	public static void childApplyJoinClass(String childId,String schoolId,String classId,String reason,JSONParserCompleteListener listener){
		// The argument order differs from this method's: the API takes school, class and reason,
		// then the child id.
		SchoolClassApiManger.apply(schoolId, classId, reason, childId, listener);
	}
	
	
	public static void deleteArticle(String articleId,String userId,JSONParserCompleteListener listener){
		SchoolClassApiManger.deleteArticle(articleId, userId, listener);
	}
	
	/**
	 * 移除班级成员
	 * @param classId
	 * @param userId
	 * @param myUserId
	 * @param listener
	 */
	public static void removeMember(Long classId,Long userId,String myUserId,JSONParserCompleteListener listener){
		SchoolClassApiManger.removeMember(classId, userId, myUserId, listener);
	}
	
	public static void getJoinApplyList(String userId,String classId,JSONParserCompleteListener listener){
		SchoolClassApiManger.getApplyListByTeacher(userId, classId, listener);
	}
	
	public static void getReviewList(String id,JSONParserCompleteListener listener){
		// The review list goes through ReviewListListener, which is given the caller's listener.
		SchoolClassApiManger.reviewList(id, new ReviewListListener(listener));
	}
	
	public static void revocateJoinApply(final String applyId,String userId,JSONParserCompleteListener listener){
		SchoolClassApiManger.applyrevocation(applyId, userId, listener);
	}
	
	public static void getChildClassAlbums(String classId,String ownerId,String type,int currPage,JSONParserCompleteListener listener){
		//获取文件缓存信息
		if(currPage==1){
			// Only page 1 is read from the cache; for page 2 and on, the listener hears from the
			// network request alone.
			List<Tb_Albums> classAlbumList = (List<Tb_Albums>)ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeClassAlbums, classId);
			if(classAlbumList!=null&&classAlbumList.size()>0){
				listener.ParserCompleteListener(new HttpResponseEntity(Constant.ResponseCode.ResponseCodeSuccess, "获取数据成功"), classAlbumList);
			}
		}
		// currPage, classId and the listener all go to the wrapper, while ownerId and type go only
		// to the API call.
		AlbumsApiManager.classalbumlist(classId, currPage, ownerId, type, new ClassAlbumsFileListener(currPage,classId,listener));
	}
	
	public static void postArtilce(String userId,String classId,String title,String content,String imagUrls,String type,String extra,JSONParserCompleteListener listener){
		// The third API argument is always passed as an empty string.
		SchoolClassApiManger.postArticle(userId, classId, "", title, content, imagUrls, type, extra, listener);
	}
	
	public static void getArticleListByStudent(String uid,String currPage,String pageSize,JSONParserCompleteListener listener){
		Constant.QQ360LocalCacheType cacheType = null;
		// Integer.parseInt throws NumberFormatException for a non-numeric pageSize before any
		// cache read or request is made.
		if(Integer.parseInt(pageSize)==1){
			// When pageSize is 1, currPage is parsed as an article type code and mapped to one of
			// four cache types. For example, a code whose type is Notice selects the Notice cache
			// for this uid.
			Constant.QQ360ArticleType articleType = Constant.QQ360ArticleType.valueOf(Integer.parseInt(currPage));
			if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeNotice){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeNotice;
			}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeRecipe){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeRecipe;
			}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeTimetable){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTimetable;
			}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeWork){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeWork;
			}
			// If the type matches none of the four, cacheType stays null and is passed on
			// unchanged.
			List<Tb_Notice> noticeList = (List<Tb_Notice>)ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(), cacheType, uid);
			if(noticeList!=null&&noticeList.size()>0){
				listener.ParserCompleteListener(new HttpResponseEntity(Constant.ResponseCode.ResponseCodeSuccess, "获取数据成功"), noticeList);
			}
		}
		// The request always follows, with pageSize, currPage and uid handed to
		// ArticleFirstPageCacheListener.
		SchoolClassApiManger.getArticlelistByStudent(uid, currPage, pageSize, new ArticleFirstPageCacheListener(pageSize,currPage,uid,listener));
	}
	
	
	public static void getArticleListByTeacher(String uid,String currPage,String pageSize,JSONParserCompleteListener listener){
		Constant.QQ360LocalCacheType cacheType = null;
		// This is the same cache lookup as in the student variant; only the API call and the
		// wrapper class differ.
		if(Integer.parseInt(pageSize)==1){
			Constant.QQ360ArticleType articleType = Constant.QQ360ArticleType.valueOf(Integer.parseInt(currPage));
			if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeNotice){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeNotice;
			}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeRecipe){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeRecipe;
			}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeTimetable){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTimetable;
			}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeWork){
				cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeWork;
			}
			List<Tb_Notice> noticeList  = (List<Tb_Notice>)ObjectPresistenerUtils.readFirstPageCache(GlobalContext.getInstance(), cacheType, uid);
			if(noticeList!=null&&noticeList.size()>0){
				listener.ParserCompleteListener(new HttpResponseEntity(Constant.ResponseCode.ResponseCodeSuccess, "获取数据成功"), noticeList);
			}
		}
		// The teacher list is wrapped by ArticleListFileListener rather than
		// ArticleFirstPageCacheListener.
		SchoolClassApiManger.getArticlelistByTeacher(uid, currPage, pageSize, new ArticleListFileListener(pageSize,currPage,uid,listener));
	}
	
	//save the articleList to file.
	public static void saveArticleListToFile(String pageSize,String uid,List<Tb_Notice> noticeList){
		Constant.QQ360LocalCacheType cacheType = null;
		// The pageSize argument is parsed and read as an article type code to pick the cache; a
		// non-numeric value throws NumberFormatException.
		Constant.QQ360ArticleType articleType = Constant.QQ360ArticleType.valueOf(Integer.parseInt(pageSize));
		if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeNotice){
			cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeNotice;
		}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeRecipe){
			cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeRecipe;
		}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeTimetable){
			cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTimetable;
		}else if(articleType==Constant.QQ360ArticleType.QQ360ArticleTypeWork){
			cacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeWork;
		}
		// Entries are keyed by uid, the same key the article read methods use.
		ObjectPresistenerUtils.saveFirstPageData(GlobalContext.getInstance(), cacheType, uid, noticeList);
	}
	
	
	public static void saveClassMemberToFile(String classId,List<Tb_Class_student> classmateinfos){
		// The list is written under classId, the key getClassMenber reads with.
		ObjectPresistenerUtils.saveFirstPageData(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeClassMember, classId, classmateinfos);
	}
	
	public static void saveClassAlbumsToFile(String classId,List<Tb_Albums> classalbums){
		// Albums are keyed by classId with no page number, matching the page-1 lookup in
		// getChildClassAlbums.
		ObjectPresistenerUtils.saveFirstPageData(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeClassAlbums, classId, classalbums);
	}
	
}
