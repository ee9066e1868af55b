/*
 * Shows a screen whose only content is a WebView built in code. startWebViewActivity puts the URL
 * and the download-list flag into the intent, and onCreate reads them back and loads the page. The
 * page title is copied into the screen title. Each download goes to DownloadUtils, and a toast
 * names the target path. Back steps through the page history before it leaves the screen.
 */
package com.lordarex.libmars.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordarex.libmars.utils.DownloadUtils;

/**
 * Shows one web page. Links open in the same view; a download goes to the DownloadManager, listed
 * in the system's download list when showDownloads is set.
 */
public class WebViewActivity extends MartianActivity {

    public static final String INTENT_URL = "INTENT_URL";
    public static final String INTENT_SHOW_DOWNLOADS = "INTENT_SHOW_DOWNLOADS";

    private WebView webView;

    public static void startWebViewActivity(Activity activity, String url, boolean showDownloads) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_SHOW_DOWNLOADS, showDownloads);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // The action bar's up button finishes the screen at once, while Back first walks the page
        // history.
        setHomeBackEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this view instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        // The flag is read once here and captured by the listener; a launch without the extra
        // lists downloads in the download list, as if true had been passed.
        final boolean showDownloads = getBooleanExtra(INTENT_SHOW_DOWNLOADS, true);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                DownloadUtils.startDownload(WebViewActivity.this, url, userAgent, contentDisposition,
                        new DownloadUtils.OnDownloadStartedListener() {
                            @Override
                            public void onDownloadStarted(String url, String filePath) {
                                // The path is where DownloadUtils asked for the file to be saved.
                                // It is reported as soon as the download is queued, before any
                                // bytes arrive.
                                showMessage("已开始下载" + filePath);
                            }
                        }, showDownloads);
            }
        });
        webView.loadUrl(getStringExtra(INTENT_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
