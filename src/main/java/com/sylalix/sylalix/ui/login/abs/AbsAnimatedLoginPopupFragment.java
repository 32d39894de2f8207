/*
 * Builds an animated version of the login popup: a set of images inside a container scaled to the
 * screen width, a title that fades in, and three buttons that slide up from below. onViewReady
 * computes the scale, builds every size and position from it and hides or offsets each view. It
 * then waits for the first layout pass to size and place the images. startAnimation plays one
 * AnimatorSet in which each element starts at its own delay, from the title at once to the login
 * button after 3600 ms, and it plays at most once per fragment instance.
 */
package com.sylalix.sylalix.ui.login.abs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Property;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.ui.onboarding.ScaledDimension;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.EaseOutInterpolator;

public abstract class AbsAnimatedLoginPopupFragment<T extends AbsLoginPopupPresenter> extends AbsLoginPopupFragment<T> implements LoginPopupView {

    ImageView clock;
    ImageView map;
    ImageView moneyDisc;
    ImageView moneyLeft;
    ImageView moneyRight;
    ImageView moneyDiscShadow;
    FrameLayout imageContainer;
    /**
     * Filled by the matching _ViewBinding class; this titleMessage hides the base class field of
     * the same name, and both are bound to the same view, as facebook here and loginFacebook in
     * the base are.
     */
    RezTextView titleMessage;
    RezTextView login;
    RezButton facebook;
    RezButton signup;

    /**
     * All but imageSize are built from scale in initSizes; imageSize is built in
     * scaleImageContainer with a scale of 1. The width and height of the *Size fields become
     * layout params, while for the *Position and *Start fields width is used as x and height as y.
     */
    private ScaledDimension imageSize;
    private ScaledDimension clockSize;
    private ScaledDimension mapSize;
    private ScaledDimension moneyLeftSize;
    private ScaledDimension moneyRightSize;
    private ScaledDimension moneyDiscSize;
    private ScaledDimension moneyDiscShadowSize;

    private ScaledDimension clockPosition;
    private ScaledDimension mapPosition;
    private ScaledDimension moneyLeftPosition;
    private ScaledDimension moneyRightPosition;
    private ScaledDimension moneyDiscPosition;

    /**
     * Only the height of a start is read: it is the y the image slides from before it settles on
     * the height of its *Position. For example, moneyLeft goes from the y built from 55 to the y
     * built from 96, with the same x.
     */
    private ScaledDimension moneyLeftStart;
    private ScaledDimension moneyRightStart;
    private ScaledDimension moneyDiscStart;
    private ScaledDimension moneyDiscShadowPosition;

    /**
     * Ratio of the available container width to imageSize.width, set in scaleImageContainer;
     * initSizes reads it, so it must be set first.
     */
    private float scale;

    /**
     * Cubic Bézier with control points (0.25, 1) and (0.25, 1): it rises fast and flattens toward
     * the end; only the title fade uses it.
     */
    private final Interpolator interpolator = PathInterpolatorCompat.create(0.25F, 1.0F, 0.25F, 1.0F);

    /**
     * Guards startAnimation so that repeated calls do not add a second set of animators on the
     * same views.
     */
    private boolean started = false;

    /**
     * Lets ObjectAnimator.ofFloat drive ImageView.setImageAlpha, which takes 0 to 255, with a
     * float from 0 to 1; this fades the image content only, not the view's background. For
     * example, 0.5 is set as (int) 127.5 = 127, and get then returns 127 / 255, about 0.498.
     */
    private static final Property<ImageView, Float> imageAlphaProperty = new Property<ImageView, Float>(Float.class, "imageAlpha") {
        @Override
        public void set(ImageView imageView, Float alpha) {
            imageView.setImageAlpha((int) (alpha * 255));
        }

        @Override
        public Float get(ImageView imageView) {
            return imageView.getImageAlpha() / 255f;
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_popup_animated;
    }

    /**
     * Puts each animated view at the start value its animator expects: clock and map at zero
     * scale, the four money images fully transparent, the title invisible and the buttons pushed
     * 200 dp down. animateButtons reads the buttons' current translation as their start, so this
     * must run before startAnimation.
     */
    private void prepareInitialState() {
        clock.setScaleX(0);
        clock.setScaleY(0);

        map.setScaleX(0);
        map.setScaleY(0);

        moneyLeft.setImageAlpha(0);
        moneyRight.setImageAlpha(0);
        moneyDisc.setImageAlpha(0);
        moneyDiscShadow.setImageAlpha(0);

        titleMessage.setAlpha(0);

        float translation = DisplayUtils.dpToPx(getContext(), 200);

        login.setTranslationY(translation);
        facebook.setTranslationY(translation);
        signup.setTranslationY(translation);
    }

    /**
     * Must run after scaleImageContainer has set scale. The disc shadow has a size and a position
     * but no start, as it only scales and fades in place.
     */
    private void initSizes() {
        clockSize = new ScaledDimension(getContext(), 178, 237, scale);
        mapSize = new ScaledDimension(getContext(), 528, 106, scale);
        moneyLeftSize = new ScaledDimension(getContext(), 150, 132, scale);
        moneyRightSize = new ScaledDimension(getContext(), 100, 88, scale);
        moneyDiscSize = new ScaledDimension(getContext(), 150, 148, scale);
        moneyDiscShadowSize = new ScaledDimension(getContext(), 127.5F, 8, scale);

        clockPosition = new ScaledDimension(getContext(), 286, 136, scale);
        mapPosition = new ScaledDimension(getContext(), 111, 318, scale);
        moneyLeftPosition = new ScaledDimension(getContext(), 167, 96, scale);
        moneyRightPosition = new ScaledDimension(getContext(), 461, 0, scale);
        moneyDiscPosition = new ScaledDimension(getContext(), 409, 221, scale);

        moneyLeftStart = new ScaledDimension(getContext(), 167, 55, scale);
        moneyRightStart = new ScaledDimension(getContext(), 461, -39, scale);
        moneyDiscStart = new ScaledDimension(getContext(), 409, 189, scale);

        moneyDiscShadowPosition = new ScaledDimension(getContext(), 417, 374, scale);
    }

    /**
     * The clock grows from zero to full scale on both axes over 600 ms, starting 1100 ms into the
     * set; both axis animators use the same duration and interpolator settings, so the two axes
     * stay in step.
     */
    private void animateClock(AnimatorSet animatorSet) {
        ObjectAnimator clockAnimationHorizontal = ObjectAnimator.ofFloat(clock, View.SCALE_X, 0, 1);
        clockAnimationHorizontal.setInterpolator(new EaseOutInterpolator(3));
        clockAnimationHorizontal.setDuration(600);

        ObjectAnimator clockAnimationVertical = ObjectAnimator.ofFloat(clock, View.SCALE_Y, 0, 1);
        clockAnimationVertical.setInterpolator(new EaseOutInterpolator(3));
        clockAnimationVertical.setDuration(600);

        // after(1100) makes this pair wait 1100 ms from the start of the set, not from the end of
        // another animator.
        animatorSet.play(clockAnimationHorizontal).with(clockAnimationVertical).after(1100);
    }

    /**
     * Same growth as the clock but at 700 ms, so the map runs from 700 to 1300 ms and the clock
     * overlaps its last 200 ms.
     */
    private void animateMap(AnimatorSet animatorSet) {
        ObjectAnimator mapAnimationX = ObjectAnimator.ofFloat(map, View.SCALE_X, 0, 1);
        mapAnimationX.setDuration(600);
        mapAnimationX.setInterpolator(new EaseOutInterpolator(3));

        ObjectAnimator mapAnimationY = ObjectAnimator.ofFloat(map, View.SCALE_Y, 0, 1);
        mapAnimationY.setDuration(600);
        mapAnimationY.setInterpolator(new EaseOutInterpolator(3));

        animatorSet.play(mapAnimationX).with(mapAnimationY).after(700);
    }

    /**
     * At 1600 ms the disc fades in while sliding on the y axis from its start height to its
     * resting height, and its shadow grows and fades in at the same time, all over 600 ms.
     */
    private void animateMoneyDisc(AnimatorSet animatorSet) {
        ObjectAnimator moneyDiscAlpha = ObjectAnimator.ofFloat(moneyDisc, imageAlphaProperty, 0, 1);
        moneyDiscAlpha.setInterpolator(new DecelerateInterpolator());
        moneyDiscAlpha.setDuration(600);

        // View.Y sets the view's absolute y, so this replaces the y set by positionViews while it
        // runs and ends on that same value, because both come from moneyDiscPosition.height.
        ObjectAnimator moneyDiscPosition = ObjectAnimator.ofFloat(moneyDisc, View.Y, this.moneyDiscStart.height, this.moneyDiscPosition.height);
        moneyDiscPosition.setInterpolator(new DecelerateInterpolator());
        moneyDiscPosition.setDuration(600);

        ObjectAnimator moneyDiscShadowScaleX = ObjectAnimator.ofFloat(moneyDiscShadow, View.SCALE_X, 0, 1);
        moneyDiscShadowScaleX.setInterpolator(new DecelerateInterpolator());
        moneyDiscShadowScaleX.setDuration(600);

        ObjectAnimator moneyDiscShadowScaleY = ObjectAnimator.ofFloat(moneyDiscShadow, View.SCALE_Y, 0, 1);
        moneyDiscShadowScaleY.setInterpolator(new DecelerateInterpolator());
        moneyDiscShadowScaleY.setDuration(600);

        ObjectAnimator moneyDiscShadowAlpha = ObjectAnimator.ofFloat(moneyDiscShadow, imageAlphaProperty, 0, 1);
        moneyDiscShadowAlpha.setInterpolator(new DecelerateInterpolator());
        moneyDiscShadowAlpha.setDuration(600);

        animatorSet.play(moneyDiscAlpha).with(moneyDiscPosition).with(moneyDiscShadowAlpha).with(moneyDiscShadowScaleX).with(moneyDiscShadowScaleY).after(1600);
    }

    /**
     * Fades moneyLeft in and slides it down at 2100 ms, just as the disc finishes.
     */
    private void animateMoneyLeft(AnimatorSet animatorSet) {

        ObjectAnimator moneyLeftAnimation = ObjectAnimator.ofFloat(moneyLeft, imageAlphaProperty, 0, 1);
        moneyLeftAnimation.setInterpolator(new DecelerateInterpolator());
        moneyLeftAnimation.setDuration(600);

        ObjectAnimator moneyLeftPosition = ObjectAnimator.ofFloat(moneyLeft, View.Y, this.moneyLeftStart.height, this.moneyLeftPosition.height);
        moneyLeftPosition.setInterpolator(new DecelerateInterpolator());
        moneyLeftPosition.setDuration(600);

        animatorSet.play(moneyLeftAnimation).with(moneyLeftPosition).after(2100);
    }

    /**
     * Same as moneyLeft but at 2600 ms, just as moneyLeft finishes.
     */
    private void animateMoneyRight(AnimatorSet animatorSet) {

        ObjectAnimator moneyRightAnimation = ObjectAnimator.ofFloat(moneyRight, imageAlphaProperty, 0, 1);
        moneyRightAnimation.setInterpolator(new DecelerateInterpolator());
        moneyRightAnimation.setDuration(600);

        ObjectAnimator moneyRightPosition = ObjectAnimator.ofFloat(moneyRight, View.Y, this.moneyRightStart.height, this.moneyRightPosition.height);
        moneyRightPosition.setInterpolator(new DecelerateInterpolator());
        moneyRightPosition.setDuration(600);

        animatorSet.play(moneyRightAnimation).with(moneyRightPosition).after(2600);
    }

    /**
     * The title fade has no delay, so it starts with the set and lasts 1000 ms.
     */
    private void animateTitle(AnimatorSet animatorSet) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(titleMessage, View.ALPHA, 0, 1);
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.setDuration(1000);

        animatorSet.play(objectAnimator);
    }

    /**
     * Adds every animator to one set and starts it; the order of the add calls does not matter, as
     * each step carries its own delay from the start of the set. onViewReady must have run first,
     * since the disc and money animators read the start and position dimensions built there.
     */
    public void startAnimation() {
        if (!started) {
            AnimatorSet animatorSet = new AnimatorSet();
            animateTitle(animatorSet);
            animateMap(animatorSet);
            animateClock(animatorSet);
            animateMoneyDisc(animatorSet);
            animateMoneyLeft(animatorSet);
            animateMoneyRight(animatorSet);
            animateButtons(animatorSet);

            animatorSet.start();

            started = true;
        }
    }

    /**
     * Fits the image container to the screen width less 16 dp of margin on each side and keeps its
     * height in proportion. For example, with a 1080 px screen where 16 dp is 48 px,
     * containerWidth is 1080 - 96 = 984; if imageSize.width were 1968, scale would be 0.5 and the
     * height would be (int) (0.5 * imageSize.height).
     */
    protected void scaleImageContainer() {
        scale = 1;

        imageSize = new ScaledDimension(getContext(), 750, 424, 1);

        // Calculate the proportions to fit all the elements on the layout
        final float containerWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(getContext(), 16) * 2;
        scale = containerWidth / imageSize.width;

        int imageHeight = (int) (scale * imageSize.height);

        imageContainer.getLayoutParams().height = imageHeight;
    }

    /**
     * Sets each image's size and x/y inside the container; it is called from the first global
     * layout callback, after the container has been laid out with the height set in
     * scaleImageContainer.
     */
    protected void positionViews() {

        placeView(moneyLeft, moneyLeftSize, moneyLeftPosition);
        placeView(moneyRight, moneyRightSize, moneyRightPosition);
        placeView(moneyDisc, moneyDiscSize, moneyDiscPosition);
        placeView(moneyDiscShadow, moneyDiscShadowSize, moneyDiscShadowPosition);
        placeView(clock, clockSize, clockPosition);
        placeView(map, mapSize, mapPosition);
    }

    /**
     * Order matters: scale must exist before initSizes, and the sizes before positionViews.
     * Placement waits for the first global layout, and the listener removes itself so that
     * placement happens only once.
     */
    @Override
    protected void onViewReady(View v, Bundle savedInstanceState) {
        super.onViewReady(v, savedInstanceState);
        scaleImageContainer();
        initSizes();
        prepareInitialState();

        imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                positionViews();
            }
        });
    }

    /**
     * Each button slides from its current translation (200 dp after prepareInitialState) back to 0
     * over 400 ms. They start 300 ms apart, Facebook at 3000 ms, sign-up at 3300 ms and login at
     * 3600 ms, so the whole set ends at 4000 ms.
     */
    private void animateButtons(AnimatorSet animatorSet) {
        ObjectAnimator loginButton = ObjectAnimator.ofFloat(login, View.TRANSLATION_Y, login.getTranslationY(), 0);
        loginButton.setInterpolator(new DecelerateInterpolator());
        loginButton.setDuration(400);

        ObjectAnimator facebookButton = ObjectAnimator.ofFloat(facebook, View.TRANSLATION_Y, facebook.getTranslationY(), 0);
        facebookButton.setInterpolator(new DecelerateInterpolator());
        facebookButton.setDuration(400);

        ObjectAnimator signupButton = ObjectAnimator.ofFloat(signup, View.TRANSLATION_Y, signup.getTranslationY(), 0);
        signupButton.setInterpolator(new DecelerateInterpolator());
        signupButton.setDuration(400);

        animatorSet.play(facebookButton).after(3000);
        animatorSet.play(signupButton).after(3300);
        animatorSet.play(loginButton).after(3600);
    }

    /**
     * The cast requires the image's parent to be a FrameLayout. Sizes are truncated to whole
     * pixels, so 123.9 becomes 123. setX and setY work by setting the translation from the view's
     * laid-out left and top.
     */
    private void placeView(ImageView view, ScaledDimension dimension, ScaledDimension position) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) dimension.width;
        layoutParams.height = (int) dimension.height;

        view.setX(position.width);
        view.setY(position.height);
        view.setLayoutParams(layoutParams);

    }
}
