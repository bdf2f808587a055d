// Stand-in for the BGAPhotoPicker library (BGAPhotoPickerActivity), written for this project.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Photo picker that hands back the files given to it beforehand: the paths in {@link #sPhotos},
 * or, when that is empty, the comma-separated paths of the System property "photopicker.files".
 * It finishes at once: RESULT_OK with up to maxChooseCount photos, or RESULT_CANCELED when
 * there is nothing to pick.
 */
public class BGAPhotoPickerActivity extends Activity {

    public static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    public static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    public static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    public static final String PROPERTY_FILES = "photopicker.files";

    /** The photos the next pick returns. */
    public static ArrayList<String> sPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int maxChooseCount = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        ArrayList<String> selected = new ArrayList<>();
        ArrayList<String> already = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (already != null) {
            selected.addAll(already);
        }
        for (String path : givenPhotos()) {
            if (selected.size() >= maxChooseCount) {
                break;
            }
            if (!selected.contains(path)) {
                selected.add(path);
            }
        }
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
        }
        finish();
    }

    private static ArrayList<String> givenPhotos() {
        ArrayList<String> photos = new ArrayList<>();
        if (sPhotos != null && !sPhotos.isEmpty()) {
            photos.addAll(sPhotos);
            return photos;
        }
        String property = System.getProperty(PROPERTY_FILES, "");
        for (String path : property.split(",")) {
            if (!path.trim().isEmpty()) {
                photos.add(path.trim());
            }
        }
        return photos;
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Folder for camera shots; the stand-in offers no camera. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            mIntent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
