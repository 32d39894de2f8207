/*
 * View contract for the Opentable screen, adding nothing to ScreenView.
 */
package com.sylalix.sylalix.ui.reservation.opentable;

import com.sylalix.sylalix.core.ScreenView;

public interface OpentableReservationView extends ScreenView {
}
