/*
 * Static helpers that start Glide image loads into ImageViews. Most go through the generated
 * GlideApp API, with ImagePresenter's default option supplying the placeholder and full disk
 * caching. The short bindUrl forms pass a null listener and forward to the fuller overloads.
 * DEFAULT_BG holds placeholder drawables that callers address by index; BannerHelper uses indexes
 * 1 and 2.
 */
package com.solrano.dlz.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.base.presenter.ImagePresenter;
import com.app.model.GlideApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.solrano.dlz.activity.R;

public class GlideHelper {

    /**
     * Placeholder drawables by index: 0 avatar, 1 banner, 2 goods details, 3 goods, 4 course.
     * bindUrlTrans(Context,…) reads this array with its index argument, so an index outside 0–4
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] DEFAULT_BG = new int[]{
            R.mipmap.img_default_avarter,
            R.mipmap.img_banner_default,
            R.mipmap.img_goods_details_default,
            R.mipmap.img_goods_default,
            R.mipmap.img_course_defalut};

    private static int rdCount = 0;
    private static int errCount = 0;

    /**
     * Builds new options on each call, using the avatar placeholder, the same resource as
     * DEFAULT_BG[0].
     */
    public static RequestOptions getAvatarOption() {
        return new RequestOptions().placeholder(R.mipmap.img_default_avarter);
    }

    public static RequestOptions getOption(int placeholder) {
        return new RequestOptions().placeholder(placeholder);
    }

    /**
     * The null literal resolves to the RequestListener overload, because an int parameter cannot
     * take null; the image therefore loads with no listener and no error drawable.
     */
    public static void bindUrl(ImageView imageView, String url, Context context, int defaultBg) {
        bindUrl(imageView, url, context, defaultBg, null);
    }

    /**
     * Forwards with a null listener to the overload that also overrides the size to w by h pixels.
     */
    public static void bindUrl(ImageView imageView, String url, Context context, int defaultBg, int w, int h) {
        bindUrl(imageView, url, context, defaultBg, null, w, h);
    }

    /**
     * errorRes is shown if the load fails, and the cross-fade animates the swap from the
     * placeholder.
     */
    public static void bindUrl(ImageView imageView, String url, Context context, int defaultBg, int errorRes) {
        GlideApp.with(context)
                .load(url)
                .error(errorRes)
                .apply(ImagePresenter.getDefaultOption(defaultBg))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same as the errorRes overload, except that transformation is applied to the decoded bitmap
     * before display.
     */
    public static void bindUrl(ImageView imageView, String url, Context context, int defaultBg, int errorRes, Transformation<Bitmap> transformation) {
        GlideApp.with(context)
                .load(url)
                .error(errorRes)
                .apply(ImagePresenter.getDefaultOption(defaultBg))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(transformation)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * A transformed load with no error drawable and no cross-fade transition.
     */
    public static void bindUrlTrans(ImageView imageView, String url, Context context, int defaultBg, Transformation<Bitmap> transformation) {
        GlideApp.with(context)
                .load(url)
                .apply(ImagePresenter.getDefaultOption(defaultBg))
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Lets the caller observe load success or failure through requestListener; this load has no
     * cross-fade.
     */
    public static void bindUrl(ImageView imageView, String url, Context context, int defaultBg, RequestListener<Drawable> requestListener) {
        GlideApp.with(context)
                .load(url)
                .listener(requestListener)
                .apply(ImagePresenter.getDefaultOption(defaultBg))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param radius
     */
    public static void bindUrlTrans(Context context, ImageView imageView, String url, int radius, int index) {
        // Uses plain Glide instead of GlideApp and sets no disk cache strategy, so Glide's default
        // applies. The radius is in pixels; BannerHelper passes 15 and 1, giving 15 px corners
        // with the banner placeholder.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).placeholder(DEFAULT_BG[index]);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    public static void bindUrl(ImageView imageView, String url, Context context, int defaultBg, RequestListener<Drawable> requestListener, int w, int h) {
        // override(w, h) makes Glide decode at that pixel size instead of the view's measured
        // size.
        GlideApp.with(context)
                .load(url)
                .override(w, h)
                .listener(requestListener)
                .apply(ImagePresenter.getDefaultOption(defaultBg))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Loads a local resource id with an explicit 300 ms cross-fade. setCrossFadeEnabled(true)
     * fades the old image out while the new one fades in. No disk cache strategy is set here.
     */
    public static void bindSource(ImageView imageView, int res, Context context, int defaultBg) {
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        GlideApp.with(context)
                .load(res)
                .apply(ImagePresenter.getDefaultOption(defaultBg))
                .transition(DrawableTransitionOptions.with(factory))
                .into(imageView);
    }


}
