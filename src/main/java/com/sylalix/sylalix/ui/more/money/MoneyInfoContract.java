package com.sylalix.sylalix.ui.more.money;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the money info screen, bound to MoneyInfoView.
 */
public interface MoneyInfoContract extends BasePresenter2<MoneyInfoView> {
}
