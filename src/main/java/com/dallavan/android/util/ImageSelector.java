package com.dallavan.android.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the album (request code 2) and keeps a copy of it in the app's cache, so the
 * copy can be shrunk and turned upright without touching the album's own file.
 */
public class ImageSelector {
    private static final int REQUEST_ALBUM = 2;

    private final Activity activity;
    private String photoPath;

    public ImageSelector(Activity activity) {
        this.activity = activity;
    }

    public void pickFromAlbum() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    /** Copies the picked photo; getPhotoPath() is null when nothing could be read. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        photoPath = null;
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File copy = new File(activity.getCacheDir(), "album_photo.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            photoPath = copy.getPath();
        } catch (Exception e) {
            photoPath = null;
        }
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /** Shrinks the photo at path in place and turns it upright by its EXIF orientation. */
    public void processImage(String path) {
        if (path != null) {
            ImageUtils.compressToFile(path, path, 80);
        }
    }
}
