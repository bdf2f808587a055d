/*
 * Uploads local image files to object storage (OSS) through a lazily created singleton. Each
 * upload call first fetches temporary STS credentials, the endpoint, the bucket and a public base
 * URL from the backend's ossAuth endpoint. It then builds a new OSSClient from these and the
 * shared ClientConfiguration, and starts asynchronous put requests that report progress, success
 * and failure through IOssCallback. The multi version shares one credential fetch and one client
 * across every item in its list. The credential provider and the client live in static fields that
 * each call overwrites.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.AliyunBean;
import com.belsavex.groupbuy.Model.PicUpLoadBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

public class OssUtils {
    /**
     * These are static and are replaced on every successful credential fetch, so they hold the
     * latest call's provider and client.
     */
    private static OSSCredentialProvider credetialProvider;
    private static ClientConfiguration conf;
    private static OSS oss;
    private static OssUtils ossUtils;
    public static OssUtils getInstance(Context context){
        // The configuration is built only together with the first instance, so conf is set before
        // any upload uses it. The context argument is not used.
        if (ossUtils == null) {
            ossUtils = new OssUtils();
            conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        }
        return ossUtils;
    }

    /**
     *单张图片上传
     * @param picName 文件名字段
     * @param filePath 本地图片路径
     * @param callBack 上传回调 状态
     */
    public void uploadPicByPath(Context context,String picName, String filePath, final IOssCallback callBack){
        // Always true once getInstance has run, since nothing here resets the instance field to
        // null.
        if (ossUtils != null) {
            HttpRequest.translateget(context, new HashMap<String, String>(), MyApplication.PORT+"auth-provider/auth/oss/ossAuth", 0, new OnHttpResponseListener() {
                @Override
                public void onHttpResponse(int i, String s, Exception e) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // Only the code string "200", after trimming, goes on to upload. Any other
                    // code shows a network toast, and the callback is not called at all.
                    if (jsonObject.getString("code").trim().equals("200")) {
                        final AliyunBean bean = jsonObject.getObject("data", AliyunBean.class);
                        String EndpointStr = "https://" + bean.getEndpoint();
                        credetialProvider = new OSSStsTokenCredentialProvider(bean.getOSSAccessKeyId(),
                                bean.getOssAccessKeySecret(), URLDecoder.decode(bean.getSecuritytoken()));
                        oss = new OSSClient(context, EndpointStr, credetialProvider, conf);
                        PutObjectRequest put = new PutObjectRequest(bean.getBucketName(), picName, filePath);
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                // Converted to a whole percentage with truncation: 512 of 2048
                                // bytes gives 0.25 * 100 = 25.
                                int currentProgress = (int) ((double) currentSize / (double) totalSize * 100);
                                callBack.progress(currentProgress);
                            }
                        });
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The reported URL joins the backend's visit URL and the object
                                // key, which is picName, with a slash.
                                callBack.success(result, bean.getVisitUrl() + "/" + request.getObjectKey());
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                                  ServiceException serviceException) {
                                // The failure is reported before the client exception's stack
                                // trace is printed; the service exception is not inspected.
                                callBack.failure();
                                if (clientExcepion != null) {
                                    clientExcepion.printStackTrace();
                                }
                            }
                        });
                    } else {
                        CustomToast.INSTANCE.showToast(context,"请检查您的网络");
                    }
                }
            });
        }
    }

    public void multiUploadPicByPath(Context context, List<PicUpLoadBean> list){
        if (ossUtils != null) {
            HttpRequest.translateget(context, new HashMap<String, String>(), MyApplication.PORT + "auth-provider/auth/oss/ossAuth", 0, new OnHttpResponseListener() {
                @Override
                public void onHttpResponse(int i, String s, Exception e) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // Same "200" check as the single upload; the valueOf wrap returns the same
                    // string.
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        final AliyunBean bean = jsonObject.getObject("data", AliyunBean.class);
                        String EndpointStr = "https://" + bean.getEndpoint();
                        // Decodes the token explicitly as UTF-8, unlike the single upload.
                        try {
                            credetialProvider = new OSSStsTokenCredentialProvider(bean.getOSSAccessKeyId(),
                                    bean.getOssAccessKeySecret(), URLDecoder.decode(bean.getSecuritytoken(), "UTF-8"));
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        oss = new OSSClient(context, EndpointStr, credetialProvider, conf);
                        // All items share one bucket and one client, but each keeps its own
                        // callback, name and path. These are captured as finals so the async
                        // callbacks report to the right item. The uploads run concurrently, up to
                        // the five-request limit set in getInstance.
                        for (int t = 0; t < list.size(); t++) {
                            final IOssCallback callBack = list.get(t).getCallBack();
                            final String picName = list.get(t).getPicName();
                            final String filePath = list.get(t).getPicPath();
                            PutObjectRequest put = new PutObjectRequest(bean.getBucketName(), picName, filePath);
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    int currentProgress = (int) ((double) currentSize / (double) totalSize * 100);
                                    callBack.progress(currentProgress);
                                }
                            });
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    callBack.success(result, bean.getVisitUrl() + "/" + request.getObjectKey());
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                                      ServiceException serviceException) {
                                    // Unlike the single upload, no stack trace is printed here.
                                    callBack.failure();
                                }
                            });
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(context,"请检查您的网络");
                    }
                }
            });
        }
    }
}
