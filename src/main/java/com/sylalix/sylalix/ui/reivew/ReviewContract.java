package com.sylalix.sylalix.ui.reivew;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the review screen. It adds nothing to BasePresenterContract.
 */
public interface ReviewContract extends BasePresenterContract<ReviewView> {

}
