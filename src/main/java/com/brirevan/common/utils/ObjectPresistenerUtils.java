/*
 * Keeps objects between runs by Java serialization. Each save method writes one object to a file
 * whose name is a fixed prefix plus a key, in an "objects" folder under the app's private files
 * directory. readFirstPageCache and readLastLoginUser read those files back. All list arguments
 * are first copied into an ArrayList, so every element must itself be serializable. Save and read
 * go through file(), so the same type and key always resolve to the same file. Failures are only
 * logged: writes return silently and reads return null.
 */
package com.brirevan.common.utils;

import android.content.Context;

import com.brirevan.common.Constant;
import com.brirevan.entity.UserEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 对象持久化：把首页数据、上次登录的用户、孩子、班级信息序列化到应用私有目录下的文件，供离线时显示
 */
public class ObjectPresistenerUtils {

	private static final String DIR_NAME = "objects";

	/**
	 * 读取某类首页数据的缓存
	 * 
	 * @return 缓存的对象；没有缓存或读取失败时为 null
	 */
	public static Object readFirstPageCache(Context context, Constant.QQ360LocalCacheType type, String key) {
		return readObject(context, firstPageFileName(type, key));
	}

	/**
	 * 保存某类首页数据
	 */
	public static void saveFirstPageData(Context context, Constant.QQ360LocalCacheType type, String key, List list) {
		// Overwrites any earlier cache for the same type and key. A null list is written as null,
		// which a later read returns just like a missing file.
		writeObject(context, firstPageFileName(type, key), copy(list));
	}

	/**
	 * 保存上次登录的用户
	 */
	public static void saveLastLoginUser(Context context, UserEntity user) {
		writeObject(context, "last_login_user", user);
	}

	/**
	 * 读取上次登录的用户
	 * 
	 * @return 保存的用户；没有保存或读取失败时为 null
	 */
	public static UserEntity readLastLoginUser(Context context) {
		Object user = readObject(context, "last_login_user");
		// A file holding another type, or null, yields null rather than a ClassCastException.
		return user instanceof UserEntity ? (UserEntity) user : null;
	}

	/**
	 * 保存上次登录用户的孩子列表
	 */
	public static void saveLastLoginUserChildren(Context context, String uid, List children) {
		// The uid is part of the file name, so each user keeps a separate children list.
		writeObject(context, "last_login_children_" + uid, copy(children));
	}

	/**
	 * 保存孩子所在的班级信息
	 */
	public static void saveLastChildClass(Context context, String childId, List classes) {
		writeObject(context, "last_child_class_" + childId, copy(classes));
	}

	/**
	 * 保存老师所带的班级信息
	 */
	public static void saveLastTeacherClasses(Context context, String uid, List classes) {
		writeObject(context, "last_teacher_classes_" + uid, copy(classes));
	}

	/**
	 * ArrayList is Serializable whatever List implementation the caller passed; null stays null.
	 */
	private static ArrayList copy(List list) {
		return list == null ? null : new ArrayList(list);
	}

	private static String firstPageFileName(Constant.QQ360LocalCacheType type, String key) {
		String prefix;
		// CacheTypeSwitchMap maps each enum constant to a case number, and types without a case
		// fall back to the constant's name. Example: a type mapped to 4 with key "u1" gives
		// "first_page_notice_u1".
		switch (CacheTypeSwitchMap.SWITCH_MAP[type.ordinal()]) {
		case 1:
			prefix = "albums";
			break;
		case 2:
			prefix = "class_albums";
			break;
		case 3:
			prefix = "class_member";
			break;
		case 4:
			prefix = "notice";
			break;
		case 5:
			prefix = "timetable";
			break;
		case 6:
			prefix = "work";
			break;
		case 7:
			prefix = "recipe";
			break;
		case 8:
			prefix = "qqshow";
			break;
		case 9:
			prefix = "teacher";
			break;
		default:
			prefix = type.name();
			break;
		}
		return "first_page_" + prefix + "_" + key;
	}

	/**
	 * Resolves the name inside filesDir/objects and creates the folder on first use. Example:
	 * "last_child_class_a/b" becomes "last_child_class_a_b".
	 */
	private static File file(Context context, String name) {
		File dir = new File(context.getFilesDir(), DIR_NAME);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// 名字里只留字母、数字、下划线和减号，键值不能指到目录外
		return new File(dir, name.replaceAll("[^A-Za-z0-9_\\-]", "_"));
	}

	private static void writeObject(Context context, String name, Object object) {
		ObjectOutputStream out = null;
		try {
			// FileOutputStream truncates an existing file, so each save replaces the previous
			// object completely.
			out = new ObjectOutputStream(new FileOutputStream(file(context, name)));
			out.writeObject(object);
			out.flush();
		} catch (IOException e) {
			// A non-serializable element also lands here as an IOException; the caller gets no
			// signal either way.
			QQ360Log.e("ObjectPresistenerUtils", "保存" + name + "失败：" + e.toString());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private static Object readObject(Context context, String name) {
		File file = file(context, name);
		// A file that was never saved returns null without logging.
		if (!file.isFile()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		} catch (Exception e) {
			QQ360Log.e("ObjectPresistenerUtils", "读取" + name + "失败：" + e.toString());
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
