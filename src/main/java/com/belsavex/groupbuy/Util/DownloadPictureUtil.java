/*
 * Downloads a list of files over HTTP in parallel and writes each under external storage: .jpg for
 * type 1, .mp4 for any other type. Each written file is then passed to FileUtils.saveImage or
 * saveVideo. A loading dialog opens first, and each download becomes an Observable of true or
 * false. The streams are merged, and successes are counted on the main thread. On completion the
 * dialog closes and a toast reports full success, total failure or a split count.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.wega.library.loadingDialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadPictureUtil {
    private LoadingDialog loadingDialog;
    private Context context;

    public DownloadPictureUtil(Context context) {
        this.loadingDialog = new LoadingDialog(context);
        this.context=context;
    }
    /**
     * The toasts use this context parameter, while saveIo's media step uses the field set in the
     * constructor. An empty list completes at once with count 0 equal to size 0, so 保存成功 is shown.
     */
    public void saveImage(final ArrayList<String> urls, final int type, final Context context){
        loadingDialog.loading("下载中");
        final ArrayList<Observable<Boolean>> list = new ArrayList<>();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://img.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService downloadImg = retrofit.create(ApiService.class);
        // An AtomicInteger lets the anonymous callbacks share a mutable counter, since captured
        // locals must be effectively final.
        final AtomicInteger count = new AtomicInteger();//成功数量
        for(String url : urls){
            // subscribeOn(io) runs each download and its file write on an IO thread. Nothing is
            // subscribed until merge below, so no request starts inside this loop.
            Observable<Boolean> add = downloadImg.downloadImage(url)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, Boolean>() {
                        @Override
                        public Boolean apply(ResponseBody responseBody) throws Exception {
                            // saveIo throws when the write fails, so a failed write counts as a
                            // failure.
                            saveIo(responseBody.byteStream(),type);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false);
            list.add(add);
        }


        // Each stream turns its error into false, so merge always completes and the dialog and
        // toast below always run.
        Observable.merge(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // Runs on the main thread because of observeOn, so counting and the completion
                    // UI both happen there.
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            count.addAndGet(1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.e("zj", "download complete");

                        // Example: 5 urls with 3 successes skip both other branches and report 3
                        // saved and 5 - 3 = 2 failed. String.valueOf(count) prints the
                        // AtomicInteger's current value.
                        if (urls.size() == count.get()) {
                            loadingDialog.cancel();
                            CustomToast.INSTANCE.showToast(context,"保存成功");
                        } else {
                            loadingDialog.cancel();
                            if (count.get() == 0) {
                                CustomToast.INSTANCE.showToast(context,"保存失败");

                            } else {
                                CustomToast.INSTANCE.showToast(context,"因网络问题 保存成功" + String.valueOf(count)+",保存失败"+(urls.size()-count.get()));
                            }
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                });
    }

    /**
     * The current millisecond time in the name separates successive files. Type 1 goes to a DCIM
     * subfolder as .jpg, and every other type goes to DCIM/Camera as .mp4.
     */
    private void saveIo(InputStream resource, int type) {
        String path;
        if (type == 1) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "DCIM/示例小店/JM" + System.currentTimeMillis() + ".jpg";
        }else{
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "DCIM/Camera/JM" + System.currentTimeMillis() + ".mp4";
        }
        File file = new File(path);
        // mkdirs creates missing folders first. A failed createNewFile is only logged; opening the
        // FileOutputStream below creates or truncates the file itself, and a failure there is what
        // propagates.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BufferedInputStream in = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            in = new BufferedInputStream(resource);
            byte[] b = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(b)) != -1) {
                out.write(b, 0, len);
            }
            // Runs only after every byte is written, but before the streams are closed in finally.
            updatePhotoMedia(file,context,path);
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping in RuntimeException lets checked exceptions leave this method without a
            // throws clause.
            throw new RuntimeException(e);
        } finally {
            try {
                if (in != null) {
                    // Closing the buffered wrapper also closes the response byte stream it wraps.
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按文件类型交给 FileUtils 保存为图片或视频
     */
    private static void updatePhotoMedia(File file, Context context, String path) {
        // The test looks for jpg anywhere in the path; saveIo names type 1 files .jpg and all
        // others .mp4.
        if (path.indexOf("jpg") != -1) {
            FileUtils.saveImage(context, file);
        }else{
            FileUtils.saveVideo(context, file);
        }
    }
}
