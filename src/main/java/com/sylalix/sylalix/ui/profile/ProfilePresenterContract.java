/*
 * Presenter contract for the profile screen, adding nothing to BasePresenterContract.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface ProfilePresenterContract extends BasePresenterContract<ProfileView> {
}
