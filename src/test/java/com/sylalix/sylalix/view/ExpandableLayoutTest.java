package com.sylalix.sylalix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandableLayoutTest {

    @Test
    public void headerTapExpandsAndCollapsesAndTellsListener() {
        ExpandableLayout layout = new ExpandableLayout(RuntimeEnvironment.getApplication());
        TextView header = new TextView(layout.getContext());
        TextView body = new TextView(layout.getContext());
        body.setText("body");
        layout.setHeaderView(header);
        layout.setExpandableView(body);
        final StringBuilder events = new StringBuilder();
        layout.setExpandableListener(new ExpandableLayout.ExpandListener() {
            @Override
            public void onToggleStart(boolean expanded) {
                events.append(expanded ? "open " : "close ");
            }

            @Override
            public void onExpanded() {
                events.append("opened ");
            }

            @Override
            public void onCollapsed() {
                events.append("closed");
            }
        });
        assertEquals(View.GONE, body.getVisibility());

        header.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.isExpanded());
        assertEquals(View.VISIBLE, body.getVisibility());

        header.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(layout.isExpanded());
        assertEquals(View.GONE, body.getVisibility());
        assertEquals("open opened close closed", events.toString());
    }
}
