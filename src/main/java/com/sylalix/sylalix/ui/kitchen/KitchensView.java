/*
 * View interface for the cuisine screen, declaring nothing beyond ScreenView.
 */
package com.sylalix.sylalix.ui.kitchen;

import com.sylalix.sylalix.core.ScreenView;

public interface KitchensView extends ScreenView {
}
