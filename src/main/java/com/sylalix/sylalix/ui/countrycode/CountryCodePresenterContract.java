/*
 * Ties the presenter contract to CountryCodeView and adds no methods.
 */
package com.sylalix.sylalix.ui.countrycode;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface CountryCodePresenterContract extends BasePresenterContract<CountryCodeView> {
}
