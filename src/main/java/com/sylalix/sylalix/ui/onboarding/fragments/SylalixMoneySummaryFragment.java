/*
 * Drives an onboarding screen that scales a fixed-ratio frame to the screen width and lays out
 * three images at off-screen start positions. It then runs one timed AnimatorSet that fades in
 * three texts and slides the images leftward into place. onViewReady must run first: it sets
 * scale, builds the scaled positions from it and hides the texts, then defers placement until the
 * frame's first layout pass. startAnimation can come any time after that, and only the first call
 * plays anything.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.ui.onboarding.ScaledDimension;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.EaseOutInterpolator;

public class SylalixMoneySummaryFragment
        extends BaseFragment
        implements AnimationStarter
{

    RezButton account;

    RezButton previous;

    RezButton next;

    RezTextView text1;

    RezTextView text2;

    RezTextView text3;

    ImageView bill;

    ImageView moneyLeft;

    ImageView moneyRight;

    FrameLayout frame;

    private float scale;
    /**
     * Set once the set has started; it is never reset, so an instance animates at most once.
     */
    private boolean animationStarted;
    /**
     * Cubic Bezier with both control points at (0.25, 1): a sharp start that settles slowly.
     * Shared because only text3 uses it.
     */
    private final Interpolator decelerator = PathInterpolatorCompat.create(0.25f, 1, 0.25f, 1);

    private ScaledDimension moneyLeftStart;
    private ScaledDimension moneyRightStart;
    private ScaledDimension billStart;

    private ScaledDimension moneyLeftSize;
    private ScaledDimension moneyRightSize;
    private ScaledDimension billSize;

    private ScaledDimension moneyLeftEnd;
    private ScaledDimension moneyRightEnd;
    private ScaledDimension billEnd;
    private ScaledDimension designSize;

    private void playAnimations()
    {
        // Repeated startAnimation calls return here instead of stacking a second overlapping set.
        if (animationStarted) return;
        AnimatorSet set = new AnimatorSet();
        animateTexts(set);
        animateMoneyLeft(set);
        animateMoneyRight(set);
        animateBill(set);
        set.start();
        animationStarted = true;
    }

    private void hideTexts()
    {
        // Texts must start invisible because their fade-ins begin at 0, 300 and 1900 ms into the
        // set, and text3 would otherwise show for almost two seconds before fading "in".
        text1.setAlpha(0f);
        text2.setAlpha(0f);
        text3.setAlpha(0f);
    }

    private void createPositions()
    {
        // Each value is in design units and is converted with the scale from scaleFrame, so that
        // method must run first.
        moneyLeftSize = new ScaledDimension(getContext(), 158, 138, scale);
        moneyRightSize = new ScaledDimension(getContext(), 177, 197, scale);
        billSize = new ScaledDimension(getContext(), 221, 275, scale);

        moneyLeftEnd = new ScaledDimension(getContext(), 162, 0, scale);
        moneyRightEnd = new ScaledDimension(getContext(), 405, 157, scale);
        billEnd = new ScaledDimension(getContext(), 266, 54, scale);

        // Start X values sit to the right of the end X values (812 vs 162, 871 vs 405, 827 vs
        // 266), so every image slides leftward. The Y values match the end values, so there is no
        // vertical motion.
        moneyLeftStart = new ScaledDimension(getContext(), 812, 0, scale);
        moneyRightStart = new ScaledDimension(getContext(), 871, 157, scale);
        billStart = new ScaledDimension(getContext(), 827, 54, scale);
    }

    private void animateMoneyLeft(AnimatorSet set)
    {
        // Animates absolute X, using the ScaledDimension width field as an X coordinate. It runs
        // from 1300 to 1900 ms in the set.
        ObjectAnimator animator = ObjectAnimator.ofFloat(moneyLeft, View.X, moneyLeftStart.width, moneyLeftEnd.width);
        animator.setInterpolator(new EaseOutInterpolator(4));
        animator.setDuration(600);
        set.play(animator).after(1300);
    }

    private void animateMoneyRight(AnimatorSet set)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(moneyRight, View.X, moneyRightStart.width, moneyRightEnd.width);
        animator.setInterpolator(new EaseOutInterpolator(4));
        animator.setDuration(600);
        // Starts 300 ms after moneyLeft, so the two coins arrive staggered (1600 to 2200 ms).
        set.play(animator).after(1600);
    }

    private void animateTexts(AnimatorSet set)
    {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(text1, View.ALPHA, 0f, 1f);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.setDuration(600);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(text2, View.ALPHA, 0f, 1f);
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());
        animator2.setDuration(600);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(text3, View.ALPHA, 0f, 1f);
        animator3.setInterpolator(decelerator);
        animator3.setDuration(300);

        // Resulting timeline: text1 fades 0–600 ms, text2 fades 300–900 ms, bill slides 900–1600
        // ms, the coins slide 1300–2200 ms and text3 fades 1900–2200 ms.
        set.play(animator1);
        set.play(animator2).after(300);
        set.play(animator3).after(1900);
    }

    public static SylalixMoneySummaryFragment newInstance(boolean showAccount)
    {
        Bundle args = new Bundle();
        // onViewReady reads this key back. true shows only the account button, false shows only
        // previous and next.
        args.putBoolean("key.show.account.button", showAccount);
        SylalixMoneySummaryFragment f = new SylalixMoneySummaryFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void startAnimation()
    {
        playAnimations();
    }

    @Override
    protected BasePresenter createPresenter()
    {
        return new BasePresenter() {};
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_sylalix_money_summary;
    }

    // Fits the frame to the screen width, keeping the 750x354 design ratio.
    protected void scaleFrame()
    {
        // designSize is built with a scale of 1, so its width is the unscaled design width that
        // the screen width is divided by.
        scale = 1;
        designSize = new ScaledDimension(getContext(), 750, 354, 1f);
        int width = DisplayUtils.getScreenWidth(getContext());
        // Example: if designSize.width were 750 and the screen 1080 px wide, scale is 1.44 and
        // height becomes (int)(1.44 × 354) = 509.
        scale = (float) width / designSize.width;
        int height = (int) (scale * (float) designSize.height);
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.height = height;
        params.width = width;
    }

    protected void positionViews()
    {
        placeView(moneyLeft, moneyLeftSize, moneyLeftStart);
        placeView(moneyRight, moneyRightSize, moneyRightStart);
        placeView(bill, billSize, billStart);
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        boolean forwardVisible = args.getBoolean("key.show.account.button");

        account.setVisibility(forwardVisible ? View.VISIBLE : View.GONE);
        previous.setVisibility(forwardVisible ? View.GONE : View.VISIBLE);
        next.setVisibility(forwardVisible ? View.GONE : View.VISIBLE);

        // Order matters: scaleFrame sets scale, createPositions bakes it into every dimension, and
        // positionViews later needs those dimensions.
        scaleFrame();
        createPositions();
        hideTexts();
        frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself on the first pass so views are placed once. A later
                // layout would otherwise snap the images back to their start positions
                // mid-animation.
                frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Placement waits for layout because setX and setY work from the view's laid-out
                // left and top.
                positionViews();
            }
        });
        text1.setText(getString(R.string.text_money_summary_1, getPresenter().getRezMoneyValues().getMinimumUsageAmount()));
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.next:
                ((OnboardingNavigator) getActivity()).onNextClicked();
                break;
            case R.id.previous:
                ((OnboardingNavigator) getActivity()).onFragmentReady();
                break;
            case R.id.account:
                ((OnboardingNavigator) getActivity()).startAnimation();
                break;
        }
    }

    @Override
    public String getScreenName()
    {
        return null;
    }

    private void placeView(ImageView view, ScaledDimension size, ScaledDimension position)
    {
        // The cast assumes the image's parent is the FrameLayout, which holds for all three images
        // placed here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) size.width;
        params.height = (int) size.height;
        // The ScaledDimension width and height fields serve as the X and Y position here.
        view.setX(position.width);
        view.setY(position.height);
        view.setLayoutParams(params);
    }

    private void animateBill(AnimatorSet set)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(bill, View.X, billStart.width, billEnd.width);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(700);
        set.play(animator).after(900);
    }
}
