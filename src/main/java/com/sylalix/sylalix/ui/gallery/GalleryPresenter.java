/*
 * Presenter for the gallery grid; adds no behaviour beyond BasePresenter.
 */
package com.sylalix.sylalix.ui.gallery;

import com.sylalix.sylalix.core.BasePresenter;

public class GalleryPresenter extends BasePresenter<GalleryView> {

}
