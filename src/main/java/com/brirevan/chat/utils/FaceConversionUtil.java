/*
 * Turns bracketed names in text into inline image spans, using a table read from the raw emoji
 * resource, one "[name],drawable" pair per line. It also splits the emojis into pages of 20 for
 * the emoji panel, each with a delete key at the end. A single lazily created instance holds the
 * map and the pages. getFileText must run before getExpressionString can find any emoji. Loading
 * builds new collections, then assigns both fields, so readers see either the old pair or the new
 * one, never a half-built map.
 */
package com.brirevan.chat.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.qq360.im.R;
import com.brirevan.chat.entity.ChatEmoji;
import com.brirevan.common.utils.QQ360Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情转换工具：读取表情文件（res/raw/emoji，每行"[表情名],图片名"），
 * 把文字中的"[表情名]"显示为表情图片，并把表情分页供表情面板使用
 */
public class FaceConversionUtil {
	private static final String TAG = "FaceConversionUtil";
	/** 每页表情数，加上删除键正好3行7列 */
	private static final int PAGE_SIZE = 20;
	/** 表情在文字中的显示大小(dp) */
	private static final int FACE_SIZE_DP = 20;
	/**
	 * Matches a bracketed run with no brackets inside, so "[[smile]]" yields "[smile]". Text with
	 * no known name stays plain.
	 */
	private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

	private static FaceConversionUtil instance;

	/** 表情文字与图片资源ID的对应 */
	private volatile Map<String, Integer> emojiMap = new HashMap<String, Integer>();
	/** 分页后的表情，每页末尾为删除键 */
	public volatile List<List<ChatEmoji>> emojiLists = new ArrayList<List<ChatEmoji>>();

	private FaceConversionUtil() {
	}

	/**
	 * Synchronized, so threads that call it together still get one instance.
	 */
	public static synchronized FaceConversionUtil getInstace() {
		if (instance == null) {
			instance = new FaceConversionUtil();
		}
		return instance;
	}

	/**
	 * 把文字中的表情文字转为表情图片
	 * 
	 * @param context
	 *            上下文
	 * @param str
	 *            含有"[表情名]"的文字
	 */
	public SpannableString getExpressionString(Context context, String str) {
		// A null string becomes an empty one, so callers always get a SpannableString.
		SpannableString spannableString = new SpannableString(str == null ? "" : str);
		Matcher matcher = FACE_PATTERN.matcher(spannableString);
		// The field is read once into a local, so one pass uses a single map even if loading
		// replaces it halfway.
		Map<String, Integer> faces = emojiMap;
		while (matcher.find()) {
			Integer resId = faces.get(matcher.group());
			if (resId != null) {
				spannableString.setSpan(createFaceSpan(context, resId), matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	/**
	 * 生成一个显示为表情图片的表情文字，用于添加到输入框
	 * 
	 * @param context
	 *            上下文
	 * @param imgId
	 *            表情图片资源ID
	 * @param character
	 *            表情文字
	 */
	public SpannableString addFace(Context context, int imgId, String character) {
		SpannableString spannableString = new SpannableString(character);
		// The image covers the whole text. When the text is cut, copied or sent, the bracketed
		// name stays and the picture is only how it looks.
		spannableString.setSpan(createFaceSpan(context, imgId), 0, character.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * 读取表情文件，生成表情对应表和表情分页；已读取过时不再读取
	 */
	public void getFileText(Context context) {
		// Having pages counts as loaded. A file with no usable line leaves the pages empty, so the
		// next call reads it again.
		if (!emojiLists.isEmpty()) {
			return;
		}
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.emoji),
					"UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			QQ360Log.e(TAG, "读取表情文件失败：" + e.toString());
			// On a read error both fields keep their old values, and nothing is half-parsed.
			return;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		// Parsing happens only after the reader is closed, with all lines already in memory.
		parseData(lines, context);
	}

	/**
	 * 解析表情文件的各行
	 */
	private void parseData(List<String> lines, Context context) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		List<ChatEmoji> emojis = new ArrayList<ChatEmoji>();
		for (String line : lines) {
			String[] parts = line.trim().split(",");
			// split(",") means a line with a comma in the name, or with no comma, is skipped
			// instead of guessed at.
			if (parts.length != 2) {
				continue;
			}
			String character = parts[0].trim();
			String faceName = parts[1].trim();
			int resId = context.getResources().getIdentifier(faceName, "drawable", context.getPackageName());
			// getIdentifier gives 0 when there is no such drawable. Such lines are logged and left
			// out of both the map and the pages.
			if (resId == 0) {
				QQ360Log.e(TAG, "找不到表情图片：" + faceName);
				continue;
			}
			// A repeated name keeps the last line's drawable in the map but adds a second page
			// entry.
			map.put(character, resId);
			ChatEmoji emoji = new ChatEmoji();
			emoji.setId(resId);
			emoji.setCharacter(character);
			emoji.setFaceName(faceName);
			emojis.add(emoji);
		}
		List<List<ChatEmoji>> pages = new ArrayList<List<ChatEmoji>>();
		// Rounds up, so 45 emojis give (45 + 19) / 20 = 3 pages, and none give 0 pages.
		int pageCount = (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		for (int i = 0; i < pageCount; i++) {
			pages.add(getPage(emojis, i));
		}
		// The map is assigned first, so once getFileText sees pages, the matching map is already
		// there.
		emojiMap = map;
		emojiLists = pages;
	}

	/**
	 * 取一页表情：不足一页用空格补齐，末尾加删除键
	 */
	private List<ChatEmoji> getPage(List<ChatEmoji> emojis, int page) {
		int start = page * PAGE_SIZE;
		int end = Math.min(start + PAGE_SIZE, emojis.size());
		// The page is copied out of the list, not a view of it, so padding does not change the
		// full list.
		List<ChatEmoji> list = new ArrayList<ChatEmoji>(emojis.subList(start, end));
		// For example, page 3 of 45 emojis holds 5 emojis and 15 blanks, then the delete key: 21
		// entries, one 3 by 7 grid.
		while (list.size() < PAGE_SIZE) {
			ChatEmoji blank = new ChatEmoji();
			blank.setCharacter("");
			list.add(blank);
		}
		ChatEmoji delete = new ChatEmoji();
		delete.setId(R.drawable.face_del_icon);
		delete.setCharacter("");
		list.add(delete);
		return list;
	}

	private ImageSpan createFaceSpan(Context context, int resId) {
		Drawable drawable = context.getResources().getDrawable(resId);
		// Converts dp to pixels, rounded: at density 1.5, 20 × 1.5 + 0.5 = 30.5 gives 30 px, and
		// at 2.0 it gives 40 px.
		int size = (int) (FACE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
		// Without bounds a drawable draws at zero size, so every span gets the same square.
		drawable.setBounds(0, 0, size, size);
		return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
	}
}
