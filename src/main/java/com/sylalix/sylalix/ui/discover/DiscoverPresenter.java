/*
 * Contract for the discover screen's presenter, bound to DiscoverView, with no methods of its own.
 */
package com.sylalix.sylalix.ui.discover;

import com.sylalix.sylalix.core.BasePresenterContract;

interface DiscoverPresenter extends BasePresenterContract<DiscoverView> {

}
