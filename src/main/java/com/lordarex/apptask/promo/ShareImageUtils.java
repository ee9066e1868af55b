package com.lordarex.apptask.promo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ShareImageUtils {

	/**
	 * A picture of the activity's window as it is shown now, or null before it is laid out.
	 */
	public static Bitmap getShareImage(Activity activity) {
		View view = activity.getWindow().getDecorView();
		if (view.getWidth() == 0 || view.getHeight() == 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
