package com.sylalix.sylalix.ui.kitchen;

import com.sylalix.sylalix.core.Presenter;

/**
 * Presenter contract for the cuisine screen. It declares nothing beyond Presenter.
 */
public interface KitchensPresenterContract extends Presenter<KitchensView> {
}
