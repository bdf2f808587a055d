// Stand-in for the BGAPhotoPicker library (BGAImage), written for this project.
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows a photo: local files are decoded at once, web addresses go through Glide. */
public class BGAImage {

    public static void display(ImageView imageView, String path, int maxSize) {
        if (path == null || path.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Glide.with(imageView.getContext().getApplicationContext()).load(path).into(imageView);
            return;
        }
        String file = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, bounds);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= maxSize || bounds.outHeight / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        imageView.setImageBitmap(BitmapFactory.decodeFile(file, options));
    }
}
