/*
 * Shows an app task's home page in a WebView above a download button, and sends both the button
 * and any download the page starts through AppTaskDownloads.downloadTask. The task travels in the
 * start intent as Gson JSON and is rebuilt in onCreate. The activity is its own AppTaskListener,
 * tracking clicks, download starts and installs under a fixed page prefix.
 */
package com.lordarex.apptask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.apptask.promo.AppTaskDownloads;
import com.lordarex.apptask.promo.TaskEventReporter;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libmars.activity.MartianActivity;

/**
 * Shows an app task's home page with a button that downloads its apk; a download the page itself
 * starts downloads the task from that link.
 */
public class AppTaskDownloadWebActivity extends MartianActivity implements AppTaskListener {
	private static final String INTENT_APP_TASK = "INTENT_APP_TASK";

	private AppTask appTask;

	public static void start(Activity activity, AppTask task) {
		Intent intent = new Intent(activity, AppTaskDownloadWebActivity.class);
		// Written with the same Gson instance that onCreate parses with, so the task arrives with
		// all its public fields.
		intent.putExtra(INTENT_APP_TASK, GsonUtils.getInstance().toJson(task));
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appTask = GsonUtils.getInstance().fromJson(getIntent().getStringExtra(INTENT_APP_TASK), AppTask.class);
		setTitle(appTask.title);

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links the page opens inside this WebView instead of handing
		// them to a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setDownloadListener(new android.webkit.DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				// The page's link replaces the task's downloadUrl before download(), so
				// downloadTask fetches the file the page offered.
				appTask.downloadUrl = url;
				download();
			}
		});
		webView.loadUrl(appTask.homepageUrl);

		Button downloadButton = new Button(this);
		downloadButton.setText("下载" + appTask.name);
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				download();
			}
		});
		// Without a download URL there is no button, but a download the page starts still goes
		// through the listener above.
		if (TextUtils.isEmpty(appTask.downloadUrl)) {
			downloadButton.setVisibility(View.GONE);
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 lets the WebView take all the height the button leaves.
		layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(downloadButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(layout);
	}

	private void download() {
		AppTaskDownloads.downloadTask(this, appTask, this);
	}

	@Override
	public void onTaskClicked(AppTask task) {
		TaskEventReporter.trackClick(this, "下载页 - " + task.name);
	}

	@Override
	public void onDownloadStarted(AppTask task) {
		showMessage("已开始下载" + task.name);
		TaskEventReporter.trackDownload(this, "下载页 - " + task.name);
	}

	@Override
	public void onInstalled(AppTask task) {
		TaskEventReporter.trackInstalled(this, task.packageName);
	}
}
