/*
 * Presenter contract tying the money info presenter to MoneyInfoView.
 */
package com.sylalix.sylalix.ui.more.money;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface MoneyInfoContract extends BasePresenterContract<MoneyInfoView> {
}
