package com.app.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Folders on external storage where the app saves files.
 */
public class FileUtil {

    /** Saved images (moment pictures, the invite poster). */
    public static String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dlz";

    /** Saved videos, in the camera folder so the gallery lists them. */
    public static String CAMERA_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";

    /**
     * Creates dir (with missing parents) and an empty file name in it, if they do not exist.
     */
    public static File createSDFile(String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Writes bitmap as name + ".png" into SDPATH.
     *
     * @return the file written
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File file = new File(SDPATH, name + ".png");
        FileOutputStream out = null;
        try {
            createSDFile(SDPATH, file.getName());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
