/*
 * A text span that draws and measures its range in a given Typeface object rather than a named
 * font family. The draw and measure passes apply the same typeface, so measured widths match the
 * drawn glyphs.
 */
package com.sylalix.sylalix.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeface);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        if (tf == null) {
            return;
        }
        final Typeface old = paint.getTypeface();

        final int oldStyle;
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }
        // fake holds the styles the current paint has but the new typeface lacks, which are
        // emulated: an old BOLD_ITALIC with a NORMAL tf gives fake bold plus a -0.25 skew, while
        // an old BOLD with a BOLD tf adds nothing.
        final int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    public static final Parcelable.Creator<CustomTypefaceSpan> CREATOR = new Parcelable.Creator<CustomTypefaceSpan>() {
        @Override
        public CustomTypefaceSpan createFromParcel(Parcel in) {
            return new CustomTypefaceSpan(in);
        }

        @Override
        public CustomTypefaceSpan[] newArray(int size) {
            return new CustomTypefaceSpan[size];
        }
    };

    /**
     * Only the parent's state is read and typeface stays null, so a span rebuilt from a Parcel
     * leaves the paint unchanged.
     */
    public CustomTypefaceSpan(Parcel in) {
        super(in);
    }

}
