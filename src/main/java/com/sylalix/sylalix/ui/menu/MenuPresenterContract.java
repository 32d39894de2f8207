/*
 * Ties the menu presenter to MenuView without adding any methods.
 */
package com.sylalix.sylalix.ui.menu;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface MenuPresenterContract extends BasePresenterContract<MenuView> {
}
