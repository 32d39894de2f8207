/*
 * Checks that CardNumberFormatter, added as a text watcher, rewrites a typed or pasted number into
 * groups of four, while getNumber gives back only the digits.
 */
package com.sylalix.sylalix.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardNumberFormatterTest {

    @Test
    public void groupsDigitsByFourAndDropsOthers() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        CardNumberFormatter formatter = new CardNumberFormatter(field);
        field.addTextChangedListener(formatter);

        // The dash and the missing space check both halves of the rule: non-digits are dropped and
        // spaces are put back, so 16 digits become four groups of four.
        field.setText("41111111-22223333");

        assertEquals("4111 1111 2222 3333", field.getText().toString());
        assertEquals("4111111122223333", formatter.getNumber());
    }
}
