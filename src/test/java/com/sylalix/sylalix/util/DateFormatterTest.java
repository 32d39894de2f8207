package com.sylalix.sylalix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateFormatterTest {

    @Test
    public void requestDateRoundTrip() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 9, 20, 30);
        String text = DateFormatter.format(calendar.getTime());
        assertEquals("2024-03-09", text);

        Date parsed = DateFormatter.parseDate(text);
        assertEquals(text, DateFormatter.format(parsed));
        assertNull(DateFormatter.parseDate("09.03.2024"));
    }
}
