// Stand-in for the PictureSelector library (PictureSelectorActivity), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Picker that hands back the files given to it beforehand: the paths in {@link #sPhotos}, or,
 * when that is empty, the comma-separated paths of the System property "pictureselector.files".
 * It finishes at once: RESULT_OK with up to maxSelectNum files (one for the camera), or
 * RESULT_CANCELED when there is nothing to pick. With crop on, the file is its own crop.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "extra_mime_type";
    static final String EXTRA_CAMERA = "extra_camera";
    static final String EXTRA_ENABLE_CROP = "extra_enable_crop";
    static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String PROPERTY_FILES = "pictureselector.files";

    /** The files the next pick returns. */
    public static ArrayList<String> sPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, 0);
        boolean crop = intent.getBooleanExtra(EXTRA_ENABLE_CROP, false);
        int max = intent.getBooleanExtra(EXTRA_CAMERA, false) ? 1 : intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : givenFiles()) {
            if (result.size() >= max) {
                break;
            }
            result.add(new LocalMedia(path, crop ? path : null, mimeType));
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_SELECTION, result));
        }
        finish();
    }

    private static ArrayList<String> givenFiles() {
        ArrayList<String> files = new ArrayList<>();
        if (sPhotos != null && !sPhotos.isEmpty()) {
            files.addAll(sPhotos);
            return files;
        }
        for (String path : System.getProperty(PROPERTY_FILES, "").split(",")) {
            if (!path.trim().isEmpty()) {
                files.add(path.trim());
            }
        }
        return files;
    }
}
