package com.sylalix.sylalix.ui.contact.form;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds no members of its own. It only binds BasePresenter2 to ContactFormView.
 */
public interface ContactFormPresenterContract extends BasePresenter2<ContactFormView> {
}
