/*
 * Stands in for the Banner library's OnBannerListener (com.youth.banner.listener).
 * A small working replacement written from the app's calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * A page was clicked; position is the index into the list given to Banner.setImages.
     */
    void OnBannerClick(int position);
}
