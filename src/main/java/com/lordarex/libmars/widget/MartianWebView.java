/*
 * Routes the WebView's page, chrome and download callbacks to a single optional listener, dropping
 * each callback while none is set. Both constructors run init, which turns JavaScript on and
 * installs a PageClient, a ChromeClient and a download listener. These are inner objects that read
 * the outer listener field at call time, so a listener set after construction takes effect at
 * once. A link load asks the listener twice, in order: shouldInterceptLoading first, then
 * shouldOverrideUrlLoading.
 */
package com.lordarex.libmars.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on that reports page loading, titles, progress, link clicks and
 * downloads to one listener.
 */
public class MartianWebView extends WebView {

    public interface OnPageStateChangedListener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);

        /**
         * Asked first for each link; true means the listener handled it.
         * extra is the hit-test extra of the element tapped, if any.
         */
        boolean shouldInterceptLoading(WebView view, String url, String extra);

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onDownloadStart(String url, String userAgent, String contentDisposition);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
    }

    /**
     * The one receiver of every callback below; while it is null each forwarder does nothing, and
     * links are left for the WebView to load itself.
     */
    private OnPageStateChangedListener listener;

    public MartianWebView(Context context) {
        super(context);
        init();
    }

    public MartianWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors so that each instance gets JavaScript and the forwarding clients
     * whichever constructor built it.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new PageClient());
        setWebChromeClient(new ChromeClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                if (listener != null) {
                    // Only url, userAgent and contentDisposition are passed on; the mime type and
                    // content length are dropped here.
                    listener.onDownloadStart(url, userAgent, contentDisposition);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns all forwarding off again.
     */
    public void setOnPageStateChangedListener(OnPageStateChangedListener listener) {
        this.listener = listener;
    }

    private class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) {
                listener.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null) {
                listener.onReceivedError(errorCode, description, failingUrl);
            }
        }

        /**
         * A true return stops the WebView from loading url itself; false lets it go on.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (listener == null) {
                return false;
            }
            // The hit-test result describes the element last tapped; when it is null the listener
            // gets a null extra rather than an exception.
            WebView.HitTestResult hit = view.getHitTestResult();
            if (listener.shouldInterceptLoading(view, url, hit == null ? null : hit.getExtra())) {
                return true;
            }
            // Reached only when the interceptor declined the link; this answer then decides
            // whether the WebView loads it.
            return listener.shouldOverrideUrlLoading(view, url);
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null) {
                listener.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (listener != null) {
                listener.onProgressChanged(view, newProgress);
            }
        }

        /**
         * Called by the WebView of Android 4.1-4.4 when a page asks for a file.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // The ValueCallback is handed over unchanged, so the listener is the side that must
            // deliver the chosen file's Uri to the page.
            if (listener != null) {
                listener.openFileChooser(uploadMsg, acceptType, capture);
            }
        }
    }
}
