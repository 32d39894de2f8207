package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the profile edit form, bound to UpdateProfileView.
 */
public interface UpdateProfileContract extends BasePresenter2<UpdateProfileView> {
}
