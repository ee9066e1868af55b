/*
 * Click handler for the Weixin circle button of the callback share menu. It closes the menu and
 * records the channel. Then it either saves the bitmap and shares it as an image, or, when there
 * is no bitmap, shares the title, text and url as a web page. In both paths the caller's callback
 * runs after the share call returns.
 */
package com.lordarex.apptask.promo;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

final class CircleShareWithCallbackClick implements View.OnClickListener {
	final PopupWindow popupWindow;
	final MartianActivity activity ;
	final Bitmap bitmap;
	final ShareHelper.ShareCallback callback;
	final String shareText;
	final String shareTitle;
	final String shareUrl;

	CircleShareWithCallbackClick(PopupWindow popupWindow, MartianActivity activity , Bitmap bitmap, String shareText, 
			ShareHelper.ShareCallback callback, String shareTitle, String shareUrl) {
		this.popupWindow = popupWindow;
		this.activity = activity ;
		this.bitmap = bitmap;
		this.shareText = shareText; 
		this.callback = callback;
		this.shareTitle = shareTitle;
		this.shareUrl = shareUrl;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		ShareHelper.reportShareChannel(activity, "weixin_share");
		if(bitmap != null) {
			// Save the bitmap to external storage and share the saved file
			String imageFolder = Environment.getExternalStorageDirectory() + File.separator + "ttimage" + File.separator;
			List<String> imagePaths = new LinkedList<String>();
			String imagePath = "";
			try {
				imagePath = BitmapFileSaver.saveBitmap(bitmap, imageFolder, "ttshare.png");
			} catch (IOException e) {
				activity.showMessage("保存分享图片失败");
			}
			// If saving throws (the user is told) or yields an empty path, the list stays empty.
			// Then nothing is shared and onShare is not called.
			if(!TextUtils.isEmpty(imagePath)){
				imagePaths.add(imagePath);
			}
			if(imagePaths != null && imagePaths.size() > 0) {
				ShareHelper.shareImages(activity, shareText, imagePaths);
				callback.onShare();
			}
		} else {
			// Without a bitmap, onShare is called right after the web page share is started and
			// does not depend on its outcome.
			ShareHelper.shareWeixinCircle(activity, shareTitle, shareText,
					shareUrl);
			callback.onShare();
		}
	}
}
