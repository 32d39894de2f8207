/*
 * Loads and manages the favourites list behind FavoritesView. Every load trigger (resume, refresh,
 * retry) goes through fetchFavourites. That method shows the login prompt when logged out, skips
 * the call while a request is in flight, and otherwise subscribes to the repository. It stores the
 * result list so that later item clicks and removals can look up restaurants by adapter position.
 */
package com.sylalix.sylalix.ui.favorite;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.response.FavouriteResponse;

import java.util.List;

public class FavoritesPresenterImpl extends BasePresenter<FavoritesView> implements FavoritesPresenter {

    /**
     * Null until the first successful fetch, then replaced by each later success.
     */
    private List<RestaurantInfo> restaurants;
    /**
     * Set before subscribing and cleared in both callbacks, so a failed request still allows a
     * retry.
     */
    private boolean loading = false;

    private void fetchFavourites() {
        // The login check comes before the in-flight guard, so a logged-out user gets the prompt
        // on every call.
        if (!sessionManager.isLoggedIn()) {
            getView().showLoginPrompt();
            return;
        }
        // Ignore the call while a request is already running
        if (loading) return;
        loading = true;
        getView().showLoading();
        // Registering the subscription with the base presenter lets it track the request.
        addSubscription(repository.getFavourites()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<FavouriteResponse>(analytics) {
                    @Override
                    public void error(FavouriteResponse response, String message) {
                        getView().showMessage(message);
                        loading = false;
                    }

                    @Override
                    public void success(FavouriteResponse response) {
                        restaurants = response.getRestaurants();
                        getView().showFavorites(response.getRestaurants(),sessionManager.getLocation());
                        loading = false;
                    }
                }));
    }


    public void onItemClicked(int position) {
        getView().showRestaurantDetail(restaurants.get(position));
        // The position is sent to analytics together with the restaurant and the "Favorites"
        // source.
        analytics.trackRestaurantClick(getView().getScreenName(), restaurants.get(position), sessionManager.getUser(),position,"Favorites");
    }

    public void onRefresh() {
        fetchFavourites();
    }

    public void onLoginClicked() {
        getView().showLoginScreen();
    }

    public void onResume() {
        fetchFavourites();
    }

    public void retryLoading() {
        fetchFavourites();
    }

    /**
     * The restaurant is captured before the request, so the success path finds it even if the list
     * has shifted.
     */
    public void onRemoveFavourite(final int index) {

        final RestaurantInfo restaurant = restaurants.get(index);
        // Toggling the favourite state of a listed item removes it from the list
        saveFavourite(restaurant.getId(), new SuccessCallback() {
            @Override
            public void onSuccess() {
                restaurant.setFavourite(!restaurant.isFavourite());
                // The position is looked up again because a refetch may have replaced the list. In
                // that case indexOf returns -1 and nothing is removed.
                int position = restaurants.indexOf(restaurant);
                if (position < 0) return;
                restaurants.remove(position);
                getView().onItemRemoved(position);
            }
        });
    }
}
