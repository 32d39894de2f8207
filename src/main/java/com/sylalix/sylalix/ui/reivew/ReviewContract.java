package com.sylalix.sylalix.ui.reivew;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the review screen. It adds nothing to BasePresenter2.
 */
public interface ReviewContract extends BasePresenter2<ReviewView> {

}
