/*
 * Lists the calls the presenter makes on the screen: show a list with its selected country, and
 * return a chosen country to the caller.
 */
package com.sylalix.sylalix.ui.countrycode;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.CountryCode;

import java.util.List;

public interface CountryCodeView extends ScreenView {
	void showCountries(List<CountryCode> countryCodeList, CountryCode selectedCountryCode);

	void finishWithResult(CountryCode selectedCountry);
}
