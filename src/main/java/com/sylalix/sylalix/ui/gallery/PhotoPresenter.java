/*
 * Presenter for the photo viewer; adds no behaviour beyond BasePresenter.
 */
package com.sylalix.sylalix.ui.gallery;

import com.sylalix.sylalix.core.BasePresenter;

public class PhotoPresenter extends BasePresenter<PhotoActivityView> {

}
