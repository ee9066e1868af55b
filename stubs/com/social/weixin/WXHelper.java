// Stands in for the WeChat SDK helper com.social.weixin.WXHelper: a login answers with a fresh auth
// code (which the server replacement registers), a share completes; answers are posted on the main looper.
package com.social.weixin;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WXHelper {

    public interface LoginListener {
        void onLoginSuccess(String code);

        void onLoginCancelled();

        void onLoginFailed(String message);
    }

    public interface ShareListener {
        void onShareStart();

        void onShareCancelled();

        void onShareSuccess();

        void onShareError(String message);
    }

    private static WXHelper instance;

    private static String[] lastShare;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized WXHelper getInstance() {
        if (instance == null) {
            instance = new WXHelper();
        }
        return instance;
    }

    public void login(final LoginListener listener) {
        final String code = "wxcode-" + UUID.randomUUID();
        handler.post(() -> listener.onLoginSuccess(code));
    }

    public void shareWebpage(String title, String text, String link, final ShareListener listener) {
        lastShare = new String[]{title, text, link};
        handler.post(() -> {
            listener.onShareStart();
            listener.onShareSuccess();
        });
    }

    /** {title, text, link} of the latest share, or null. */
    public static String[] getLastShare() {
        return lastShare;
    }
}
