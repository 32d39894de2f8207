package com.sylalix.sylalix.ui.contact;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Adds no members of its own. It only binds BasePresenterContract to ContactView.
 */
public interface ContactPresenterContract extends BasePresenterContract<ContactView> {

}
