/*
 * Loads the country list from the session manager, remembers the entry whose code matches the
 * given one, and hands lists to the view. Filtering searches by code or region name. The
 * remembered country goes along with every list so the adapter can mark it.
 */
package com.sylalix.sylalix.ui.countrycode;

import android.text.TextUtils;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.CountryCode;

import java.util.ArrayList;
import java.util.List;

public class CountryCodePresenter extends BasePresenter<CountryCodeView> implements CountryCodePresenterContract {
	private CountryCode selectedCountry;

	public void selectCountry(CountryCode selectedCountry) {
		getView().finishWithResult(selectedCountry);
	}

	public void loadCountries(String selectedCountryCode) {
		List<CountryCode> countryCodeList = sessionManager.getCountryCodes();

		for (int i = 0; i < countryCodeList.size(); i++) {
			if (selectedCountryCode.equals(countryCodeList.get(i).getCode())) {
				selectedCountry = countryCodeList.get(i);
			}
		}

		getView().showCountries(countryCodeList, selectedCountry);
	}

	public void filterCountries(String searchString) {
		List<CountryCode> countryCodeList = sessionManager.getCountryCodes();

		if (TextUtils.isEmpty(searchString)) {
			getView().showCountries(countryCodeList, selectedCountry);
			return;
		}

		ArrayList<CountryCode> filteredList = new ArrayList<>();

		for (int i = 0; i < countryCodeList.size(); i++) {
			CountryCode countryCode = countryCodeList.get(i);

			// Codes match as case-sensitive substrings and names as case-insensitive ones. For
			// example, "an" keeps "France", and "44" keeps any code containing 44.
			if (countryCode.getCode().contains(searchString) || countryCode.getRegionName().toLowerCase().contains(searchString.toLowerCase())) {
				filteredList.add(countryCode);
			}
		}

		getView().showCountries(filteredList, selectedCountry);
	}
}
