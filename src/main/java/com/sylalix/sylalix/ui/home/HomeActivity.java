/*
 * Hosts the bottom tab bar and shows the Discover, Profile or More fragment in one container,
 * while the third tab opens live chat through the presenter instead of showing a fragment. Static
 * factories build intents that carry a reservation result, a reservation id, or shortcut extras
 * (an action, target ids and a version message). A fresh launch reads these once in onStart, and a
 * reused instance reads them in onNewIntent. handleIntent turns an action into a tab or a
 * presenter call, then opens at most one detail screen. The presenter receives location fixes and
 * answers through openLiveSupport and openAutocomplete, and the selected tab survives recreation
 * through saved state.
 */
package com.sylalix.sylalix.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.autocomplete.AutoCompleteActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.discover.DiscoverFragment;
import com.sylalix.sylalix.ui.more.MoreFragment;
import com.sylalix.sylalix.ui.profile.ProfileFragment;
import com.sylalix.sylalix.ui.reservation.detail.ReservationDetailActivity;
import com.sylalix.sylalix.ui.reservation.result.ReservationCompleteActivity;
import com.sylalix.sylalix.ui.restaurantlist.RestaurantListActivity;
import com.sylalix.sylalix.ui.reviewreservation.ReviewReservationActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.LocationHelper;
import com.sylalix.sylalix.util.LocationLiveData;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

public class HomeActivity extends BaseActivity<HomePresenterImpl> implements HomeView, TabLayout.OnTabSelectedListener {

    /**
     * Bundle keys shared by the static factories and the readers in onCreate, onNewIntent and
     * handleIntent; a key must match on both sides or the extra is simply not found.
     */
    private static final String KEY_RESERVATION_RESPONSE = "key.reservation.response";
    private static final String KEY_RESERVATION_COMPLETE_ID = "key.reservation.complete.id";
    private static final String KEY_RESTAURANT_ID = "key.restaurant.id";
    private static final String KEY_RESTAURANT_LIST_ID = "key.restaurant.list.id";
    private static final String KEY_REVIEW_RESERVATION_ID = "key.review.reservation.id";

    private static final String KEY_SELECTED_TAB = "key.selected.tab";

    private static final String KEY_RESERVATION_ID = "key.reservation.id";
    /**
     * Values of the KEY_ACTION extra that handleIntent maps to a local code; any other string does
     * nothing.
     */
    private static final String ACTION_FAVORITE = "android.sylalix.sylalix.FAVORITE";
    private static final String ACTION_SEARCH = "android.sylalix.sylalix.SEARCH";
    private static final String ACTION_RESERVATION = "android.sylalix.sylalix.RESERVATION";
    private static final String ACTION_LIVE_SUPPORT = "android.sylalix.sylalix.LIVE_SUPPORT";
    private static final String KEY_COMMISSION_RATE = "key.commission.rate";
    private static final String KEY_ACTION = "key.action";

    /**
     * Request code used for both ways of opening ReservationCompleteActivity in onNewIntent.
     */
    private static final int RESERVATION_COMPLETE_REQUEST_CODE = 19;
    private static final String KEY_VERSION_MESSAGE = "key.version.message";

    /**
     * tabLayout must be bound by HomeActivity_ViewBinding before setupTabs runs right after
     * super.onCreate; it is package-private so the binding can assign it.
     */
    TabLayout tabLayout;

    /**
     * Discover is created only on a fresh start or in replaceDiscoverFragment; after recreation it
     * is looked up by tag.
     */
    private DiscoverFragment discoverFragment;
    private ProfileFragment profileFragment;
    private MoreFragment moreFragment;

    /**
     * True only while onCreate reselects the saved tab.
     */
    private boolean restoringTab;
    /**
     * Set only on a fresh creation, so onStart handles the launch intent once and a recreated
     * activity does not replay the shortcut.
     */
    private boolean pendingIntentHandling;

    /**
     * Becomes true on the first back press and is reset by a delayed task 2000 ms later.
     */
    boolean exitPending = false;
    /**
     * Position of the last tab shown by onTabSelected, which is only ever 0, 1 or 3; saved in
     * onSaveInstanceState.
     */
    private int selectedTab = 0;

    @Override
    protected HomePresenterImpl createPresenter() {
        return new HomePresenterImpl();
    }

    public static Intent createIntent(Context context) {
        // A plain launch passes a null response and a rate of 0. The null response still puts the
        // key, so the hasExtra check in onNewIntent passes and only its null check stops the
        // completion screen.
        return createReservationResponseIntent(context, null, 0);
    }

    public static Intent createReservationResponseIntent(Context context, ReservationResponse response,
                                                         double commissionRate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_RESERVATION_RESPONSE, response);
        bundle.putDouble(KEY_COMMISSION_RATE, commissionRate);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtras(bundle);
        // With both flags, an existing HomeActivity in the task is kept, the screens above it are
        // closed, and the intent arrives through onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Any argument may be null. handleIntent checks each one with TextUtils.isEmpty, and onCreate
     * shows the update dialog only for a non-empty version message.
     */
    public static Intent createActionIntent(Context context, String notificationRestaurantId,
                                            String notificationReservationId, String notificationRestaurantListId,
                                            String notificationReviewReservationId, String action, String versionMessage) {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_RESTAURANT_ID, notificationRestaurantId);
        bundle.putString(KEY_RESERVATION_ID, notificationReservationId);
        bundle.putString(KEY_RESTAURANT_LIST_ID, notificationRestaurantListId);
        bundle.putString(KEY_REVIEW_RESERVATION_ID, notificationReviewReservationId);
        bundle.putString(KEY_ACTION, action);
        bundle.putString(KEY_VERSION_MESSAGE, versionMessage);

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Only the id is carried. onNewIntent checks this key after the response key, so it is used
     * only when the response key is absent.
     */
    public static Intent createReservationCompleteIntent(Context context, String reservationId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RESERVATION_COMPLETE_ID, reservationId);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Location is observed only when permission is granted and location is on at creation
        // time; the observer is tied to this activity's lifecycle.
        if (LocationHelper.hasLocationPermission(this) && LocationHelper.isLocationEnabled(this)) {
            LocationLiveData location = new LocationLiveData(this);
            location.observe(this, new Observer<Location>() {
                @Override
                public void onChanged(Location location) {
                    getPresenter().handleLocation(location);
                }
            });
        }

        // The tabs must be set up, and this activity registered as their listener, before the
        // restore below selects a tab.
        setupTabs();

        if (savedInstanceState == null) {
            // On a fresh start only, initProgressDialog creates a new Discover fragment and adds
            // it to the container.
            initProgressDialog();
        } else {
            discoverFragment = (DiscoverFragment) findFragmentByTag("Discover");
            profileFragment = (ProfileFragment) findFragmentByTag("Profile");
            moreFragment = (MoreFragment) findFragmentByTag("More");
            // getInt gives 0 when the key is missing, which means Discover.
            selectedTab = savedInstanceState.getInt(KEY_SELECTED_TAB);
            // onTabSelected returns early while this is set, so restored fragments are not added again and no
            // screen is tracked.
            restoringTab = true;
            tabLayout.getTabAt(selectedTab).select();
            restoringTab = false;
        }

        // Profile and More may not be found after recreation, for example when they were not
        // attached when state was saved, so new instances are made here; they are added only when
        // their tab is selected.
        if (profileFragment == null) {
            profileFragment = ProfileFragment.newInstance();
        }

        if (moreFragment == null) {
            moreFragment = MoreFragment.newInstance();
        }

        if (savedInstanceState == null) {
            pendingIntentHandling = true;
        }

        // This is read from the launch intent on every creation, including recreation, so the
        // dialog shows again after, for example, a rotation.
        String message = getIntent().getStringExtra(KEY_VERSION_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            showUpdateDialog(message);
        }
    }

    private void showUpdateDialog(String message) {
        // Stays null if the package lookup fails, and is then formatted into the title as is.
        String version = null;
        try {
            PackageInfo appInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = appInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_update_notes, null);
        ((WebView) layout.findViewById(R.id.web_view)).loadData(message, "text/html", "UTF-8");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_new_version, version));
        // Close only dismisses the dialog; the positive button passes this activity to
        // DateFormatter.openAppStore.
        builder.setNegativeButton(R.string.label_close_button, null);
        builder.setPositiveButton(R.string.label_rate_us_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                DateFormatter.openAppStore((Context) HomeActivity.this);
            }
        });
        builder.setView(layout);
        builder.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switching to Discover first unselects Profile or More, which removes that fragment in
        // onTabUnselected.
        tabLayout.getTabAt(0).select();
        // A profile page that was showing leaves now, so a shortcut below adds it back rebuilt.
        getSupportFragmentManager().executePendingTransactions();
        // Action and id shortcuts are handled first, then the reservation extras below.
        handleIntent(intent);

        // Show reservation complete screen.
        if (intent.hasExtra(KEY_RESERVATION_RESPONSE)) {
            ReservationResponse response = intent.getParcelableExtra(KEY_RESERVATION_RESPONSE);
            // Null for a plain createIntent launch, which puts the key with a null value; nothing
            // opens in that case.
            if (response != null) {
                // No factory here sets "key.update", so it defaults to false; the commission rate
                // defaults to 0.
                startActivityForResult(ReservationCompleteActivity.createIntent(this, response, intent.getBooleanExtra("key.update", false),
                        intent.getDoubleExtra(KEY_COMMISSION_RATE, 0)),
                        RESERVATION_COMPLETE_REQUEST_CODE);
            }
        } else if (intent.hasExtra(KEY_RESERVATION_COMPLETE_ID)) {
            startActivityForResult(ReservationCompleteActivity.createIntentById(this,
                    intent.getStringExtra(KEY_RESERVATION_COMPLETE_ID)),
                    RESERVATION_COMPLETE_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the visible tab again on each resume; position 2 has no case, so nothing is
        // tracked for it.
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                getPresenter().trackScreen(discoverFragment.getScreenName());
                break;
            case 1:
                getPresenter().trackScreen(profileFragment.getScreenName());
                break;
            case 3:
                getPresenter().trackScreen(moreFragment.getScreenName());
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs once after a fresh creation, when the views and fragments already exist; the flag
        // is cleared either way, so later starts do not replay the launch intent.
        if (pendingIntentHandling) {
            handleIntent(getIntent());
        }
        pendingIntentHandling = false;
    }

    private void handleIntent(Intent intent) {
        // The action becomes a local code first, and the codes are not tab positions. For example,
        // ACTION_FAVORITE gives 0, which asks Profile for its favorites tab and then selects tab
        // 1. An unknown action leaves -1 and matches no case.
        String action = intent.getStringExtra(KEY_ACTION);
        if (!TextUtils.isEmpty(action)) {
            int tab = -1;
            switch (action) {
                case ACTION_FAVORITE:
                    tab = 0;
                    break;
                case ACTION_SEARCH:
                    tab = 1;
                    break;
                case ACTION_LIVE_SUPPORT:
                    tab = 2;
                    break;
                case ACTION_RESERVATION:
                    tab = 3;
                    break;
            }
            switch (tab) {
                case 0:
                    // The request is made before tab 1 is selected, and selecting it adds the
                    // fragment in onTabSelected.
                    profileFragment.requestFavoritesTab();
                    tabLayout.getTabAt(1).select();
                    break;
                case 1:
                    // Search asks the presenter for the saved city, which comes back through
                    // openAutocomplete.
                    getPresenter().openCityFromLocation();
                    break;
                case 2:
                    getPresenter().openLiveSupportFromIntent();
                    break;
                case 3:
                    profileFragment.requestReservationsTab();
                    tabLayout.getTabAt(1).select();
                    break;
            }
        }

        // The ids are checked in a fixed order, and only the first non-empty one opens a screen:
        // restaurant, then reservation, then restaurant list, then review.
        String restaurantId = intent.getStringExtra(KEY_RESTAURANT_ID);
        String reservationId = intent.getStringExtra(KEY_RESERVATION_ID);
        String restaurantListId = intent.getStringExtra(KEY_RESTAURANT_LIST_ID);
        String reviewReservationId = intent.getStringExtra(KEY_REVIEW_RESERVATION_ID);
        if (!TextUtils.isEmpty(restaurantId)) {
            startActivity(RestaurantDetailActivity.newIntent(this, restaurantId));
        } else if (!TextUtils.isEmpty(reservationId)) {
            startActivity(ReservationDetailActivity.createIntent(this, reservationId));
        } else if (!TextUtils.isEmpty(restaurantListId)) {
            startActivity(RestaurantListActivity.createIntentForId(this, restaurantListId));
        } else if (!TextUtils.isEmpty(reviewReservationId)) {
            startActivity(ReviewReservationActivity.newIntent(this, reviewReservationId));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tab position is saved; onCreate finds the fragments again by tag.
        outState.putInt(KEY_SELECTED_TAB, selectedTab);
    }

    @Override
    public String getScreenName() {
        // Null because this activity does not track itself; onTabSelected and onResume track the
        // visible fragment instead.
        return null;
    }

    private void initProgressDialog() {
        discoverFragment = DiscoverFragment.newInstance();
        this.addFragment(discoverFragment, R.id.container);
    }

    /**
     * Expects the layout's TabLayout to have four tabs, each with a custom view holding R.id.image
     * and R.id.text; a missing tab or view throws a NullPointerException here.
     */
    private void setupTabs() {
        ((ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.selector_tab_discover);
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text)).setText(R.string.label_discover);

        ((ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.selector_tab_profile);
        ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.text)).setText(R.string.label_profile);

        ((ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.selector_tab_live_support);
        ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.text)).setText(R.string.label_live_support);
        // The live support tab's custom view gets its own click listener that goes to the
        // presenter, and onTabSelected has no case for position 2.
        tabLayout.getTabAt(2).getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onLiveSupportTabClicked();
            }
        });

        ((ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.selector_tab_more);
        ((TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.text)).setText(R.string.label_more);

        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // A second press within the window exits through the default handling; for example,
        // presses 1.5 s apart exit, while presses 2.5 s apart show the toast again.
        if (exitPending) {
            super.onBackPressed();
            return;
        }

        exitPending = true;
        Toast.makeText(this, R.string.tap_again_to_exit, Toast.LENGTH_SHORT).show();
        // The reset is posted to the current thread's looper and runs 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    // Tab selected
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (restoringTab) {
            return;
        }
        switch (tab.getPosition()) {
            case 0:
                // Discover is shown and hidden rather than re-added, so it keeps its state.
                // Profile and more go through addFragment on select and removeFragment on
                // unselect.
                this.showFragment(discoverFragment);
                getPresenter().trackScreen(discoverFragment.getScreenName());
                // Only positions 0, 1 and 3 update selectedTab, so the saved tab is never 2.
                selectedTab = 0;
                break;
            case 1:
                this.addFragment(profileFragment, R.id.container);
                getPresenter().trackScreen(profileFragment.getScreenName());
                selectedTab = 1;
                break;
            case 3:
                this.addFragment(moreFragment, R.id.container);
                getPresenter().trackScreen(moreFragment.getScreenName());
                selectedTab = 3;
                break;
        }
    }

    // Tab unselected
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            // Each case undoes its match in onTabSelected: Discover is hidden, and Profile or More
            // is removed, so only one of them shows at a time.
            case 0:
                this.hideFragment(discoverFragment);

                break;
            case 1:
                this.removeFragment(profileFragment);
                break;
            case 3:
                this.removeFragment(moreFragment);
                break;
        }
    }

    // Tab reselected
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void openLiveSupport(User user) {
        // Tracked before any chat data is set, even when the user is null.
        getPresenter().trackScreen("Live_Support");

        // With no user, the chat opens without visitor details.
        if (user != null) {
            VisitorInfo.Builder builder = new VisitorInfo.Builder()
                    .name(user.getName() + " " + user.getSurname())
                    .email(user.getEmail());
            if (user.getPhone() != null) {
                builder.phoneNumber(user.getPhone().getCountryCode() + user.getPhone().getNumber());
            }
            ZopimChat.setVisitorInfo(builder.build());
        }
        startActivity(new Intent(this, ZopimChatActivity.class));
    }

    @Override
    public void openAutocomplete(City defaultCity) {
        // Started from the Discover fragment with request code 15, so the autocomplete result is
        // delivered to that fragment rather than to this activity.
        discoverFragment.startActivityForResult(AutoCompleteActivity.createIntent(this, null, defaultCity), 15);
    }

    /**
     * Swaps in a fresh Discover: the old one is removed, and the new one is added and then hidden,
     * so it appears only when onTabSelected shows it.
     */
    public void replaceDiscoverFragment() {
        DiscoverFragment newFragment = DiscoverFragment.newInstance();
        removeFragment(discoverFragment);
        discoverFragment = newFragment;

        addFragment(discoverFragment, R.id.container);
        hideFragment(discoverFragment);
    }

}
