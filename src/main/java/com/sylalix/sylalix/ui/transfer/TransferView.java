/*
 * View callbacks for the transfer screen, adding a success signal.
 */
package com.sylalix.sylalix.ui.transfer;

import com.sylalix.sylalix.core.ScreenView;

interface TransferView extends ScreenView {
    void showSuccess();
}
