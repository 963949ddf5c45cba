package cn.cyrenia.vertify.activity.tieba;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * Text helpers of the shop's screens.
 */
public class TBaseParam {

	/**
	 * The text in the given colour, with a picture at its start.
	 *
	 * @param width  the picture's width in dp
	 * @param height the picture's height in dp
	 */
	public static SpannableString getSpanStrStartPic(Context context, String text, int drawableId,
			int color, int width, int height) {
		SpannableString span = new SpannableString("  " + text);
		Drawable drawable = context.getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, PublicUtil.dip2px(width), PublicUtil.dip2px(height));
		span.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(color), 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}
}
