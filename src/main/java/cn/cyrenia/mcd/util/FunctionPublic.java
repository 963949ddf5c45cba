package cn.cyrenia.mcd.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Small helpers shared by the screens and adapters.
 */
public class FunctionPublic {

	/**
	 * The whole number in the text, or 0 for a text that is no whole number.
	 */
	public static int str2int(String str) {
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * @param color hex digits without '#', e.g. "999999"
	 */
	public static void setTextColor(TextView textView, String color) {
		textView.setTextColor(Color.parseColor("#" + color));
	}

	/**
	 * @param color a colour with '#', e.g. "#f4f4f4"
	 */
	public static void setBackgroundColor(String color, View view) {
		view.setBackgroundColor(Color.parseColor(color));
	}
}
