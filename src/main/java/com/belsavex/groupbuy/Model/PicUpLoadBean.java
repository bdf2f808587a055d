package com.belsavex.groupbuy.Model;

import com.belsavex.groupbuy.Util.IOssCallback;

/**
 * One picture to upload: local path, object name in the bucket, and the callback for its result.
 */
public class PicUpLoadBean {
    private String picPath;
    /**
     * picName is the object name in the bucket and independent of the local file name in picPath.
     */
    private String picName;
    /**
     * callBack stays null until set. Check it before reporting a result.
     */
    private IOssCallback callBack;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public IOssCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(IOssCallback callBack) {
        this.callBack = callBack;
    }
}
