/*
 * Checks PhoneView's number rules. With +90, a ten-digit number must start with 5, and an invalid
 * number puts an error on the number field. Another country code, or turned-off validation,
 * accepts even 123.
 */
package com.sylalix.sylalix.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneViewTest {

    @Test
    public void checksTurkishNumbersOnlyWhileValidationIsOn() {
        PhoneView phone = new PhoneView(RuntimeEnvironment.getApplication(), null);
        phone.setCountryCode("+90");
        phone.setText("4321234567");
        assertFalse(phone.isValid());
        assertNotNull(phone.getNumber().getError());

        phone.setText("5321234567");
        assertTrue(phone.isValid());

        phone.setText("123");
        phone.setCountryCode("+49");
        assertTrue(phone.isValid());
        // Back on +90 the number 123 would fail, so this check shows that turning validation off
        // is what lets it pass.
        phone.setCountryCode("+90");
        phone.setValidationEnabled(false);
        assertTrue(phone.isValid());
    }
}
