package cn.cyrenia.mcd.util;

import android.content.res.Resources;

/**
 * Screen helpers that need no Context.
 */
public class PublicUtil {

	/**
	 * dp to pixels for this device's screen.
	 */
	public static int dip2px(int dp) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
