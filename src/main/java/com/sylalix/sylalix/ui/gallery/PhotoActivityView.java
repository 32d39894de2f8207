/*
 * View contract for the full-screen photo viewer, adding nothing to ScreenView.
 */
package com.sylalix.sylalix.ui.gallery;

import com.sylalix.sylalix.core.ScreenView;

public interface PhotoActivityView extends ScreenView {
}
