/*
 * Presenter contract binding the More screen's presenter to its MoreView.
 */
package com.sylalix.sylalix.ui.more;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface MoreContract extends BasePresenterContract<MoreView> {
}
