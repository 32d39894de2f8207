/*
 * Screen contract that ContactPresenter uses to hand a loaded ContactResponse to the UI.
 */
package com.sylalix.sylalix.ui.contact;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.network.response.ContactResponse;

public interface ContactView extends ScreenView {
    void showContact(ContactResponse contactResponse);
}
