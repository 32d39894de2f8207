/*
 * Presenter contract for the profile edit screen, with nothing beyond BasePresenterContract.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface UpdateProfileContract extends BasePresenterContract<UpdateProfileView> {
}
