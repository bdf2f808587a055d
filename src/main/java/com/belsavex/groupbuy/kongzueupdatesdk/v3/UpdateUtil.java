package com.belsavex.groupbuy.kongzueupdatesdk.v3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new APK and hands it to the system installer. The download runs on its own thread
 * into the app's external files folder; its start, progress (0-100), completion or cancellation
 * are reported on the main thread. Unless hidden, a progress dialog shows the download.
 */
public class UpdateUtil {

    private static final String APK_NAME = "update.apk";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnUpdateStatusChangeListener onUpdateStatusChangeListener;
    private boolean installWhenDownloadFinish;
    private boolean showDownloadProgressDialog = true;
    private ProgressDialog progressDialog;
    private volatile boolean downloading;
    private File apkFile;

    public interface OnUpdateStatusChangeListener {
        /** Percent downloaded, 0 to 100. */
        void onDownloading(int progress);

        void onDownloadCompleted();

        /** The download failed or was stopped; the partial file is gone. */
        void onDownloadCancel();

        void onDownloadStart();

        /** The installer is about to open. */
        void onInstallStart();
    }

    public UpdateUtil(Activity activity) {
        this.activity = activity;
    }

    public UpdateUtil setInstallWhenDownloadFinish(boolean installWhenDownloadFinish) {
        this.installWhenDownloadFinish = installWhenDownloadFinish;
        return this;
    }

    public UpdateUtil setOnUpdateStatusChangeListener(OnUpdateStatusChangeListener listener) {
        this.onUpdateStatusChangeListener = listener;
        return this;
    }

    /** The caller shows the progress itself, so no dialog is shown. */
    public UpdateUtil hideDownloadProgressDialog() {
        showDownloadProgressDialog = false;
        return this;
    }

    /** Starts downloading url; does nothing while a download is running. */
    public UpdateUtil start(final String url) {
        if (downloading) {
            return this;
        }
        downloading = true;
        apkFile = null;
        File external = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File dir = external != null ? external : activity.getFilesDir();
        if (showDownloadProgressDialog) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("正在下载");
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        if (onUpdateStatusChangeListener != null) {
            onUpdateStatusChangeListener.onDownloadStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, dir);
            }
        }, "UpdateUtil-download").start();
        return this;
    }

    private void download(String url, File dir) {
        File target = new File(dir, APK_NAME);
        File part = new File(dir, APK_NAME + ".part");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postProgress(percent);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if ((total > 0 && done != total) || done == 0) {
                throw new IOException("incomplete download: " + done + " of " + total);
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot rename " + part);
            }
            if (lastPercent != 100) {
                postProgress(100);
            }
            finished(target);
        } catch (IOException e) {
            e.printStackTrace();
            part.delete();
            finished(null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.setProgress(percent);
                }
                if (onUpdateStatusChangeListener != null) {
                    onUpdateStatusChangeListener.onDownloading(percent);
                }
            }
        });
    }

    private void finished(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                apkFile = file;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (file == null) {
                    if (onUpdateStatusChangeListener != null) {
                        onUpdateStatusChangeListener.onDownloadCancel();
                    }
                    return;
                }
                if (onUpdateStatusChangeListener != null) {
                    onUpdateStatusChangeListener.onDownloadCompleted();
                }
                if (installWhenDownloadFinish) {
                    installApk();
                }
            }
        });
    }

    /**
     * Opens the system installer on the downloaded APK. False when there is no complete download
     * or nothing can install it.
     */
    public boolean installApk() {
        if (downloading || apkFile == null || !apkFile.exists() || apkFile.length() == 0) {
            return false;
        }
        if (onUpdateStatusChangeListener != null) {
            onUpdateStatusChangeListener.onInstallStart();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            } catch (IllegalArgumentException e) {
                // No FileProvider for this folder in the manifest.
                e.printStackTrace();
                return false;
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
