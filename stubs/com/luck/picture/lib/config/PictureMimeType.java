// Stand-in for the PictureSelector library (PictureMimeType), written for this project.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
