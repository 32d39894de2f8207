package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the profile screen, bound to ProfileView.
 */
public interface ProfilePresenterContract extends BasePresenter2<ProfileView> {
}
