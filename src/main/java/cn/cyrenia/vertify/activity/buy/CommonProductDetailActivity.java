package cn.cyrenia.vertify.activity.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The product detail screen. Its extras carry the product's "id"; what it shows comes from the
 * shop's server, which is not part of this project.
 */
public class CommonProductDetailActivity extends Activity {

	/**
	 * Starts the screen with the bundle as its extras.
	 */
	public static void comeIn(Context context, Bundle bundle) {
		Intent intent = new Intent(context, CommonProductDetailActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
