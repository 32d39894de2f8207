package com.sylalix.sylalix.ui.menu;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties the menu presenter to MenuView; it adds no methods of its own.
 */
public interface MenuPresenterContract extends BasePresenter2<MenuView> {
}
