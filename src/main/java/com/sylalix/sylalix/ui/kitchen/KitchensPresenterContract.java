package com.sylalix.sylalix.ui.kitchen;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the cuisine screen. It declares nothing beyond BasePresenterContract.
 */
public interface KitchensPresenterContract extends BasePresenterContract<KitchensView> {
}
