package com.sylalix.sylalix.ui.more;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the More screen, bound to MoreView.
 */
public interface MoreContract extends BasePresenter2<MoreView> {
}
