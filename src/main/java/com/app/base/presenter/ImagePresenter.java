/*
 * Static helpers that load an image from a URL or a drawable resource into an ImageView with
 * Glide, through GlideApp. Every loader sets error_id as the placeholder shown while the image
 * loads. The URL loaders also cache with DiskCacheStrategy.ALL. Some overloads add an error
 * drawable, a bitmap transformation, a fixed size, a request listener or a cross-fade. The shorter
 * overloads delegate to the longer ones with a null listener.
 */
package com.app.base.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.model.GlideApp;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ImagePresenter {
    /*创建配置请求对象
     * RequestOptions
     */
    public static RequestOptions getOption(int error_id) {
        return new RequestOptions()
                .placeholder(error_id);
    }
    /**
     * Used by every bindUrl and bindSource loader; error_id becomes the placeholder, not the error
     * drawable.
     */
    public static RequestOptions getDefaultOption(int error_id){
       return RequestOptions.placeholderOf(error_id);
    }

    public static void bindUrl(ImageView imageView, String url, Context context, int error_id){
        // The null goes to the RequestListener overload, since null cannot match the int draw_id
        // parameter. The load therefore has no listener and no error drawable.
        bindUrl(imageView, url, context, error_id, null);
    }

    public static void bindUrl(ImageView imageView, String url, Context context, int error_id,int width,int height){
        // Delegates with a null listener to the overload that fixes the decode size.
        bindUrl(imageView, url, context, error_id, null,width,height);
    }

    public static void bindUrl(ImageView imageView,  String url,Context context, int error_id,int draw_id) {
        // draw_id is the drawable shown when loading fails, while error_id is only the
        // placeholder.
        GlideApp.with(context)  //图片加载工具
                .load(url)   //加载图片的路径
                .error(draw_id)//加载失败的显示图片
                .apply(getDefaultOption(error_id))//占位图配置
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                .transition(DrawableTransitionOptions.withCrossFade())//淡入功能
                .into(imageView);
    }

    public static void bindUrl(ImageView imageView,  String url,Context context, int error_id,int draw_id,
                               Transformation<Bitmap> options) {
        // Same as the previous overload, except that options is applied to the decoded bitmap
        // before it is shown.
        GlideApp.with(context)  //图片加载工具
                .load(url)   //加载图片的路径
                .error(draw_id)//加载失败的显示图片
                .apply(getDefaultOption(error_id))//占位图配置
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                .transform(options)
                .transition(DrawableTransitionOptions.withCrossFade())//淡入功能
                .into(imageView);
    }

    public static void bindUrl(final ImageView imageView, String url, Context context, int error_id, RequestListener<Drawable> requestListener) {
        // Sets no error drawable and no transition; the listener hears of success or failure.
        GlideApp.with(context)  //图片加载工具
                .load(url)   //加载图片的路径
                .listener(requestListener)//加载监听
                .apply(getDefaultOption(error_id))//占位图配置
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                .into(imageView);
    }

    public static void bindUrl(final ImageView imageView, String url, Context context, int error_id,
                               RequestListener<Drawable> requestListener,Transformation<Bitmap> options) {
        // A 300 ms cross-fade. With cross-fade enabled, the placeholder fades out while the image
        // fades in, rather than staying underneath it.
        DrawableCrossFadeFactory factory = new
                DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        GlideApp.with(context)  //图片加载工具
                .load(url)   //加载图片的路径
                .listener(requestListener)//加载监听
                .apply(getDefaultOption(error_id))//占位图配置
                .transform(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                .transition(DrawableTransitionOptions.with(factory))//淡入功能
                .into(imageView);
    }

    public static void bindUrl(final ImageView imageView, String url, Context context, int error_id, RequestListener<Drawable> requestListener,int width,int height) {
        // override loads the image at width by height pixels instead of the view's size.
        GlideApp.with(context)  //图片加载工具
                .load(url)   //加载图片的路径
                .override(width,height)
                .listener(requestListener)//加载监听
                .apply(getDefaultOption(error_id))//占位图配置
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                .transition(DrawableTransitionOptions.withCrossFade())//淡入功能
                .into(imageView);
    }

    public static void bindSource(ImageView imageView, int source_id, Context context,int error_id) {
        // No disk cache strategy is set here, so Glide's default applies to the resource.
        DrawableCrossFadeFactory factory = new
                DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        GlideApp.with(context)  //图片加载工具
                .load(source_id)   //加载图片资源
                .apply(getDefaultOption(error_id))//占位图配置
                .transition(DrawableTransitionOptions.with(factory))//淡入功能
                .into(imageView);
    }

}
