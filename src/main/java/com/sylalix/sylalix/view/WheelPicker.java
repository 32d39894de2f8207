/*
 * Draws list items as text rows centred on a scroll offset and lets the user drag them. Touch
 * moves scrollY directly; release estimates where a fling would stop, rounds to a row and animates
 * there with settle, whose end sets the selection and calls the listener. setSelectedItemPosition
 * and setData jump without animation and without calling the listener. scrollY and
 * selectedItemPosition are shared by drawing, touch and the animator; a new touch or
 * setSelectedItemPosition cancels any running settle.
 */
package com.sylalix.sylalix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.sylalix.sylalix.util.TypefaceCache;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items; the one in the middle is selected. Data comes from setData or from
 * android:entries in the layout. When a drag or fling settles, the listener gets the item there.
 */
public class WheelPicker extends View {

    /**
     * Rows shown at once, used for the wanted height in onMeasure.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length of the settle animation in milliseconds.
     */
    private static final int SETTLE_DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size: 20sp at a scaled density of 2 is 40px of text and an 80px row.
     */
    private final int itemHeight;
    private List data = new ArrayList();
    private int selectedItemPosition;
    /**
     * Pixels scrolled from the top; position × itemHeight puts that item at the vertical centre.
     */
    private float scrollY;
    private float lastY;
    /**
     * Obtained on the first touch event and recycled on ACTION_UP or ACTION_CANCEL.
     */
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2);
        // Layout previews skip the custom typeface lookup.
        if (!isInEditMode()) {
            paint.setTypeface(TypefaceCache.fromAttributes(context, attrs, 0));
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = array.getTextArray(0);
        // The attribute array is recycled once the entries are copied out.
        array.recycle();
        if (entries != null) {
            List<String> values = new ArrayList<>();
            for (CharSequence entry : entries) {
                values.add(entry.toString());
            }
            data = values;
        }
    }

    public void setData(List data) {
        this.data = data;
        // Keeps the selection inside the new list: selection 7 with 3 items becomes 2, and an
        // empty list gives 0.
        setSelectedItemPosition(Math.min(selectedItemPosition, Math.max(0, data.size() - 1)));
        // The wanted width depends on the widest item, so the layout is measured again.
        requestLayout();
    }

    /**
     * The position is taken as given; callers keep it within 0..size-1.
     */
    public void setSelectedItemPosition(int position) {
        if (animator != null) {
            // Cancelling stops a running settle from overwriting scrollY or calling the listener
            // later.
            animator.cancel();
        }
        selectedItemPosition = position;
        scrollY = position * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (Object item : data) {
            width = Math.max(width, (int) paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // ascent is negative, so this is the offset from the baseline to the middle of the glyphs;
        // subtracting it centres the text on y.
        float baseline = (paint.descent() + paint.ascent()) / 2;
        // The row nearest the centre is drawn dark even in the middle of a drag.
        int nearest = Math.round(scrollY / itemHeight);
        for (int i = 0; i < data.size(); i++) {
            // Row i's centre; with itemHeight 80 and scrollY 160, row 2 lands exactly at centerY.
            float y = centerY + i * itemHeight - scrollY;
            // Rows more than one row height outside the view are not drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == nearest ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers event.getY(), which raises scrollY; the result is
                // clamped to 0..maxScroll.
                scrollY = Math.max(0, Math.min(maxScroll(), scrollY + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling carries on for about a fifth of a second at its release speed.
                float target = Math.max(0, Math.min(maxScroll(), scrollY - velocity / 5));
                // With itemHeight 80 and a fling up at -2000 px/s, the target lies 400px further
                // down the list: 5 rows.
                settle(Math.round(target / itemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float maxScroll() {
        // The last row centred; an empty list gives 0.
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private void settle(final int position) {
        animator = ValueAnimator.ofFloat(scrollY, position * itemHeight);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this flag keeps a cancelled settle from
            // choosing an item.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // An empty list still settles at position 0, but there is no item to report.
                if (cancelled || data.isEmpty()) {
                    return;
                }
                selectedItemPosition = position;
                if (listener != null) {
                    listener.onItemSelected(WheelPicker.this, data.get(position), position);
                }
            }
        });
        animator.start();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
