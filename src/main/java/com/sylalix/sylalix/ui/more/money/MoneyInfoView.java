/*
 * View callback the presenter uses to build the pager from the login state.
 */
package com.sylalix.sylalix.ui.more.money;

import com.sylalix.sylalix.core.ScreenView;

public interface MoneyInfoView extends ScreenView {
    void setupPager(boolean loggedIn);
}
