/*
 * Shows one picture full screen: the URL that the URL_POSITION index picks from the extras' "url"
 * list. The other keys are declared here but not read.
 */
package cn.cyrenia.vertify.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Shows a comment's picture large: the one at URL_POSITION of the "url" list.
 */
public class ShowJpgsActivity extends Activity {
	public static final String URL_POSITION = "url_position";
	public static final String NAME_COMM = "name_comm";
	public static final String NAME_MEMBER = "name_member";
	public static final String NAME_MEMBER_HEAD_URL = "name_member_head_url";
	public static final String NAME_COMM_TIME = "name_comm_time";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RemoteImageView picture = new RemoteImageView(this);
		setContentView(picture);
		Bundle extras = getIntent().getExtras();
		// This fails if the extras or the list are missing or the index is out of range. A missing
		// index reads as 0.
		picture.setImageUrl(extras.getStringArrayList("url").get(extras.getInt(URL_POSITION)));
	}
}
