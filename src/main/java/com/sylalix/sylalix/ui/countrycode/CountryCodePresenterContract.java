package com.sylalix.sylalix.ui.countrycode;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for this screen, bound to CountryCodeView; it adds no members.
 */
public interface CountryCodePresenterContract extends BasePresenter2<CountryCodeView> {
}
