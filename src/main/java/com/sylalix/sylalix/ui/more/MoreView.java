/*
 * Callbacks the More presenter uses to update the screen's login, language and chat state.
 */
package com.sylalix.sylalix.ui.more;

import com.sylalix.sylalix.core.ScreenView;

public interface MoreView extends ScreenView {
    void setLogoutVisible(boolean visible);

    void setLanguageText(String lang);

    void resetVisitorInfo();
}
