/*
 * Sets up Glide for the app: the in-memory resource cache and the bitmap pool each get an LRU
 * limit, and Glide modules declared in the manifest are not read.
 */
package com.nordator.credit.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class BaseGlideMoudle extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024*1024*10 = 10,485,760 bytes (10 MiB), applied to each of the two caches separately.
        int cacheSize=1024*1024*10;//设置图片缓存的大小
        builder.setMemoryCache(new LruResourceCache(cacheSize))
                .setBitmapPool(new LruBitmapPool(cacheSize));

    }

    @Override
    public boolean isManifestParsingEnabled(){
        return false;
    }
}
