/*
 * Stacks a header view over a section in a vertical layout and animates the section's height
 * between zero and its natural height. The expanded flag flips as soon as a toggle starts.
 * animateHeight then drives the height, notifies the listener, and settles the view when the
 * animation ends. The section must be set before expand, collapse or expandImmediately run.
 */
package com.sylalix.sylalix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A header above a section that opens and closes with a height animation. Tapping the header
 * toggles it; callers that want another trigger clear the header's click listener.
 */
public class ExpandableLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Animation length in milliseconds.
     */
    private static final int DURATION = 300;

    private View headerView;
    private View expandableView;
    /**
     * The state being moved to; it changes at the start of an animation, not at its end.
     */
    private boolean expanded;
    private ExpandListener listener;
    /**
     * The running animation, kept so a new toggle can cancel it before starting its own.
     */
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderView(View headerView) {
        if (this.headerView != null) {
            removeView(this.headerView);
        }
        this.headerView = headerView;
        // Index 0 keeps the header above the section even if the section was added first.
        addView(headerView, 0);
        headerView.setOnClickListener(this);
    }

    public void setExpandableView(View expandableView) {
        if (this.expandableView != null) {
            removeView(this.expandableView);
        }
        this.expandableView = expandableView;
        // A section added later takes the current state, so it appears open if expandImmediately
        // already ran.
        expandableView.setVisibility(expanded ? VISIBLE : GONE);
        addView(expandableView);
    }

    public void setExpandableListener(ExpandListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Opens the section without animation or listener calls.
     */
    public void expandImmediately() {
        expanded = true;
        expandableView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        expandableView.setVisibility(VISIBLE);
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so the width is left unspecified. The height is
        // always unspecified so the measure gives the section's full natural height.
        expandableView.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Starting at height 0 before making the view visible avoids a one-frame flash at full
        // size.
        expandableView.getLayoutParams().height = 0;
        expandableView.setVisibility(VISIBLE);
        animateHeight(0, expandableView.getMeasuredHeight());
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        // Starts from the height currently on screen, so collapsing during an expand shrinks from
        // where it stopped.
        animateHeight(expandableView.getHeight(), 0);
    }

    private void animateHeight(int from, int to) {
        if (animator != null) {
            animator.cancel();
        }
        if (listener != null) {
            listener.onToggleStart(expanded);
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Setting the height on each frame and requesting layout is what resizes the
                // section and pushes the views below it.
                expandableView.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                expandableView.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling still calls onAnimationEnd. This flag stops a replaced animation from
                // hiding or resizing the section after the new one has taken over.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (expanded) {
                    // WRAP_CONTENT replaces the fixed pixel height, so the open section resizes if
                    // its content changes later.
                    expandableView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    expandableView.requestLayout();
                    if (listener != null) {
                        listener.onExpanded();
                    }
                } else {
                    // GONE keeps the closed section out of layout altogether.
                    expandableView.setVisibility(GONE);
                    if (listener != null) {
                        listener.onCollapsed();
                    }
                }
            }
        });
        animator.start();
    }

    public interface ExpandListener {
        /**
         * expanded is the state the section is moving to.
         */
        void onToggleStart(boolean expanded);

        void onExpanded();

        void onCollapsed();
    }
}
