/*
 * Unpacks a zip file into a directory on an AsyncTask worker thread. Then, only on success, it
 * stores h5AndroidNo under the "jumigroup" preferences on the UI thread and posts a MsgEvent
 * carrying istrue on the default EventBus. Any exception stops the extraction and reports false.
 * Files written before the exception stay on disk, and neither the preference nor the event is
 * set.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压下载好的 H5 包，成功后记下 h5AndroidNo，并发出 loading 事件让等待的页面继续。
 */
public class ZipExtractorTask extends AsyncTask<Void, Integer, Boolean> {
    private final File mInput;
    private final File mOutput;
    private final Context mContext;
    private final boolean mReplaceAll;
    private final String h5AndroidNo;
    private final boolean istrue;

    public ZipExtractorTask(String in, String out, Context context, boolean replaceAll, String h5AndroidNo, boolean istrue) {
        mInput = new File(in);
        mOutput = new File(out);
        mContext = context;
        mReplaceAll = replaceAll;
        this.h5AndroidNo = h5AndroidNo;
        this.istrue = istrue;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(mInput))) {
            byte[] buf = new byte[8192];
            ZipEntry entry;
            // The trailing separator stops a sibling such as "out2" from passing a prefix check
            // against "out".
            String base = mOutput.getCanonicalPath() + File.separator;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(mOutput, entry.getName());
                // An entry whose name resolves outside the output directory, such as "../x", is
                // skipped.
                if (!file.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Without replaceAll, a file that already exists is kept as it is.
                if (file.exists() && !mReplaceAll) {
                    continue;
                }
                // Parents are created here because the archive may list a file before its
                // directory, or have no directory entry at all.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // read returns -1 at the end of the current entry, so this loop copies exactly
                    // one entry.
                    while ((n = zip.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            new SharedPreferencesHelper(mContext, "jumigroup").put("h5AndroidNo", h5AndroidNo);
            EventBus.getDefault().post(new MsgEvent(istrue));
        }
    }
}
