// Stand-in for the PictureSelector library (LocalMedia), written for this project.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file; cutPath is set only when cropping was asked for. */
public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final String cutPath;
    private final int mimeType;

    public LocalMedia(String path, String cutPath, int mimeType) {
        this.path = path;
        this.cutPath = cutPath;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public int getMimeType() {
        return mimeType;
    }
}
