/*
 * Drives the profile edit screen under Robolectric against the test backend. Each test first
 * either builds an account with a verified phone or starts with no session, then launches the
 * screen. `userWithPhone` signs up, requests and submits an approval code, and stores the returned
 * user in the session so the screen has a saved profile to load. `open` builds and sets up the
 * activity, and `save` drains the main looper before pressing save. Tests wait until the e-mail
 * field is filled before editing, because that marks the end of the screen's load.
 */
package com.sylalix.sylalix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.request.SendApprovalCodeRequest;
import com.sylalix.sylalix.network.request.SubmitApprovalCodeRequest;
import com.sylalix.sylalix.view.PhoneView;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UpdateProfileActivityTest extends BackendTest {

    /** A new account whose phone +90 532 555 0101 is verified. */
    private static User userWithPhone() {
        // Signing up first makes the later repository calls run for the new account.
        Accounts.signUp();
        Phone phone = new Phone("+90", "5325550101");
        // The send call must come before `lastCode`, which reads the code the backend issued for
        // the country code and number joined with no separator ("+90" + "5325550101").
        Accounts.app().repository().sendApprovalCode(new SendApprovalCodeRequest(phone)).toBlocking().first();
        User user = Accounts.app().repository().submitVerificationCode(new SubmitApprovalCodeRequest(phone,
                BackendServer.lastCode("+905325550101"))).toBlocking().first().getUser();
        // The saved user now carries the verified phone, so the screen can prefill the number and
        // the first test's phone check can hold.
        Accounts.session().saveUser(user);
        return user;
    }

    private static UpdateProfileActivity open() {
        // `setup()` takes the activity through create, start and resume, so its load has begun
        // when this returns.
        return Robolectric.buildActivity(UpdateProfileActivity.class,
                UpdateProfileActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static TextInputLayout field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void save(Activity activity) {
        // Draining the looper first runs any main-thread work queued by earlier `setText` calls,
        // so the click sees the current field values.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.save).performClick();
    }

    // jobs 169, 170 (no verification needed)
    @Test
    public void filledFromProfileAndSaved() {
        User user = userWithPhone();
        UpdateProfileActivity update = open();
        waitFor(() -> user.getEmail().equals(field(update, R.id.email).getEditText().getText().toString()));
        assertEquals("Deniz", field(update, R.id.name).getEditText().getText().toString());
        assertEquals("Kaya", field(update, R.id.surname).getEditText().getText().toString());
        // The phone view holds only the national number, without the "+90" prefix.
        assertEquals("5325550101", ((PhoneView) update.findViewById(R.id.phone)).getNumber().getText().toString());
        field(update, R.id.name).getEditText().setText("Derya");
        // Only the name changed and the phone still matches the verified one, so saving finishes
        // the screen directly with `RESULT_OK` and the new name in the session.
        save(update);
        waitFor(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertEquals("Derya", Accounts.session().getUser().getName());
    }

    // job 170: a new phone -> update code screen, whose success closes this one
    @Test
    public void newPhoneAsksForCode() {
        userWithPhone();
        UpdateProfileActivity update = open();
        waitFor(() -> !field(update, R.id.email).getEditText().getText().toString().isEmpty());
        ((PhoneView) update.findViewById(R.id.phone)).getNumber().setText("5325550202");
        save(update);
        waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        Intent code = shadowOf(update).getNextStartedActivity();
        assertEquals(UpdateVerificationActivity.class.getName(), code.getComponent().getClassName());
        // The countdown length from the backend travels under "key.counter.seconds"; the default
        // of 0 would fail the match.
        assertEquals(BackendServer.COUNTER_SECONDS, code.getIntExtra("key.counter.seconds", 0));
        // A successful result from the code screen closes this screen at once, with `RESULT_OK`.
        shadowOf(update).receiveResult(code, Activity.RESULT_OK, null);
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
    }

    // job 170: invalid name, surname, e-mail or phone -> field error; failed call -> message
    @Test
    public void fieldRulesAndFailedCall() {
        userWithPhone();
        UpdateProfileActivity update = open();
        waitFor(() -> !field(update, R.id.email).getEditText().getText().toString().isEmpty());
        PhoneView phone = update.findViewById(R.id.phone);
        field(update, R.id.surname).getEditText().setText("");
        save(update);
        // `getError` returns a `CharSequence`, so it is turned into a String before comparing.
        assertEquals(update.getString(R.string.warn_surname_empty), String.valueOf(field(update, R.id.surname).getError()));
        field(update, R.id.surname).getEditText().setText("Kaya");
        phone.getNumber().setText("12345");
        save(update);
        // The format arguments are the expected digit count, 10, and the count entered, 5 for
        // "12345".
        assertEquals(update.getString(R.string.warn_phone_format, 10, 5), String.valueOf(phone.getNumber().getError()));
        // Restoring the valid number leaves the taken e-mail as the only problem, so the failure
        // comes from the backend call.
        phone.getNumber().setText("5325550101");
        field(update, R.id.email).getEditText().setText("ada@example.com");
        save(update);
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("Another account already uses ada@example.com.", Accounts.dialogMessage());
        // A failed save keeps the screen open.
        assertTrue(!update.isFinishing());
    }

    // job 169: failed call -> error dialog, closes
    @Test
    public void failedLoadCloses() {
        // Without sign-up there is no session, so the profile load fails with the login message.
        Accounts.init();
        UpdateProfileActivity update = open();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("Please log in to continue.", Accounts.dialogMessage());
        // Dismissing the error dialog is what finishes the screen.
        Accounts.dialog().dismiss();
        waitFor(update::isFinishing);
    }
}
