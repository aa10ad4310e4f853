/*
 * Configures youth Banner carousels in two ways. The first overload builds an autoplaying strip of
 * rounded, padded images. The second gives the banner a height equal to the screen width, turns
 * autoplay off and keeps an IndicatorHelper dot row in step with the selected page. Both set the
 * style, indicator gravity, image loader, delay and images, then call start() last. Images load
 * through GlideHelper with the application context from RuntimeData.
 */
package com.solrano.dlz.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.model.RuntimeData;
import com.solrano.dlz.activity.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class BannerHelper {

    /**
     * 首页顶部轮播图
     */
    public void showBanner(Banner mBanner, List<String> banner){
        mBanner.setBannerStyle(0);
        mBanner.setIndicatorGravity(6);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Centers the image without scaling and adds dp_2 of horizontal padding on each
                // side.
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_2), 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_2), 0);
                imageView.setAdjustViewBounds(true);
                // Uses a corner radius of 15 px, and index 1 picks DEFAULT_BG[1], the banner
                // default drawable, as the placeholder.
                GlideHelper.bindUrlTrans(RuntimeData.getInstance().getContext(), imageView, (String) path, 15, 1);
            }
        });
        mBanner.setDelayTime(3500);
        mBanner.setImages(banner);
        mBanner.isAutoPlay(true);
        // The click listener is empty, so tapping a slide does nothing.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBanner.start();
    }

    /**
     * The height is set to the screen width before the list is checked, so even a null or empty
     * list reserves that space; such a list then returns without starting the banner.
     */
    public void showBanner(Activity context, Banner mBanner, LinearLayout mLlImgIndicator, List<String> banner) {
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.height = Utils.getScreenWidth(context);
        mBanner.setLayoutParams(layoutParams);
        if (banner == null || banner.isEmpty()){
            return;
        }
        // Clears the old dots. For a single image no IndicatorHelper is created, so the row stays
        // empty.
        mLlImgIndicator.removeAllViews();
        IndicatorHelper indicatorHelper = null;
        if (banner.size() != 1) {
            indicatorHelper = new IndicatorHelper(context, mLlImgIndicator, banner.size());
        }
        mBanner.setBannerStyle(0);
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The placeholder is DEFAULT_BG[2], the goods-details default image.
                GlideHelper.bindUrl(imageView, (String) path, RuntimeData.getInstance().getContext(), GlideHelper.DEFAULT_BG[2]);
            }
        });
        mBanner.setDelayTime(3000);
        mBanner.setImages(banner);
        // With autoplay off, pages change only when the user swipes.
        mBanner.isAutoPlay(false);
        // An effectively final copy is needed so the anonymous listener can capture it, because
        // indicatorHelper is reassigned above.
        IndicatorHelper finalIndicatorHelper = indicatorHelper;
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Null when there is a single image, so there are no dots to update.
                if (finalIndicatorHelper != null) {
                    finalIndicatorHelper.switchImg(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.start();
    }

}
