package com.sylalix.sylalix.ui.reivew;

import com.sylalix.sylalix.core.Presenter;

/**
 * Presenter contract for the review screen. It adds nothing to Presenter.
 */
public interface ReviewContract extends Presenter<ReviewView> {

}
