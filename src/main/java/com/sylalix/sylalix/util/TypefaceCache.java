/*
 * Loads font files from the assets folder under fonts/ and keeps each loaded Typeface in one
 * lazily created process-wide map keyed by file name, so a font is read from assets once.
 * loadTypeface is the entry point and returns null for an empty name; fromAttributes reads a font
 * name from a styled attribute and passes it to loadTypeface.
 */
package com.sylalix.sylalix.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.sylalix.sylalix.Styleables;

import java.util.HashMap;

public final class TypefaceCache {

    private HashMap<String, Typeface> typefaces = new HashMap<>();

    private static TypefaceCache instance;

    private TypefaceCache() {
    }

    private static TypefaceCache getInstance() {
        if (instance == null) {
            instance = new TypefaceCache();
        }
        return instance;
    }

    public static Typeface loadTypeface(Context context, String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return null;
        }
        TypefaceCache cachedTypefaces = TypefaceCache.getInstance();
        return cachedTypefaces.getCachedTypeface(context, fontName);
    }

    public static Typeface fromAttributes(Context context, AttributeSet attrs, int id) {
        Typeface typeface = null;
        // Index 0 of the NMFonts styleable holds the font name; the TypedArray is recycled in the
        // finally block even when reading throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.NMFonts, id, 0);
        try {
            String font = typedArray.getString(0);
            if (font != null) {
                typeface = loadTypeface(context, font);
            }
        } finally {
            typedArray.recycle();
        }
        return typeface;
    }

    private Typeface getCachedTypeface(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        // A failed load is not stored, so each later request for the same name tries the asset
        // again and logs again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/" + fontName);
                typefaces.put(fontName, typeface);
            } catch (Exception e) {
                Log.e("NMTypefaceUtil", "Fonts must be stored under assets/fonts and full file name must be provided");
                return null;
            }
        }

        return typeface;
    }
}
