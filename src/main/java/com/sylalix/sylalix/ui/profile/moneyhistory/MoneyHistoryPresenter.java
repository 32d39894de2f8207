/*
 * Presenter contract for the money history screen; it adds nothing to the base contract.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface MoneyHistoryPresenter extends BasePresenterContract<MoneyHistoryView> {
}
