/*
 * Checks the contact screen for the city stored in preferences. It must show that city's phone and
 * address, dial through ACTION_DIAL, and open the contact form. It must also hide cards whose data
 * is missing, and for an unknown city show the backend's error and close. open writes the city id
 * before building the activity, then waits until the address is filled, the address card is hidden
 * or a dialog is up, whichever outcome the city produces.
 */
package com.sylalix.sylalix.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.contact.form.ContactFormActivity;
import com.sylalix.sylalix.util.SharedPreferencesStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactActivityTest extends BackendTest {

    private static ContactActivity open(String cityId) {
        Accounts.init();
        new SharedPreferencesStore(RuntimeEnvironment.getApplication()).setSelectedCityId(cityId);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class,
                ContactActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Any of the three conditions ends the wait, so one helper serves the full-data,
        // missing-data and failing cities alike.
        waitFor(() -> !((TextView) contact.findViewById(R.id.address)).getText().toString().isEmpty()
                || contact.findViewById(R.id.address_card).getVisibility() == View.GONE || Accounts.dialog() != null);
        return contact;
    }

    // jobs 187, 188
    @Test
    public void showsCityContactAndOpensDialerAndForm() {
        ContactActivity contact = open("6");
        assertEquals("+903125550006", ((TextView) contact.findViewById(R.id.phone)).getText().toString());
        assertEquals("Tunalı Hilmi Cd. 80, Çankaya, Ankara", ((TextView) contact.findViewById(R.id.address)).getText().toString());
        // Tapping the phone card dials the shown number with the tel: scheme.
        contact.findViewById(R.id.phone_card).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+903125550006", dial.getDataString());
        contact.findViewById(R.id.contact_form).performClick();
        assertEquals(ContactFormActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    // job 187: cards hidden when missing; failed call -> error dialog, closes
    @Test
    public void missingCardsHiddenAndFailureCloses() {
        // City 16 has neither a phone nor an address, so both cards must be gone.
        ContactActivity contact = open("16");
        assertEquals(View.GONE, contact.findViewById(R.id.phone_card).getVisibility());
        assertEquals(View.GONE, contact.findViewById(R.id.address_card).getVisibility());

        ContactActivity unknown = open("999");
        // For an unknown city, the dialog carries the backend's own message. After it is
        // dismissed, the screen's finishing is polled.
        assertEquals("There is no city 999.", Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        waitFor(unknown::isFinishing);
    }
}
