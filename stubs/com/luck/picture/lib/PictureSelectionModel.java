// Stand-in for the PictureSelector library (PictureSelectionModel), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/** Options of one pick; forResult starts the picker. Crop shape and compression are not applied. */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_ENABLE_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    /**
     * Ignored here, as are isCamera, freeStyleCropEnabled, circleDimmedLayer and compress; the
     * library applies these camera, crop and compression options.
     */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
