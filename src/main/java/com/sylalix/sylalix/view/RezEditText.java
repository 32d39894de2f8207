/*
 * Edit field that sets its typeface from TypefaceCache when it is constructed, except in the
 * layout editor. It also offers two shortcuts for reading its content as a String.
 */
package com.sylalix.sylalix.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.TypefaceCache;

public class RezEditText extends AppCompatEditText {

    public RezEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rezEditTextStyle);
    }

    public RezEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.rezEditTextStyle);
        applyTypeface(context, attrs, R.attr.rezEditTextStyle);
    }

    /**
     * The layout preview returns early and keeps the default typeface.
     */
    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TypefaceCache.fromAttributes(context, attrs, defStyleAttr);
        setTypeface(typeface);
    }

    public String getTextAsString() {
        return getText().toString();
    }

    /**
     * Strips leading and trailing whitespace, so input made only of spaces yields an empty string.
     */
    public String getTextTrimmed() {
        return getText().toString().trim();
    }
}
