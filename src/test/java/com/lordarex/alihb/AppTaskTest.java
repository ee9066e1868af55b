/*
 * Tests the app-promotion tasks started from the ads screen. For an app that is not installed, the
 * task opens a download page whose button asks for confirmation before a DownloadManager request
 * and a DownloadRecords entry are made. A direct task on Wi-Fi downloads at once with no dialog or
 * page, and once its package has a launcher activity the same task opens that app instead.
 * Downloads are counted on the shadow of the system DownloadManager, and a listener records the
 * order of the callbacks.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.fragment.WXAppTaskFragment;
import com.lordarex.apptask.AppTaskDownloadWebActivity;
import com.lordarex.apptask.DownloadRecords;
import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.apptask.promo.AppTaskDownloads;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AppTaskTest extends ServerTestBase {

    /**
     * Each call returns the application's DownloadManager service, whose shadow collects every
     * request made during the test, so counts can be compared before and after a step.
     */
    private static DownloadManager downloads() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Test
    public void uninstalledTaskOpensItsPageWhoseButtonDownloadsAfterConfirm() throws Exception {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        WXAppTaskFragment tasks = (WXAppTaskFragment) ads.getSupportFragmentManager().findFragmentById(R.id.frag_app_tasks);
        // The fragment fills its list asynchronously; the test waits until the adapter exists and
        // holds both task rows before clicking.
        await(() -> tasks.getListAdapter() != null && tasks.getListAdapter().getCount() == 2);
        ListView list = tasks.getListView();
        // performItemClick needs a view for the row, so row 0 is built through the adapter and
        // clicked at position 0 with id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent page = shadowOf(ads).getNextStartedActivity();
        assertEquals(AppTaskDownloadWebActivity.class.getName(), page.getComponent().getClassName());
        AppTaskDownloadWebActivity web = Robolectric.buildActivity(AppTaskDownloadWebActivity.class, page).setup().get();
        assertEquals("小说阅读器", web.getTitle().toString());
        // The page layout is the first child of android.R.id.content, and its child at index 1 is
        // the download button; it is found by position because no id is used.
        ViewGroup content = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        // The click only opens the confirm dialog, so no download request exists yet.
        assertEquals(0, shadowOf(downloads()).getRequestCount());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted before the requests are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(downloads()).getRequestCount());
        assertEquals("http://203.0.113.10:8000/alihb/apps/reader.apk",
                shadowOf(shadowOf(downloads()).getRequest(0)).getUri().toString());
        assertTrue(DownloadRecords.hasRecord(web, "com.lordarex.demo.reader"));
        assertEquals("已开始下载demo_reader", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void directTaskDownloadsAtOnceOnWifiAndInstalledTaskOpensItsApp() throws Exception {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // Marks a connected Wi-Fi network as active, the condition under which the direct task is
        // expected to download without asking.
        shadowOf((ConnectivityManager) ads.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        AppTask task = new AppTask();
        task.name = "demo_direct";
        task.packageName = "com.lordarex.demo.direct";
        task.downloadUrl = "http://203.0.113.10:8000/alihb/apps/direct.apk";
        task.downloadDirectly = true;
        task.downloadHint = false;
        // calls keeps the callbacks in the order they fire: the first start must give exactly
        // clicked then started.
        final List<String> calls = new ArrayList<String>();
        AppTaskListener listener = new AppTaskListener() {
            public void onTaskClicked(AppTask t) { calls.add("clicked"); }
            public void onDownloadStarted(AppTask t) { calls.add("started"); }
            public void onInstalled(AppTask t) { calls.add("installed"); }
        };

        AppTaskDownloads.startTask(ads, task, listener);
        // No dialog and no page are opened, so request 0 is the direct download itself.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(ads).getNextStartedActivity());
        assertEquals(task.downloadUrl, shadowOf(shadowOf(downloads()).getRequest(0)).getUri().toString());
        assertTrue(DownloadRecords.hasRecord(ads, task.packageName));
        assertEquals("[clicked, started]", calls.toString());

        // A launcher activity registered for the package lets the PackageManager resolve
        // ACTION_MAIN with CATEGORY_LAUNCHER for it, which makes the app look installed.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = task.packageName;
        launcher.activityInfo.name = task.packageName + ".Main";
        shadowOf(ads.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(task.packageName), launcher);
        AppTaskDownloads.startTask(ads, task, listener);
        assertEquals(task.packageName, shadowOf(ads).getNextStartedActivity().getComponent().getPackageName());
        // The count stays at 1, so the second start launched the app and did not download it
        // again.
        assertEquals(1, shadowOf(downloads()).getRequestCount());
    }
}
