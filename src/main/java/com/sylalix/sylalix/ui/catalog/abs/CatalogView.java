/*
 * Callbacks a catalog presenter uses to open the photo gallery or share text.
 */
package com.sylalix.sylalix.ui.catalog.abs;

import com.sylalix.sylalix.core.ScreenView;

import java.util.List;

public interface CatalogView extends ScreenView {
    void showPhotos(List<String> photos, List<String> smallPhotos, int position);
    void share(String text);
}
