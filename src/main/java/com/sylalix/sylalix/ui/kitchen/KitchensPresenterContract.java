package com.sylalix.sylalix.ui.kitchen;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the cuisine screen. It declares nothing beyond BasePresenter2.
 */
public interface KitchensPresenterContract extends BasePresenter2<KitchensView> {
}
