package cn.cyrenia.mcd.util.more;

/**
 * Text helpers.
 */
public class StringUtil {

	/**
	 * False for null and for an empty text.
	 */
	public static boolean isNotNull(String str) {
		return str != null && str.length() > 0;
	}
}
