package com.sylalix.sylalix.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignUpVerificationActivityTest {

    @Test
    public void countdownReachesZeroAndOffersResend() {
        SignUpVerificationActivity activity = Robolectric.buildActivity(SignUpVerificationActivity.class,
                SignUpVerificationActivity.createIntent(RuntimeEnvironment.getApplication(),
                        new Phone("+90", "5321234567"), 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TextView countDown = activity.findViewById(R.id.count_down);
        assertEquals("0:02", countDown.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resend_layout).getVisibility());
        assertEquals(View.GONE, countDown.getVisibility());
    }
}
