package com.sylalix.sylalix.ui.contact.form;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Adds no members of its own. It only binds BasePresenterContract to ContactFormView.
 */
public interface ContactFormPresenterContract extends BasePresenterContract<ContactFormView> {
}
