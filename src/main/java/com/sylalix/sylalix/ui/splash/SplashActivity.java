/*
 * Launch screen that starts a one-second timer alongside the presenter's startup request, and
 * moves on only once the presenter has chosen the next screen. onCreate posts the
 * DelayedNavigator, passes the installed version name to the presenter and reports campaign links.
 * The presenter then calls back openOnboarding, openCitySelection or openHome. openHome gathers
 * pending target ids from static fields on SylalixApp, from the launching intent's extras and from
 * its data URI, clears the static fields, and hands the ids to the home screen. A city-selection
 * result goes back to the presenter, which either continues to home or closes the screen.
 */
package com.sylalix.sylalix.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.appsee.Appsee;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.core.SylalixApp;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.onboarding.OnboardingActivity;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    /**
     * Request code that ties the city-selection result back to this screen in onActivityResult.
     */
    private static final int CITY_SELECTION_REQUEST = 2;

    /**
     * Created once per activity instance and holds the activity only weakly, so a pending post
     * does not keep a finished splash reachable.
     */
    private final DelayedNavigator delayedNavigator = new DelayedNavigator(this);

    public static Intent createIntent(Context context) {
        Bundle bundle = new Bundle();

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK lets a non-activity context start this screen, and REORDER_TO_FRONT brings an
        // existing instance forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start();
        // The delay is half of a gate. The presenter routes only after both this delay and the
        // init request have finished, in whichever order they finish.
        new Handler().postDelayed(delayedNavigator, 1000L);
        // Stays null when the package lookup fails, and the presenter receives that null.
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        getPresenter().initialize(versionName);
        trackCampaignLink();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getScreenName() {
        return "Splash";
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * Only links whose full text contains "utm_medium" are reported. For example, a link ending in
     * ?utm_medium=email is tracked, and a link without that text is not.
     */
    private void trackCampaignLink() {
        Uri data = getIntent().getData();
        if (data != null) {
            String deepLink = data.toString();
            if (deepLink.contains("utm_medium")) {
                getPresenter().trackDeepLink(deepLink);
            }
        }
    }

    @Override
    public void openOnboarding() {
        startActivity(OnboardingActivity.createIntent(SplashActivity.this));
        finish();
    }

    @Override
    public void showMessage(String message) {
        showErrorDialog(message, null);
    }

    @Override
    public void showLoginRequired() {
        showLoading();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }

    @Override
    public void openHome(String lastVersion) {
        // These static values are read once and cleared below, so a later launch does not reopen
        // the same target.
        String restaurantId = SylalixApp.restaurantId;
        String reservationId = SylalixApp.reservationId;
        String listId = SylalixApp.restaurantListId;
        String ratingReservationId = SylalixApp.reviewReservationId;

        SylalixApp.restaurantId = null;
        SylalixApp.reservationId = null;
        SylalixApp.restaurantListId = null;
        SylalixApp.reviewReservationId = null;

        // An explicit reservationId extra on the intent overrides the static value read above.
        if(getIntent().hasExtra("reservationId")){
            Bundle extras = getIntent().getExtras();
            reservationId = extras.getString("reservationId");
        }

        Uri data = getIntent().getData();
        if (data != null) {

            // The query parameters are checked in this order and only the first non-empty one is
            // used, so a link carrying both restaurantId and restaurantListId opens the
            // restaurant.
            if (!TextUtils.isEmpty(data.getQueryParameter("restaurantId"))) {
                restaurantId = data.getQueryParameter("restaurantId");
            } else if (!TextUtils.isEmpty(data.getQueryParameter("reviewReservationId"))) {

                ratingReservationId = data.getQueryParameter("reviewReservationId");
            } else if (!TextUtils.isEmpty(data.getQueryParameter("restaurantListId"))) {
                listId = data.getQueryParameter("restaurantListId");
            } else {

                // With no recognised query parameter, the id comes from the path. For
                // /a/b/list/42, segment 2 is "list", so listId becomes "42". For /a/b/77,
                // restaurantId becomes "77". Links containing "koleksiyon" are skipped entirely.
                try {
                    if (!TextUtils.isEmpty(data.getPath())) {
                        String deeplinkData = data.toString();
                        if (deeplinkData == null || !deeplinkData.contains("koleksiyon")) {
                            if (data.getPathSegments().get(2).equals("list") || data.getPathSegments().get(2).equals("listRestaurants")) {
                                listId = data.getPathSegments().get(3);
                            } else {
                                restaurantId = data.getPathSegments().get(2);
                            }
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    // the path has no id segment
                }
            }
        }
        // Any of the ids may be null. lastVersion is non-null only when the presenter detected a
        // version change.
        startActivity(HomeActivity.createActionIntent(this, restaurantId, reservationId, listId, ratingReservationId, getIntent().getAction(), lastVersion));
        finish();
    }

    @Override
    public void openCitySelection() {
        startActivityForResult(CitySelectionActivity.createIntent(this, false, null, true), CITY_SELECTION_REQUEST);
    }

    /**
     * Any result other than OK, including backing out, closes the splash.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getPresenter().onCitySelected();
        } else {
            getPresenter().onCitySelectionCancelled();
        }
    }

    /**
     * Runs on the main thread after the delay. It skips the callback if the activity has been
     * collected or is finishing, so a splash closed early never reports the delay as finished.
     */
    private static class DelayedNavigator implements Runnable {

        private final WeakReference<SplashActivity> activityRef;

        public DelayedNavigator(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().getPresenter().onDelayFinished();
            }
        }
    }
}
