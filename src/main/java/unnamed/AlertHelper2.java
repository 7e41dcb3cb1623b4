/*
 * Tries to open an ad URL through an ACTION_VIEW intent; when parsing or starting that intent
 * throws, it logs the error and opens AdActivity with the URL instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.m104.AdActivity;

public class AlertHelper2 {

	public static void openAd(final Context context, final String url, final String title) {
		try {
			final Uri uri = Uri.parse(url);
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
			e.printStackTrace();
			openAdActivity(context, url, title);
		}
	}
	
	private static void openAdActivity(final Context context, final String url, final String title) {
		final Intent intent = new Intent(context, AdActivity.class);
		intent.putExtra("myAdFullUrl", url);
		// The title extra is added only when the title is not empty.
		if (!StringUtils.isEmpty(title)) {
			intent.putExtra("myAdTitle", title);
		}
		context.startActivity(intent);
	}
}
