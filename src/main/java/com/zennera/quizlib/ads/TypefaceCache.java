package com.zennera.quizlib.ads;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typeface cache for quick getting by path in assets.
 * There is simple cache with HashMap. 
 */
public final class TypefaceCache {
	
	/**
	 * Static and never cleared, so each path loads at most once per process.
	 */
	private static HashMap cache = new HashMap();
	
	public static Typeface getTypeface(Context context, String path) {
		// Checks for null rather than containsKey; a load failure throws instead of caching null.
		if (cache.get(path) == null) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
			cache.put(path, typeface);
		}
		return (Typeface) cache.get(path);
	}
}
