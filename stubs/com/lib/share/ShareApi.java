// Stands in for the share library com.lib.share.ShareApi; its shares go to the WeChat stand-in
// WeixinManager, where they complete.
package com.lib.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.base.weixin.WeixinManager;

import java.util.List;

public class ShareApi {

    private static ShareApi instance;

    public static synchronized ShareApi getInstance() {
        if (instance == null) {
            instance = new ShareApi();
        }
        return instance;
    }

    public void shareWebpageToFriends(String title, String text, String link, int iconRes, WeixinManager.ShareListener listener) {
        WeixinManager.getInstance().share(title, text, link, false, listener);
    }

    public void shareWebpageToCircle(String title, String text, String link, int iconRes, WeixinManager.ShareListener listener) {
        WeixinManager.getInstance().share(title, text, link, true, listener);
    }

    public void shareImage(String title, String text, Bitmap bitmap) {
        WeixinManager.getInstance().share(title, text, null, true, null);
    }

    public void shareImages(Activity activity, String text, List<String> picturePaths) {
        WeixinManager.getInstance().share(null, text, null, true, null);
    }
}
