package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.cyrenia.ckj10754703.R;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * An ImageView that shows a picture from a URL, loaded by Picasso.
 */
public class RemoteImageView extends ImageView {

	public RemoteImageView(Context context) {
		super(context);
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		load(url).into(this);
	}

	/**
	 * @param radius the corners' radius in pixels
	 */
	public void setImageUrlRound(String url, int radius) {
		load(url).transform(new RoundTransform(radius)).into(this);
	}

	private RequestCreator load(String url) {
		return Picasso.with(getContext()).load(url)
				.placeholder(R.drawable.plug_def_loading).error(R.drawable.plug_def_loading);
	}
}
