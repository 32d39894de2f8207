/*
 * Button that takes its typeface from TypefaceCache, resolved from its XML attributes and the
 * button style attribute. Both constructors lead into the three-argument one, so the typeface is
 * set once per instance.
 */
package com.sylalix.sylalix.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.TypefaceCache;

public class RezButton extends AppCompatButton {

    public RezButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rezButtonStyle);
    }

    public RezButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.rezButtonStyle);
        applyTypeface(context, attrs, R.attr.rezButtonStyle);
    }

    /**
     * Returns early in the layout editor preview, where isInEditMode is true, so the default
     * typeface stays in place there.
     */
    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TypefaceCache.fromAttributes(context, attrs, defStyleAttr);
        setTypeface(typeface);
    }
}
