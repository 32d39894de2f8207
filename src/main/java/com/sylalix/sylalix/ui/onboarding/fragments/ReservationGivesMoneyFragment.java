/*
 * Shows the reservation-money page, where three banknote images drop in from above onto a growing
 * shadow while the text fades in. Positions depend on the frame's measured height, so onViewReady
 * hides the images and waits for the first layout, then measureScale, computeLayoutDimensions and
 * placeViews run in that order, each using fields the previous one set. Animation starts right
 * after that layout when the startAnimation argument is set, or later when the adapter calls
 * startAnimation; the animationStarted flag lets it play once per instance.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Property;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.ui.onboarding.ScaledDimension;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.view.EaseOutInterpolator;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class ReservationGivesMoneyFragment extends BaseFragment implements AnimationStarter {

    RezButton previous;

    RezButton next;

    RezTextView text;

    ImageView moneyMiddle;

    ImageView moneyLeft;

    ImageView moneyRight;

    ImageView shadow;

    FrameLayout frame;

    /**
     * Animates the image's own alpha, not the view's: 0 to 1 maps to 0 to 255, so 0.5 gives (int)
     * 127.5 = 127, and reading back divides by 255.
     */
    private static final Property<ImageView, Float> IMAGE_ALPHA = new Property<ImageView, Float>(Float.class, "imageAlpha") {
        @Override
        public void set(ImageView object, Float value) {
            object.setImageAlpha((int) (value * 255f));
        }

        @Override
        public Float get(ImageView object) {
            return object.getImageAlpha() / 255f;
        }
    };
    /**
     * Kept in pixels after scaling; for the positions, width and height serve as x and y, as
     * applyLayout shows.
     */
    private ScaledDimension leftMoneySize;
    private ScaledDimension rightMoneySize;
    private ScaledDimension middleMoneySize;
    private ScaledDimension shadowSize;
    private ScaledDimension leftMoneyEnd;
    private ScaledDimension rightMoneyEnd;
    private ScaledDimension middleMoneyEnd;
    private ScaledDimension shadowPosition;
    private ScaledDimension leftMoneyStart;
    private ScaledDimension rightMoneyStart;
    private ScaledDimension middleMoneyStart;
    /**
     * Design units added to each resting y so the 750 by 490 design sits centered vertically in
     * the frame.
     */
    private float verticalOffset;
    private float scale;
    private ScaledDimension designSize;

    private final Interpolator bezierInterpolator = PathInterpolatorCompat.create(0.25f, 1, 0.25f, 1);
    /**
     * Nothing in this class resets it, so later calls from the adapter or the layout callback do
     * nothing.
     */
    private boolean animationStarted;

    /**
     * The y animators read the start and end fields, so computeLayoutDimensions must have run
     * first.
     */
    private void runAnimations() {
        if (animationStarted) {
            return;
        }
        // All parts share one set timed from its start: text fades over 0 to 1000 ms, note fades
        // begin at 400 ms, and drops start at 400, 600 and 800 ms for left, right and middle, so
        // they land in that order.
        AnimatorSet set = new AnimatorSet();
        playTextAnimation(set);
        playLeftMoneyAnimation(set);
        playRightMoneyAnimation(set);
        playMiddleMoneyAnimation(set);
        playShadowAnimation(set);
        set.start();
        animationStarted = true;
    }

    private void resetViews() {
        text.setAlpha(0f);
        shadow.setScaleX(0f);

        moneyLeft.setImageAlpha(0);
        moneyRight.setImageAlpha(0);
        moneyMiddle.setImageAlpha(0);
    }

    /**
     * Design units are scaled here; resting y values add verticalOffset, while start y values are
     * negative and unshifted so the notes begin above the frame. Example at scale 1.44 and offset
     * 171.875: the middle note rests at (83 + 171.875) × 1.44 ≈ 367 and starts at -473 × 1.44 ≈
     * -681.
     */
    private void computeLayoutDimensions() {
        //banknotes
        leftMoneySize = new ScaledDimension(getContext(), 182f, 160f, scale);
        rightMoneySize = new ScaledDimension(getContext(), 116f, 102f, scale);
        middleMoneySize = new ScaledDimension(getContext(), 349f, 373f, scale);

        //shadow
        shadowSize = new ScaledDimension(getContext(), 333f, 24f, scale);

        //end positions
        leftMoneyEnd = new ScaledDimension(getContext(), 109f, 101f + verticalOffset, scale);
        rightMoneyEnd = new ScaledDimension(getContext(), 493f, 0 + verticalOffset, scale);
        middleMoneyEnd = new ScaledDimension(getContext(), 200f, 83f + verticalOffset, scale);

        //shadow position
        shadowPosition = new ScaledDimension(getContext(), 200f, 454f + verticalOffset, scale);

        //starting positions
        leftMoneyStart = new ScaledDimension(getContext(), 109f, -445, scale);
        rightMoneyStart = new ScaledDimension(getContext(), 493f, -547, scale);
        middleMoneyStart = new ScaledDimension(getContext(), 200f, -473, scale);
    }

    private void playMiddleMoneyAnimation(AnimatorSet set) {
        ObjectAnimator moneyMiddleY = ObjectAnimator.ofFloat(moneyMiddle, View.Y, middleMoneyStart.height, middleMoneyEnd.height);
        moneyMiddleY.setInterpolator(new EaseOutInterpolator(4));
        moneyMiddleY.setDuration(600);

        ObjectAnimator moneyMiddleAlpha = ObjectAnimator.ofFloat(moneyMiddle, IMAGE_ALPHA, 0, 1);
        moneyMiddleAlpha.setInterpolator(new EaseOutInterpolator(4));
        moneyMiddleAlpha.setDuration(600);

        // The middle note fades in from 400 ms but falls only from 800 ms, together with the
        // shadow's growth.
        set.play(moneyMiddleAlpha).after(400);
        set.play(moneyMiddleY).after(800);
    }

    private void playRightMoneyAnimation(AnimatorSet set) {
        ObjectAnimator moneyRightAlpha = ObjectAnimator.ofFloat(moneyRight, IMAGE_ALPHA, 0, 1);
        moneyRightAlpha.setInterpolator(bezierInterpolator);
        moneyRightAlpha.setDuration(300);

        ObjectAnimator moneyRightY = ObjectAnimator.ofFloat(moneyRight, View.Y, rightMoneyStart.height, rightMoneyEnd.height);
        moneyRightY.setInterpolator(new EaseOutInterpolator(4));
        moneyRightY.setDuration(600);
        set.play(moneyRightAlpha).after(400);
        set.play(moneyRightY).after(600);
    }

    private void playShadowAnimation(AnimatorSet set) {
        ObjectAnimator shadowScaleY = ObjectAnimator.ofFloat(shadow, View.SCALE_Y, 0f, 1f);
        shadowScaleY.setInterpolator(new EaseOutInterpolator(4));
        shadowScaleY.setDuration(600);

        ObjectAnimator shadowScaleX = ObjectAnimator.ofFloat(shadow, View.SCALE_X, 0f, 1f);
        shadowScaleX.setInterpolator(new EaseOutInterpolator(4));
        shadowScaleX.setDuration(600);

        ObjectAnimator shadowAlpha = ObjectAnimator.ofFloat(shadow, IMAGE_ALPHA, 0, 1);
        shadowAlpha.setInterpolator(bezierInterpolator);
        shadowAlpha.setDuration(300);

        set.play(shadowAlpha).with(shadowScaleX).with(shadowScaleY).after(800);
    }


    private void playTextAnimation(AnimatorSet set) {
        ObjectAnimator textAlpha = ObjectAnimator.ofFloat(text, View.ALPHA, 0, 1);
        textAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        textAlpha.setDuration(1000);
        set.play(textAlpha);
    }

    @Override
    public void startAnimation() {
        runAnimations();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reservation_gives_money;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    protected void measureScale() {
        scale = 1;
        designSize = new ScaledDimension(getContext(), 750, 490, 1);
        float screenWidth = DisplayUtils.getScreenWidth(getContext());
        // Example: a 1080-pixel screen gives scale 1080 / 750 = 1.44 and a scaled design height of
        // (int) 705.6 = 705.
        scale = screenWidth / designSize.width;
        int height = (int) (scale * designSize.height);
        // Half the leftover frame height, in design units: a 1200-pixel frame gives (600 − 352.5)
        // / 1.44 = 171.875; it is negative when the frame is shorter than the scaled design.
        verticalOffset = ((frame.getMeasuredHeight() / 2f) - (height / 2f)) / scale;
    }

    protected void placeViews() {
        // Notes start above the frame, while the shadow goes straight to its resting place and
        // grows there from zero scale.
        applyLayout(moneyLeft, leftMoneySize, leftMoneyStart);
        applyLayout(moneyRight, rightMoneySize, rightMoneyStart);
        applyLayout(moneyMiddle, middleMoneySize, middleMoneyStart);
        applyLayout(shadow, shadowSize, shadowPosition);
    }

    public void onClick(View view) {
        // Next moves the pager forward; Previous calls onFragmentReady, which the activity uses to
        // step back a page. The host must implement OnboardingNavigator or the cast throws.
        switch (view.getId()) {
            case R.id.next:
                ((OnboardingNavigator) getActivity()).onNextClicked();
                break;
            case R.id.previous:
                ((OnboardingNavigator) getActivity()).onFragmentReady();
                break;
        }
    }

    public static ReservationGivesMoneyFragment newInstance(boolean showPrevious, boolean startAnimation) {
        Bundle args = new Bundle();
        args.putBoolean("key.show.previous.button", showPrevious);
        args.putBoolean("key.start.animation", startAnimation);

        ReservationGivesMoneyFragment fragment = new ReservationGivesMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        boolean showPrevious = getArguments().getBoolean("key.show.previous.button");
        previous.setVisibility(showPrevious ? View.VISIBLE : View.GONE);
        resetViews();
        //add a listener for OnGlobalLayoutListener so that when layout is done and we know the layout's dimensions we can use those to calculate element positions and offsets
        frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so sizing and placement run for the first layout only, not on
                // every later pass.
                frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measureScale();
                computeLayoutDimensions();
                placeViews();
                // The adapter sets this only for the page a flow opens on; other pages wait for
                // notifyPageSelected.
                boolean startAnimation = getArguments().getBoolean("key.start.animation");
                if (startAnimation) {
                    startAnimation();
                }
            }
        });
    }

    private void playLeftMoneyAnimation(AnimatorSet set) {
        ObjectAnimator moneyLeftY = ObjectAnimator.ofFloat(moneyLeft, View.Y, leftMoneyStart.height, leftMoneyEnd.height);
        moneyLeftY.setInterpolator(new AccelerateDecelerateInterpolator());
        moneyLeftY.setDuration(600);

        ObjectAnimator moneyLeftAlpha = ObjectAnimator.ofFloat(moneyLeft, IMAGE_ALPHA, 0, 1);
        moneyLeftAlpha.setInterpolator(bezierInterpolator);
        moneyLeftAlpha.setDuration(300);

        set.play(moneyLeftY).with(moneyLeftAlpha).after(400l);
    }

    private void applyLayout(ImageView view, ScaledDimension size, ScaledDimension position) {
        // The cast needs each image to sit directly in a FrameLayout; sizes are truncated to whole
        // pixels, while positions stay as floats.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) size.width;
        params.height = (int) size.height;
        view.setX(position.width);
        view.setY(position.height);
        view.setLayoutParams(params);
    }
}
