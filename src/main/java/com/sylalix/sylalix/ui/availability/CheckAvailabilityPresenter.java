package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Adds nothing to BasePresenterContract beyond fixing the view type.
 */
public interface CheckAvailabilityPresenter extends BasePresenterContract<CheckAvailabilityView> {
}
