/*
 * Starts, confirms and installs APK downloads for app tasks, and launches apps that are already
 * installed. startTask launches the app when a launch intent exists; otherwise it opens
 * AppTaskDownloadWebActivity or goes to downloadTaskApk. downloadTaskApk first tries to install a
 * file already saved for a recorded package. Failing that, it either downloads at once through
 * DownloadManager or shows a confirm dialog whose DownloadConfirmClick starts the download. File
 * names pass through toFileName before use.
 */
package com.lordarex.apptask.promo;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.lib.hash.HashUtils;
import com.lordarex.apptask.AppTaskDownloadWebActivity;
import com.lordarex.apptask.DownloadListener;
import com.lordarex.apptask.DownloadRecords;
import com.lordarex.apptask.R;
import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.app.MartianConfig;
import com.lordarex.libmars.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

public class AppTaskDownloads {

  /**
   * Takes the text from after the last slash to the end of the last occurrence of extension, keeps
   * what follows the last '?' and then the last '=', and URL-decodes the result. Example: for
   * .../get?file=game.apk the cut gives get?file=game.apk, then file=game.apk, then game.apk. If a
   * step throws, fileName keeps the value it had; a null or empty name becomes HashUtils.hash of
   * the URL bytes plus extension.
   */
  private static String extractFileName(String url, String extension) {
    String fileName = null;
    try {
      fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(extension) + extension.length());
      int q = fileName.lastIndexOf("?");
      if (q != -1) {
        fileName = fileName.substring(q + 1);
      }
      q = fileName.lastIndexOf("=");
      if (q != -1) {
        fileName = fileName.substring(q + 1);
      }
      fileName = URLDecoder.decode(fileName, "UTF-8");
    } catch (Exception e) {

    }
    return TextUtils.isEmpty(fileName) ? HashUtils.hash(url.getBytes()) + extension : fileName;
  }

  /**
   * Replaces forward and back slashes with underscores so the name adds no directory levels. A
   * null name passes through as null.
   */
  private static String toFileName(String fileName) {
    if (fileName == null) {
      return null;
    }
    return fileName.replace('/', '_').replace('\\', '_');
  }

  public static void confirmDownload(MartianActivity activity, String downloadUrl) {
    confirmDownloadNamed(activity, downloadUrl, null);
  }

  public static void confirmDownloadWithCallback(MartianActivity activity,
                                                 String downloadUrl,
                                                 DownloadListener callback) {
    confirmDownloadNamedWithCallback(activity, downloadUrl, null, callback);
  }

  public static void confirmDownloadNamed(MartianActivity activity, String downloadUrl,
                                          String fileName) {
    confirmDownloadNamedWithCallback(activity, downloadUrl, fileName, null);
  }

  /**
   * Returns without showing anything when activity is null. Example: fileName "My/App" becomes
   * "My/App.apk" and then "My_App.apk". An empty name is taken from the URL instead.
   */
  public static void confirmDownloadNamedWithCallback(MartianActivity activity, String downloadUrl,
                                                      String fileName, DownloadListener callback) {
    if (activity == null) {
      return;
    }
    if (TextUtils.isEmpty(fileName)) {
      fileName = extractFileName(downloadUrl, ".apk");
    } else {
      if (!fileName.endsWith(".apk")) {
        fileName = fileName + ".apk";
      }
    }
    fileName = toFileName(fileName);

    // Nothing downloads until the positive button runs DownloadConfirmClick; the negative button
    // only closes the dialog.
    new AlertDialog.Builder(activity)
            .setTitle("文件下载")
            .setMessage("是否下载 \"" + fileName + "\"")
            .setPositiveButton(R.string.confirm, new DownloadConfirmClick(activity, downloadUrl, fileName, callback))
            .setNegativeButton(R.string.cancel, null)
            .show();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static void downloadToStorage(MartianActivity activity, String downloadUrl, String fileName) {
    downloadViaManager(activity, downloadUrl, fileName, MartianConfig.getInstance().getDownloadDirName());
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static void downloadViaManager(MartianActivity activity, String downloadUrl, String fileName, String path) {
    fileName = toFileName(fileName);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      activity.openInBrowser(downloadUrl);
    } else {
      try {
        FileUtils.mkdirs(MartianConfig.getInstance().getDownloadPath());
      } catch (IOException e1) {
        e1.printStackTrace();
      }
      try {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(path, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
      } catch (Exception e) {
        activity.openInBrowser(downloadUrl);
      }
    }
  }

  /**
   * An app with a launch intent is launched and nothing else happens, so callback gets no event in
   * that case.
   */
  public static void startTask(final MartianActivity activity, final AppTask appTask, final AppTaskListener callback) {
    boolean launched = launchApp(activity, appTask.packageName);
    if (launched) {
      return;
    }
    if (!appTask.downloadDirectly) {
      if (callback != null) {
        callback.onTaskClicked(appTask);
      }
      AppTaskDownloadWebActivity.start(activity, appTask);
    } else {
      downloadTask(activity, appTask, callback);
    }
  }

  public static void downloadTask(final MartianActivity activity,
                                  final AppTask appTask, AppTaskListener callback) {
    downloadTaskApk(activity, appTask, appTask.name + ".apk", callback);
  }

  public static void downloadTaskApk(final MartianActivity activity,
                                     final AppTask appTask,
                                     String apkFileName,
                                     AppTaskListener callback) {
    apkFileName = toFileName(apkFileName);
    // A package recorded earlier, whose file still exists at the download path, is installed
    // without downloading again. If the install intent cannot start, the download steps below run
    // instead.
    if (DownloadRecords.hasRecord(activity, appTask.packageName)) {
      final String preparedApk = MartianConfig.getInstance().getDownloadPath() + apkFileName;
      if (FileUtils.exists(preparedApk)) {
        if (installApk(activity, preparedApk)) {
          if (callback != null) {
            callback.onInstalled(appTask);
          }
          return;
        }
      }
    }
    // Downloads at once only when the config enables it and the task does not ask for a hint. The
    // record is added right after downloadToStorage returns.
    if (MartianConfig.getInstance().isDirectDownloadEnabled() && !appTask.downloadHint) {
      if (callback != null) {
        callback.onTaskClicked(appTask);
        callback.onDownloadStarted(appTask);
      }
      downloadToStorage(activity, appTask.downloadUrl, apkFileName);
      DownloadRecords.addRecord(activity, appTask);
    } else {
      if (callback != null) {
        callback.onTaskClicked(appTask);
      }

      // On this path the record and onDownloadStarted wait until the user confirms, through
      // AppTaskInstallCallback.
      DownloadListener downloadCallback =
              new AppTaskInstallCallback(activity, appTask, callback);
      confirmDownloadNamedWithCallback(activity, appTask.downloadUrl, apkFileName, downloadCallback);
    }
  }

  /**
   * A package with no launch intent returns false, so it counts as not installed both here and in
   * isInstalled.
   */
  public static boolean launchApp(Context context, String packageName) {
    PackageManager manager = context.getPackageManager();
    Intent intent = manager
            .getLaunchIntentForPackage(packageName);
    if (intent == null) {
      return false;
    }
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    context.startActivity(intent);
    return true;
  }


  public static boolean isInstalled(Context context, String packageName) {
    PackageManager manager = context.getPackageManager();
    Intent intent = manager.getLaunchIntentForPackage(packageName);
    return !(intent == null);
  }

  /**
   * Returns false only when no activity handles the package-archive view intent; other exceptions
   * are not caught. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the
   * installer.
   */
  public static boolean installApk(final Context context, String apkFileName) {
    boolean result = true;
    try {
      Intent installIntent = new Intent(Intent.ACTION_VIEW);
      installIntent.setDataAndType(Uri.fromFile(new File(apkFileName)),
              "application/vnd.android.package-archive");
      installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(installIntent);
    } catch (ActivityNotFoundException e) {
      result = false;
    }
    return result;
  }

  /**
   * Above KitKat this returns true without asking PowerManager. At or below KitKat,
   * PowerManager.isScreenOn decides, and any exception yields true.
   */
  public static boolean isScreenOn(Context context) {
    try {

      PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT || powerManager.isScreenOn()) {
        return true;
      } else {
        return false;
      }
    }catch (Exception e) {
      // Unknow situation.
      return true;
    }
  }
}
