/*
 * Plays an onboarding summary illustration: ten image views are sized and placed over a container
 * scaled to the screen width, hidden, and then revealed by one timed AnimatorSet, followed by the
 * title and the next button. onViewReady computes the scale, builds every size and position from
 * it and hides the views. After the first layout pass it places the views and, if the arguments
 * ask for it, starts the sequence. The host can also start the sequence through AnimationStarter,
 * and it runs at most once per instance. Clicking next passes control to the onboarding activity.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.ui.onboarding.OnboardingActivity;
import com.sylalix.sylalix.ui.onboarding.ScaledDimension;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.view.EaseOutInterpolator;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class SylalixSummaryFragment extends BaseFragment<BasePresenter> implements AnimationStarter {

    /**
     * A cubic Bézier with control points (0.25, 1) and (0.25, 1) climbs to its end value quickly
     * and then settles, so the slides and fades that use it start fast and ease out.
     */
    private final Interpolator bezierInterpolator = PathInterpolatorCompat.create(0.25f, 1f, 0.25f, 1f);
    // Exposes ImageView#setImageAlpha as a 0..1 float property for animators.
    private static final Property<ImageView, Float> imageAlphaProperty = new Property<ImageView, Float>(Float.class, "imageAlpha") {
        @Override
        public void set(ImageView object, Float value) {
            // Maps the 0..1 animator value to the 0..255 image alpha by truncating, so 0.5 becomes
            // 127.
            object.setImageAlpha((int) (value * 255));
        }

        @Override
        public Float get(ImageView object) {
            // The reverse mapping divides by 255f, so a stored 127 reads back as about 0.498, not
            // exactly 0.5.
            return object.getImageAlpha() / 255f;
        }
    };
    /**
     * SylalixSummaryFragment_ViewBinding fills these fields and sets them back to null on unbind,
     * so they hold views only between binding and unbinding.
     */
    ImageView browse;
    ImageView make;
    ImageView confirm;
    ImageView fork;
    ImageView knife;
    ImageView pin;
    ImageView clock;
    ImageView tickCircle;
    ImageView tick;
    ImageView map;
    FrameLayout imageContainer;
    RezTextView titleMessage;
    RezButton next;

    /**
     * Converts the illustration's design width into the pixels available on screen.
     * measureImageContainer sets it, and createPoints passes it into every ScaledDimension.
     */
    private float imageScale;
    private ScaledDimension imageSize;

    /**
     * For each image, Size holds the width and height, Position holds the resting X in width and Y
     * in height, and Start holds where a slide begins; clock, tick and map have no Start because
     * they only fade or scale in place.
     */
    private ScaledDimension browseSize;
    private ScaledDimension browsePosition;
    private ScaledDimension browseStart;

    private ScaledDimension makeSize;
    private ScaledDimension makePosition;
    private ScaledDimension makeStart;

    private ScaledDimension confirmSize;
    private ScaledDimension confirmPosition;
    private ScaledDimension confirmStart;

    private ScaledDimension forkSize;
    private ScaledDimension forkPosition;
    private ScaledDimension forkStart;

    private ScaledDimension knifeSize;
    private ScaledDimension knifePosition;
    private ScaledDimension knifeStart;

    private ScaledDimension pinSize;
    private ScaledDimension pinPosition;
    private ScaledDimension pinStart;

    private ScaledDimension clockSize;
    private ScaledDimension clockPosition;

    private ScaledDimension tickCircleSize;
    private ScaledDimension tickCirclePosition;
    private ScaledDimension tickCircleStart;

    private ScaledDimension tickSize;
    private ScaledDimension tickPosition;

    private ScaledDimension mapSize;
    private ScaledDimension mapPosition;

    /**
     * Guards playAnimations so the set is built and started at most once for this instance;
     * nothing in this class sets it back to false.
     */
    private boolean animationStarted;

    /**
     * shouldAnimate is stored under key.start.animation and read after the first layout, where it
     * decides whether the sequence starts without the host calling startAnimation.
     */
    public static SylalixSummaryFragment newInstance(boolean shouldAnimate) {
        Bundle args = new Bundle();
        args.putBoolean("key.start.animation", shouldAnimate);

        final SylalixSummaryFragment fragment = new SylalixSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point for the host; it goes through playAnimations, so any call after the first does
     * nothing.
     */
    @Override
    public void startAnimation() {
        playAnimations();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen needs no presenter logic, so an empty anonymous BasePresenter satisfies the
        // base class.
        return new BasePresenter() {
        };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sylalix_summary;
    }

    /**
     * Sets imageScale so the illustration fills the screen width minus 32 dp on each side, then
     * sets the container height from that scale. Example: if imageSize.width comes out as 600 and
     * the available width is 900 px, imageScale is 1.5, and an imageSize.height of 450 gives a
     * height of 675 px.
     */
    protected void measureImageContainer() {
        imageScale = 1.0f;
        imageSize = new ScaledDimension(getContext(), 302.3f, 224.7f, 1.0f);

        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int imageWidth = screenWidth - DisplayUtils.dpToPx(getContext(), 32) * 2;

        // Find new scale
        imageScale = imageWidth / imageSize.width;

        // The cast truncates to whole pixels, so a scaled height of 674.9 becomes 674.
        int imageHeight = (int) (imageScale * imageSize.height);
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        params.height = imageHeight;
        params.width = screenWidth - DisplayUtils.dpToPx(getContext(), 32);
    }

    /**
     * Needs createPoints to have run, because it reads the size and position fields; it is called
     * only after layout so that the X and Y values are not overwritten by a later layout pass.
     */
    protected void placeViews() {
        placeView(browse, browseSize, browsePosition);
        placeView(make, makeSize, makePosition);
        placeView(confirm, confirmSize, confirmPosition);
        placeView(fork, forkSize, forkPosition);
        placeView(knife, knifeSize, knifePosition);
        placeView(pin, pinSize, pinPosition);
        placeView(clock, clockSize, clockPosition);
        placeView(tickCircle, tickCircleSize, tickCirclePosition);
        placeView(tick, tickSize, tickPosition);
        placeView(map, mapSize, mapPosition);
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // Order matters here: createPoints reads imageScale, so measureImageContainer must come
        // first, and resetViews hides every piece before the first draw so nothing shows before
        // its animation.
        measureImageContainer();
        createPoints();
        resetViews();

        // Waits for the first global layout, so positions are settled before the views are placed
        // and before the title animation reads titleMessage's Y.
        imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself at once, so later layout passes neither
                        // place the views again nor call startAnimation again.
                        imageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                        placeViews();

                        // Only the flag stored by newInstance starts the sequence automatically;
                        // otherwise the host has to call startAnimation itself.
                        boolean startAnimation = getArguments().getBoolean("key.start.animation");
                        if (startAnimation) {
                            startAnimation();
                        }
                    }
                });
    }

    /**
     * Applies the scaled size as layout params and sets an absolute X and Y inside the
     * FrameLayout, using position.width as X and position.height as Y.
     */
    private void placeView(ImageView view, ScaledDimension size, ScaledDimension position) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) size.width;
        params.height = (int) size.height;
        view.setX(position.width);
        view.setY(position.height);
        view.setLayoutParams(params);
    }

    /**
     * Puts every piece in its state before the animation. The images get an image alpha of 0 while
     * the views stay visible, tick is scaled to zero instead, and next is pushed 200 dp down so it
     * can slide up later.
     */
    private void resetViews() {
        browse.setImageAlpha(0);
        make.setImageAlpha(0);
        confirm.setImageAlpha(0);
        fork.setImageAlpha(0);
        knife.setImageAlpha(0);
        pin.setImageAlpha(0);
        clock.setImageAlpha(0);
        tickCircle.setImageAlpha(0);
        tick.setScaleX(0);
        tick.setScaleY(0);
        map.setImageAlpha(0);

        float buttonHiddenPosition = DisplayUtils.dpToPx(getContext(), 200);
        next.setTranslationY(buttonHiddenPosition);
    }

    /**
     * Turns the design values into scaled dimensions with imageScale. Each Start differs from its
     * Position by the slide distance: browse starts 24 units higher, pin 24 higher, make and
     * confirm 24 lower. Fork starts 43.2 units right of its rest position and knife 43.3 left of
     * it, so the two slide apart. The tick circle starts 19.2 units right and 19.2 up.
     */
    private void createPoints() {
        browseSize = new ScaledDimension(getContext(), 84, 108, imageScale);
        makeSize = new ScaledDimension(getContext(), 90.7f, 68, imageScale);
        confirmSize = new ScaledDimension(getContext(), 88.7f, 57.7f, imageScale);
        forkSize = new ScaledDimension(getContext(), 14.4f, 57.6f, imageScale);
        knifeSize = new ScaledDimension(getContext(), 9.1f, 57.6f, imageScale);
        pinSize = new ScaledDimension(getContext(), 85.7f, 111.7f, imageScale);
        clockSize = new ScaledDimension(getContext(), 15.8f, 30.7f, imageScale);
        tickCircleSize = new ScaledDimension(getContext(), 30.7f, 30.7f, imageScale);
        tickSize = new ScaledDimension(getContext(), 16.8f, 14.9f, imageScale);
        mapSize = new ScaledDimension(getContext(), 245, 47, imageScale);

        browsePosition = new ScaledDimension(getContext(), 0, 0, imageScale);
        browseStart = new ScaledDimension(getContext(), 0, -24, imageScale);
        makePosition = new ScaledDimension(getContext(), 211.7f, 42.7f, imageScale);
        makeStart = new ScaledDimension(getContext(), 211.7f, 66.7f, imageScale);
        confirmPosition = new ScaledDimension(getContext(), 107f, 167, imageScale);
        confirmStart = new ScaledDimension(getContext(), 107f, 191.0f, imageScale);
        forkPosition = new ScaledDimension(getContext(), 87.8f, 50.9f, imageScale);
        forkStart = new ScaledDimension(getContext(), 131, 50.9f, imageScale);
        knifePosition = new ScaledDimension(getContext(), 199.2f, 50.9f, imageScale);
        knifeStart = new ScaledDimension(getContext(), 155.9f, 50.9f, imageScale);
        pinPosition = new ScaledDimension(getContext(), 108.3f, 31, imageScale);
        pinStart = new ScaledDimension(getContext(), 108.3f, 7, imageScale);
        clockPosition = new ScaledDimension(getContext(), 138.7f, 54.7f, imageScale);
        tickCirclePosition = new ScaledDimension(getContext(), 162.7f, 28.8f, imageScale);
        tickCircleStart = new ScaledDimension(getContext(), 181.9f, 9.6f, imageScale);
        tickPosition = new ScaledDimension(getContext(), 169, 37, imageScale);
        mapPosition = new ScaledDimension(getContext(), 28.7f, 116, imageScale);
    }

    /**
     * The view binding registers this as the click handler of the next button; the host must be an
     * OnboardingActivity or the cast throws ClassCastException.
     */
    public void onClick(View v) {
        ((OnboardingActivity) getActivity()).onNextClicked();
    }

    /**
     * Each animate method adds its animators to the shared set with a start delay through
     * after(ms), so the order of the calls here does not set the timing. Timeline from the start:
     * map at 0 ms, fork and knife at 300, pin at 800, clock at 1200, tick circle at 1700, tick at
     * 2000, browse at 2400, make at 2800, confirm at 3200, title at 3600 and the next button at
     * 4400, which ends at 4800 ms.
     */
    private void playAnimations() {
        if (!animationStarted) {
            AnimatorSet animatorSet = new AnimatorSet();
            animateMap(animatorSet);
            animateFork(animatorSet);
            animateKnife(animatorSet);
            animatePin(animatorSet);
            animateClock(animatorSet);
            animateTickCircle(animatorSet);
            animateTick(animatorSet);
            animateMake(animatorSet);
            animateBrowse(animatorSet);
            animateConfirm(animatorSet);
            animateTitle(animatorSet);
            animateNextButton(animatorSet);
            animatorSet.start();

            animationStarted = true;
        }
    }

    /**
     * The map grows from zero to full size over 400 ms while its image fades in over only 150 ms,
     * so it is fully opaque early in the growth.
     */
    private void animateMap(AnimatorSet animatorSet) {
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(map, View.SCALE_X, 0f, 1f);
        scaleAnimatorX.setDuration(400);
        scaleAnimatorX.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(map, View.SCALE_Y, 0f, 1f);
        scaleAnimatorY.setDuration(400);
        scaleAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(map, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setDuration(150);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());

        animatorSet.play(scaleAnimatorX).with(scaleAnimatorY).with(fadeAnimator);
    }

    /**
     * The fork slides left from its start X while untilting from 20 degrees; the rotation lasts
     * 500 ms, 200 ms longer than the slide and the fade.
     */
    private void animateFork(AnimatorSet animatorSet) {
        ObjectAnimator animatorSlideX = ObjectAnimator.ofFloat(fork, View.X, forkStart.width, forkPosition.width);
        animatorSlideX.setInterpolator(bezierInterpolator);
        animatorSlideX.setDuration(300);

        ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(fork, View.ROTATION, 20f, 0f);
        animatorRotation.setInterpolator(new EaseOutInterpolator(4));
        animatorRotation.setDuration(500);

        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(fork, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(bezierInterpolator);
        fadeAnimator.setDuration(300);

        // after(300) starts this group 300 ms after the set starts, while the map's scale is still
        // running.
        animatorSet.play(animatorSlideX).with(animatorRotation).with(fadeAnimator).after(300);
    }

    /**
     * Mirrors the fork: the knife slides right and untilts from -20 degrees, starting at the same
     * 300 ms mark.
     */
    private void animateKnife(AnimatorSet animatorSet) {
        ObjectAnimator animatorSlideX = ObjectAnimator.ofFloat(knife, View.X, knifeStart.width, knifePosition.width);
        animatorSlideX.setInterpolator(bezierInterpolator);
        animatorSlideX.setDuration(300);

        ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(knife, View.ROTATION, -20f, 0f);
        animatorRotation.setInterpolator(new EaseOutInterpolator(4));
        animatorRotation.setDuration(500);

        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(knife, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(bezierInterpolator);
        fadeAnimator.setDuration(300);

        animatorSet.play(animatorSlideX).with(animatorRotation).with(fadeAnimator).after(300);
    }

    /**
     * The pin drops 24 design units into place at 800 ms, right after the fork and knife slides
     * finish (300 + 300 ms).
     */
    private void animatePin(AnimatorSet animatorSet) {
        ObjectAnimator animatorSlideY = ObjectAnimator.ofFloat(pin, View.Y, pinStart.height, pinPosition.height);
        animatorSlideY.setInterpolator(new EaseOutInterpolator(4));
        animatorSlideY.setDuration(500);

        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(pin, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(bezierInterpolator);
        fadeAnimator.setDuration(300);

        animatorSet.play(animatorSlideY).with(fadeAnimator).after(800);
    }

    /**
     * The clock pops in from zero scale at 1200 ms; its fade uses an accelerating curve, so it
     * stays faint for most of its 300 ms.
     */
    private void animateClock(AnimatorSet animatorSet) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(clock, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(300);

        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(clock, View.SCALE_X, 0f, 1f);
        scaleAnimatorX.setInterpolator(new EaseOutInterpolator(5));
        scaleAnimatorX.setDuration(500);

        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(clock, View.SCALE_Y, 0f, 1f);
        scaleAnimatorY.setInterpolator(new EaseOutInterpolator(5));
        scaleAnimatorY.setDuration(500);

        animatorSet.play(fadeAnimator).with(scaleAnimatorX).with(scaleAnimatorY).after(1200);
    }

    /**
     * The tick circle moves down and left to its rest position, with both axes on the same 500 ms
     * curve so its path is a straight diagonal.
     */
    private void animateTickCircle(AnimatorSet animatorSet) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(tickCircle, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(bezierInterpolator);
        fadeAnimator.setDuration(300);

        ObjectAnimator animatorSlideX = ObjectAnimator.ofFloat(tickCircle, View.X, tickCircleStart.width, tickCirclePosition.width);
        animatorSlideX.setInterpolator(new EaseOutInterpolator(4));
        animatorSlideX.setDuration(500);

        ObjectAnimator animatorSlideY = ObjectAnimator.ofFloat(tickCircle, View.Y, tickCircleStart.height, tickCirclePosition.height);
        animatorSlideY.setInterpolator(new EaseOutInterpolator(4));
        animatorSlideY.setDuration(500);

        animatorSet.play(fadeAnimator).with(animatorSlideX).with(animatorSlideY).after(1700);
    }

    /**
     * The tick scales up from the zero set in resetViews, starting at 2000 ms, 300 ms into the
     * tick circle's 500 ms move.
     */
    private void animateTick(AnimatorSet animatorSet) {
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(tick, View.SCALE_X, 0f, 1f);
        scaleAnimatorX.setInterpolator(new EaseOutInterpolator(4));
        scaleAnimatorX.setDuration(500);

        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(tick, View.SCALE_Y, 0f, 1f);
        scaleAnimatorY.setInterpolator(new EaseOutInterpolator(4));
        scaleAnimatorY.setDuration(500);

        animatorSet.play(scaleAnimatorX).with(scaleAnimatorY).after(2000);
    }

    /**
     * make rises 24 design units into place while fading in, 400 ms after browse.
     */
    private void animateMake(AnimatorSet animatorSet) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(make, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(300);

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(make, View.Y, makeStart.height, makePosition.height);
        slideAnimator.setInterpolator(bezierInterpolator);
        slideAnimator.setDuration(400);

        animatorSet.play(fadeAnimator).with(slideAnimator).after(2800);
    }

    /**
     * browse slides down 24 units from above its rest position, starting 2400 ms in.
     */
    private void animateBrowse(AnimatorSet animatorSet) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(browse, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(300);

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(browse, View.Y, browseStart.height, browsePosition.height);
        slideAnimator.setInterpolator(bezierInterpolator);
        slideAnimator.setDuration(400);

        animatorSet.play(fadeAnimator).with(slideAnimator).after(2400);
    }

    /**
     * confirm, the last image, rises 24 units at 3200 ms, and its slide ends at 3600 ms, when the
     * title begins.
     */
    private void animateConfirm(AnimatorSet animatorSet) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(confirm, imageAlphaProperty, 0f, 1f);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(300);

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(confirm, View.Y,
                confirmStart.height, confirmPosition.height);
        slideAnimator.setInterpolator(bezierInterpolator);
        slideAnimator.setDuration(400);

        animatorSet.play(fadeAnimator).with(slideAnimator).after(3200);
    }

    /**
     * Reads titleMessage.getY() when the set is built, so the slide runs from 28 dp above the
     * current laid-out position back to it; this relies on layout having already happened.
     */
    private void animateTitle(AnimatorSet animatorSet) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(titleMessage, View.ALPHA, 0f, 1f);
        fadeAnimator.setInterpolator(bezierInterpolator);
        fadeAnimator.setDuration(700);

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(titleMessage, View.Y,
                titleMessage.getY() - DisplayUtils.dpToPx(getContext(), 28), titleMessage.getY());
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.setDuration(700);

        animatorSet.play(fadeAnimator).with(slideAnimator).after(3600);
    }

    /**
     * Starts from the current translationY, which resetViews set to 200 dp, and slides to 0, the
     * layout position; this closes the sequence at 4800 ms.
     */
    private void animateNextButton(AnimatorSet animatorSet) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(next, View.TRANSLATION_Y, next.getTranslationY(), 0);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.setDuration(400);

        animatorSet.play(slideAnimator).after(4400);
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
