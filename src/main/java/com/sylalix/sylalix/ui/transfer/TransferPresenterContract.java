/*
 * Presenter contract for the transfer screen, adding nothing of its own.
 */
package com.sylalix.sylalix.ui.transfer;

import com.sylalix.sylalix.core.BasePresenterContract;

interface TransferPresenterContract extends BasePresenterContract<TransferView> {

}
