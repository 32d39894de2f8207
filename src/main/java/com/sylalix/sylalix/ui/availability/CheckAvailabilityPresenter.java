package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds nothing to BasePresenter2 beyond fixing the view type.
 */
public interface CheckAvailabilityPresenter extends BasePresenter2<CheckAvailabilityView> {
}
