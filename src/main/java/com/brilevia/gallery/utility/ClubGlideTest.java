/*
 * Glide application module, picked up through the @GlideModule annotation, that replaces the
 * default memory cache with an LRU cache. MemorySizeCalculator computes its byte size for two
 * screens of images on this device.
 */
package com.brilevia.gallery.utility;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class ClubGlideTest extends AppGlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		MemorySizeCalculator.Builder b = new MemorySizeCalculator.Builder(context);
		b.setMemoryCacheScreens(2.0f);
		MemorySizeCalculator calculator = b.build();
		int memoryCacheSize = calculator.getMemoryCacheSize();
		builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
	}
}
