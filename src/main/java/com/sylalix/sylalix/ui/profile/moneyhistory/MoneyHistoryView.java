/*
 * View callbacks for the money history screen; showMoneyHistory receives the loaded response after
 * a successful request.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.network.response.MoneyHistoryResponse;

public interface MoneyHistoryView extends ScreenView {
    void showMoneyHistory(MoneyHistoryResponse response);
}
