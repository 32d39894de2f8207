/*
 * View contract for the gallery grid, adding nothing to ScreenView.
 */
package com.sylalix.sylalix.ui.gallery;

import com.sylalix.sylalix.core.ScreenView;

public interface GalleryView extends ScreenView {
}
