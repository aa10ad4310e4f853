/*
 * Stands in for the Banner library's ImageLoader (com.youth.banner.loader).
 * A small working replacement written from the app's calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Creates the page views of a Banner and loads each image into its page.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
