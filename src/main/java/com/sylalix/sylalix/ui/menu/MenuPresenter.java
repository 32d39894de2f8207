package com.sylalix.sylalix.ui.menu;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.MenuDetailRequest;
import com.sylalix.sylalix.network.response.MenuDetailResponse;

public class MenuPresenter extends BasePresenter<MenuView> implements MenuPresenterContract {
    public void loadMenu(String restaurantId, MenuInfo menu) {
        // Shows the loading dialog before the request starts; both callbacks below hide it when
        // the request ends.
        getView().showLoadingDialog();
        addSubscription(repository.getMenuDetail(new MenuDetailRequest(restaurantId, menu.getId()))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<MenuDetailResponse>(analytics) {
                    @Override
                    public void error(MenuDetailResponse response, String message) {
                        getView().hideLoadingDialog();
                        // On error the message is shown with an action, and dismissing it calls
                        // closeScreen on the view.
                        getView().showMessageWithAction(message, new BasePresenter.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }

                    @Override
                    public void success(MenuDetailResponse response) {
                        getView().hideLoadingDialog();
                        // Hands the response's restaurant menu to the view, which builds a new
                        // adapter from it.
                        getView().showMenu(response.getRestaurantMenu());
                    }
                }));
    }
}
