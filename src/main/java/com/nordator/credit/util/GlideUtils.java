package com.nordator.credit.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nordator.credit.app.WorkApp;

/**
 * Glide loads for the screens. Callers give whole URLs (ApiService.DOMAIN_IMG already prefixed),
 * resource ids or Uris.
 */
public class GlideUtils {

    /**
     * A request manager bound to the application, so it can be used from any screen or adapter.
     */
    public static RequestManager getRequest() {
        return Glide.with(WorkApp.getApp());
    }

    /**
     * Loads the url cropped to a circle, as heads and logos show.
     */
    public static void circleImg(ImageView imageView, String url) {
        getRequest().load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Shows the first frame of a local video.
     */
    public static void videoShow(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).apply(RequestOptions.frameOf(0)).into(imageView);
    }
}
