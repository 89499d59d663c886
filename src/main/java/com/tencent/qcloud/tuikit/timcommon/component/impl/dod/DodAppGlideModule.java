/*
 * Glide configuration module, found through the @GlideModule annotation, whose only change is an
 * LRU in-memory resource cache of 1024 × 1024 × 1024 = 1,073,741,824 bytes.
 */
package com.tencent.qcloud.tuikit.timcommon.component.impl.dod;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class DodAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //内存缓存(1G)
        builder.setMemoryCache(new LruResourceCache(1024 * 1024 * 1024));
    }
}
