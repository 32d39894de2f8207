/*
 * View contract for the county screen, adding nothing to ScreenView.
 */
package com.sylalix.sylalix.ui.county;

import com.sylalix.sylalix.core.ScreenView;

public interface CountiesView extends ScreenView {
}
