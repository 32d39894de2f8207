package com.sylalix.sylalix;

import static org.junit.Assert.fail;

import android.os.Looper;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run the app's screens against the stand-in backend. */
@RunWith(BackendTestRunner.class)
public abstract class BackendTest {

    /** Creates the content providers the libraries' manifests declare, as the device does at start-up. */
    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sylalix.sylalix.com.squareup.picasso");
        // A test that is no BackendTest may have pointed the app elsewhere; the network is built on first use.
        System.setProperty("sylalix.baseUrl", server().baseUrl());
    }

    /** Butter Knife's click debounce is static; a test that ends right after a click would leave it off for the next. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Each test starts from the backend's seed data, whatever the tests before it booked or changed. */
    @Before
    public void freshBackend() throws java.io.IOException {
        int port = android.net.Uri.parse(server().baseUrl()).getPort();
        server().stop();
        server().start(port);
    }

    protected static BackendServer server() {
        return BackendTestRunner.SERVER;
    }

    /** Runs the main looper (its clock too) until the condition holds, as network answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
