package com.sylalix.sylalix.ui.contact;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds no members of its own. It only binds BasePresenter2 to ContactView.
 */
public interface ContactPresenterContract extends BasePresenter2<ContactView> {

}
