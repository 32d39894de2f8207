package com.sylalix.sylalix.ui.discover;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties the Discover presenter to DiscoverView; it declares nothing of its own.
 */
interface DiscoverPresenter extends BasePresenter2<DiscoverView> {

}
