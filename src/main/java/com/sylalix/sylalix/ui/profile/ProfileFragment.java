/*
 * Shows the signed-in user's name, photo and loyalty money balance above a two-page pager of
 * reservations and favorites, or a signed-out layout when there is no session. Each onResume asks
 * ProfilePresenter to refresh, and the presenter answers through showProfile or showLoggedOut. The
 * pager is built in onViewReady from ProfilePagerAdapter. A requested tab is held in flags and
 * applied in onViewStateRestored, and selecting a tab reports a screen name and, for favorites,
 * reloads that page.
 */
package com.sylalix.sylalix.ui.profile;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.model.UserLoyaltyMoney;
import com.sylalix.sylalix.ui.favorite.FavoritesFragment;
import com.sylalix.sylalix.ui.profile.moneyhistory.MoneyHistoryActivity;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.view.RezTextView;

public class ProfileFragment extends BaseFragment<ProfilePresenter> implements ProfileView,
        TabLayout.OnTabSelectedListener {

    /**
     * These views are assigned by ProfileFragment_ViewBinding and set back to null by its unbind,
     * so they can be used only while the view exists.
     */
    ViewPager viewPager;
    RezTextView fullName;
    TabLayout tabLayout;
    ImageView image;
    LinearLayout loggedInLayout;
    LinearLayout loggedOutLayout;
    /**
     * The width of bar shows progress toward the minimum usage amount, and barExcess shows how far
     * the balance goes past it; showProfile sizes both.
     */
    View bar;
    View barExcess;
    ImageView face;
    RezTextView moneyAmount;
    RezTextView collect;
    View edit;
    /**
     * A new adapter is created each time the view is built in onViewReady.
     */
    private ProfilePagerAdapter adapter;

    /**
     * A tab may be requested before the view exists. The request is held in these flags and
     * applied once in onViewStateRestored.
     */
    private boolean pendingFavoritesTab = false;
    private boolean pendingReservationsTab = false;

    public static ProfileFragment newInstance() {
        Bundle bundle = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoggedOut() {
        // Reached from ProfilePresenter.loadProfile when the session has no logged-in user;
        // showProfile reverses these visibility changes.
        loggedInLayout.setVisibility(View.GONE);
        loggedOutLayout.setVisibility(View.VISIBLE);
        int padding = (int) getResources().getDimension(R.dimen.app_padding_medium);
        face.setPadding(padding, padding, padding, padding);
        edit.setVisibility(View.GONE);
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();
        // Tag under which the pager adapter stores the favorites page
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:"
                + R.id.viewpager + ":" + 1);
        // A null result means the pager has not created the favorites page yet, so there is
        // nothing to reload.
        if (fragment != null) {
            ((FavoritesFragment) fragment).reloadFavorites();
        }
    }

    /**
     * This is read only in onViewStateRestored, so it takes effect the next time the view is built.
     */
    public void requestFavoritesTab() {
        pendingFavoritesTab = true;
    }

    /**
     * Selects the reservations tab, index 0, when the view is next restored, unless a favorites
     * request is also pending.
     */
    public void requestReservationsTab() {
        pendingReservationsTab = true;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment and are restored with it.
        adapter = new ProfilePagerAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With autoRefresh false, the tabs are not rebuilt when the adapter's data changes, so the
        // custom views set below stay in place.
        tabLayout.setupWithViewPager(viewPager, false);
        // Both tabs exist at this point because the adapter reports two pages.
        tabLayout.getTabAt(0).setCustomView(R.layout.tab_profile);
        tabLayout.getTabAt(1).setCustomView(R.layout.tab_profile);

        // The listener is added after setup, so later selections, including the one made in
        // onViewStateRestored, reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Runs after the pager has restored the page it was on when its view was last removed, so a
     * requested page wins over that one.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Favorites is checked first, so it wins when both flags are set.
        if (pendingFavoritesTab) {
            tabLayout.getTabAt(1).select();
        } else if (pendingReservationsTab) {
            tabLayout.getTabAt(0).select();
        }
        // Both flags are cleared whichever tab was chosen, so a request is applied at most once.
        pendingReservationsTab = false;
        pendingFavoritesTab = false;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is reservations and 1 is favorites, matching the adapter's page order.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                getPresenter().trackScreen("Reservations");
                break;
            case 1:
                getPresenter().trackScreen("Favorites");
                // Favorites is refreshed on every selection through the adapter's cached fragment,
                // and nothing happens if that page does not exist yet.
                adapter.refreshFavorites();
                break;
        }
    }

    public void onClick() {
        startActivity(UpdateProfileActivity.createIntent(getContext()));
    }

    public void onMoneyDetail() {
        startActivity(MoneyHistoryActivity.createIntent(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes saved in UpdateProfileActivity appear on return.
        getPresenter().refresh();
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void showProfile(String name, String imageUrl, UserLoyaltyMoney userLoyaltyMoney) {
        fullName.setText(name);
        edit.setVisibility(View.VISIBLE);
        loggedInLayout.setVisibility(View.VISIBLE);
        loggedOutLayout.setVisibility(View.GONE);
        int size = (int) DisplayUtils.dpToPx(getContext(), 52);
        // TextUtils.isEmpty covers both null and empty; in either case the photo and its padding
        // stay as they were.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadCircularImage(getContext(), imageUrl, image,
                    size, size);
            int v = (int) DisplayUtils.dpToPx(getContext(), 2.5F);
            image.setPadding(v, v, v, v);
        }

        moneyAmount.setText(userLoyaltyMoney.getCurrentBalanceStr());
        CharSequence hint;
        // A positive remaining balance is inserted into an HTML-formatted string resource; zero or
        // less shows the plain can-use text.
        if (userLoyaltyMoney.getRemainingBalance() > 0) {
            hint = Html.fromHtml(getString(R.string.text_collect_remaining_money,
                    userLoyaltyMoney.getRemainingBalanceStr()));
        } else {
            hint = getString(R.string.text_money_can_use);
        }
        collect.setText(hint);
        int currentBalance = userLoyaltyMoney.getCurrentBalance();
        int min = userLoyaltyMoney.getMinimumUsageAmount();
        final int fullWidth = DisplayUtils.dpToPx(getContext(), 80);
        final int maxExcessWidth = DisplayUtils.dpToPx(getContext(), 60);
        final int minBarWidth = DisplayUtils.dpToPx(getContext(), 4);
        // When usable, the base bar is full width and the excess bar grows with the balance above
        // the minimum: balance 150 and minimum 100 give (50/100)*80dp = 40dp, while 300 and 100
        // give 160dp, which is capped at 60dp.
        if (userLoyaltyMoney.isCanUse()) {
            face.setImageResource(R.drawable.ic_money_happy);
            ViewGroup.LayoutParams lp = bar.getLayoutParams();
            lp.width = fullWidth;
            int excess = (int) (((float) (currentBalance - min) / min) * fullWidth);
            int excessWidth = excess > maxExcessWidth ? maxExcessWidth : excess;
            barExcess.getLayoutParams().width = excessWidth;
        } else {
            // Otherwise the excess bar is hidden and the bar shows progress toward the minimum: 25
            // of 100 gives 0.25*80dp = 20dp, and 1 of 100 gives under 1dp, which is raised to the
            // 4dp floor.
            face.setImageResource(R.drawable.ic_money_sad);
            barExcess.getLayoutParams().width = 0;
            int progress = (int) (((float) currentBalance / min) * fullWidth);
            int barWidth = progress < minBarWidth ? minBarWidth : progress;
            bar.getLayoutParams().width = barWidth;
        }
        // The widths were written straight into the existing layout params, so a layout pass must
        // be requested for them to take effect.
        bar.requestLayout();
        barExcess.requestLayout();
    }
}
