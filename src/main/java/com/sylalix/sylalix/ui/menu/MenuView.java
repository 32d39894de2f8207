/*
 * Screen contract for the menu: adds showing a loaded menu.
 */
package com.sylalix.sylalix.ui.menu;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.Menu;

public interface MenuView extends ScreenView {
    void showMenu(Menu menu);
}
