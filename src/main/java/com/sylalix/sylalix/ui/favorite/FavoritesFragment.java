/*
 * Shows the signed-in user's favourite restaurants and drives a presenter that fetches, opens and
 * removes them. The view fields are filled by FavoritesFragment_ViewBinding, which also sends
 * button taps to onClick. Four panels share one area: the login prompt, the list, the error layout
 * and the progress bar. Each state method makes exactly one of them visible. Every resume asks the
 * presenter to fetch again, and each successful fetch installs a fresh FavoritesAdapter whose taps
 * call back into the presenter by adapter position.
 */
package com.sylalix.sylalix.ui.favorite;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.RestaurantAdapter;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;
import com.sylalix.sylalix.view.RezButton;

import java.util.List;

public class FavoritesFragment extends BaseFragment<FavoritesPresenterImpl> implements FavoritesView {

    /**
     * These fields are package-visible so the binding class can assign them and later clear them
     * in unbind.
     */
    RecyclerView recyclerView;
    LinearLayout errorLayout;
    LinearLayout loginLayout;
    ProgressBar loading;
    RezButton tryAgain;
    RezButton loginSignup;

    public static FavoritesFragment newInstance() {
        Bundle args = new Bundle();

        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This goes through the presenter's fetch guard. If the user is logged out, it shows the login
     * prompt. If a request is already running, it does nothing.
     */
    public void reloadFavorites() {
        getPresenter().onRefresh();
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // Fixed size lets RecyclerView skip relayout when items are removed one at a time.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showRestaurantDetail(RestaurantInfo info) {
        startActivity(RestaurantDetailActivity.newIntent(getContext(), info, null));
    }

    @Override
    public void onItemRemoved(int index) {
        // The presenter has already removed the entry from its own list, so index is the old
        // position of the removed row.
        recyclerView.getAdapter().notifyItemRemoved(index);
    }

    @Override
    public void showLoginScreen() {
        // Request code 1 identifies the login popup.
        startActivityForResult(LoginPopupActivity.newIntent(getContext()), 1);
    }

    /**
     * Both buttons are wired here by the binding class, so the view id decides which presenter
     * action runs.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_signup:
                getPresenter().onLoginClicked();
                break;
            case R.id.try_again:
                getPresenter().retryLoading();
                break;
        }
    }

    public void retryLoading() {
        getPresenter().retryLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fetch is started on every resume, so the list refreshes after returning from detail or
        // login.
        getPresenter().onResume();
    }

    @Override
    public void showLoading() {
        this.loginLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginPrompt() {
        this.loginLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.loading.setVisibility(View.GONE);
    }

    @Override
    protected FavoritesPresenterImpl createPresenter() {
        return new FavoritesPresenterImpl();
    }

    @Override
    public String getScreenName() {
        return "Favorites";
    }

    @Override
    public void showFavorites(List<RestaurantInfo> restaurants, LocationModel location) {
        this.loginLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.GONE);
        this.loading.setVisibility(View.GONE);
        // A new adapter replaces the old one on each successful fetch. A heart tap removes the
        // favourite, and a row tap opens the detail screen, both by adapter position.
        recyclerView.setAdapter(new FavoritesAdapter(getContext(), restaurants, location, new RestaurantAdapter.OnRestaurantActionListener() {
            @Override
            public void onFavouriteClick(int adapterPosition) {
                getPresenter().onRemoveFavourite(adapterPosition);
            }

            @Override
            public void onItemClick(int adapterPosition) {
                getPresenter().onItemClicked(adapterPosition);
            }

            @Override
            public void onSlotClick(int adapterPosition, Slot slot) {

            }
        }));
    }

    /**
     * Only the error layout is shown. Its try-again button refetches through retryLoading.
     */
    @Override
    public void showMessage(String message) {
        this.loginLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.VISIBLE);
        this.loading.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every view id that FavoritesFragment_ViewBinding looks up, or
        // binding throws.
        return R.layout.fragment_favorites;
    }
}
