/*
 * Supplies the two profile pages: reservations at position 0 and favorites at any other position.
 * It keeps a reference to each page's fragment. getItem creates a fragment only when the fragment
 * manager holds none for that position, so instantiateItem records whichever instance the manager
 * actually returns, and refreshFavorites uses that reference.
 */
package com.sylalix.sylalix.ui.profile;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.favorite.FavoritesFragment;
import com.sylalix.sylalix.ui.reservation.list.ReservationsFragment;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    private ReservationsFragment reservationsFragment;
    private FavoritesFragment favoritesFragment;

    private Context context;

    public ProfilePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.label_reservations);
            default:
                return context.getString(R.string.label_favorites);

        }
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (reservationsFragment == null) {
                    reservationsFragment = ReservationsFragment.newInstance();
                }
                return reservationsFragment;
            default:
                if (favoritesFragment == null) {
                    favoritesFragment = FavoritesFragment.newInstance();
                }
                return favoritesFragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After the host is recreated, the fragment manager returns the restored fragment without
        // calling getItem. The fields are updated here so they point at that fragment rather than
        // at a fresh instance that was never attached.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            reservationsFragment = (ReservationsFragment) item;
        } else {
            favoritesFragment = (FavoritesFragment) item;
        }
        return item;
    }

    public void refreshFavorites() {
        // Does nothing until the favorites page has been instantiated.
        if (favoritesFragment != null) {
            favoritesFragment.retryLoading();
        }
    }
}
