// Stands in for the QQ share library (com.lordarex.libqq.QQAPIInstance): a share completes through its
// listener, posted on the main looper; the latest share is kept (getLastShare).
package com.lordarex.libqq;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class QQAPIInstance {

    public interface ShareListener {
        void onComplete();

        void onError(String message);

        void onCancel();
    }

    private static QQAPIInstance instance;

    private static String[] lastShare;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized QQAPIInstance getInstance() {
        if (instance == null) {
            instance = new QQAPIInstance();
        }
        return instance;
    }

    /** {title, text, pageUrl} of the latest QQ or Qzone share, or null. */
    public static String[] getLastShare() {
        return lastShare;
    }

    public void startQQShare(Activity activity, String title, String pageUrl, String pictureUrl, String text, final ShareListener listener) {
        lastShare = new String[]{title, text, pageUrl};
        handler.post(() -> listener.onComplete());
    }

    public void startQzoneShare(Activity activity, String title, String text, String pageUrl, ArrayList<String> pictureUrls, final ShareListener listener) {
        lastShare = new String[]{title, text, pageUrl};
        handler.post(() -> listener.onComplete());
    }
}
