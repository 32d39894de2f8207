package com.sylalix.sylalix.ui.transfer;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the transfer screen. It adds nothing beyond the base.
 */
interface TransferPresenterContract extends BasePresenter2<TransferView> {

}
