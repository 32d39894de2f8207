/*
 * Adds nothing beyond BasePresenter; the screen's work happens in the activity and adapter.
 */
package com.sylalix.sylalix.ui.kitchen;

import com.sylalix.sylalix.core.BasePresenter;

public class KitchensPresenter extends BasePresenter<KitchensView>
    implements KitchensPresenterContract {
}
