/*
 * Callbacks the home presenter uses to open autocomplete with a default city, or live chat for a
 * user.
 */
package com.sylalix.sylalix.ui.home;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.User;

interface HomeView extends ScreenView {
    void openAutocomplete(City defaultCity);

    void openLiveSupport(User user);
}
