/*
 * View callbacks for the rate screen; showRateOnStoreDialog is called after a successful submit.
 */
package com.sylalix.sylalix.ui.rate;

import com.sylalix.sylalix.core.ScreenView;

public interface RateView extends ScreenView {
    void showRateOnStoreDialog();
}
