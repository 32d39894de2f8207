/*
 * Screen callbacks the review presenter uses besides those of ScreenView.
 */
package com.sylalix.sylalix.ui.reivew;

import com.sylalix.sylalix.core.ScreenView;

public interface ReviewView extends ScreenView {

	void showSuccessDialog(boolean success);

	void setAnonymous(boolean anonymous);

}
