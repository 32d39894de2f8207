/*
 * Text view that takes its typeface from TypefaceCache, using its XML attributes and the text view
 * style attribute, except in the layout editor. RezPicker builds on it.
 */
package com.sylalix.sylalix.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.TypefaceCache;

public class RezTextView extends AppCompatTextView {

    public RezTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rezTextViewStyle);
    }

    public RezTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.rezTextViewStyle);
        applyTypeface(context, attrs, R.attr.rezTextViewStyle);
    }

    /**
     * Returns early in the layout preview, so the default typeface is kept there.
     */
    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TypefaceCache.fromAttributes(context, attrs, defStyleAttr);
        setTypeface(typeface);
    }
}
