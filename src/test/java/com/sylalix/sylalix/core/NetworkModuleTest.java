/*
 * Starts an HttpServer on a free loopback port, points the sylalix.baseUrl property at it, and
 * builds a fresh CoreComponent. Each send issues an init call through that component's repository.
 * The server's handler stores the request headers in last, so tests can see which headers were
 * added. Tests change session state between sends: guest id, user token and language key. tearDown
 * stops the server and restores the property to what it was before the test.
 */
package com.sylalix.sylalix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.sylalix.sylalix.network.request.InitRequest;
import com.sylalix.sylalix.network.response.InitResponse;
import com.sylalix.sylalix.util.DisplayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/** The interceptor NetworkModule puts on every request, seen by a local server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private HttpServer server;
    /**
     * volatile because the handler writes it on the server's thread while the test thread reads
     * it.
     */
    private volatile Headers last;
    private AppComponent component;
    /** The base URL other tests run with, put back afterwards. */
    private final String baseUrl = System.getProperty("sylalix.baseUrl");

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, whose number is read back when building the
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            last = x.getRequestHeaders();
            // A minimal body that carries status code 200, so the call does not fail while parsing
            // the answer.
            byte[] out = "{\"status\":{\"code\":200}}".getBytes("UTF-8");
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        server.start();
        // Set before the component below is built, so its calls are aimed at this server.
        System.setProperty("sylalix.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        component = CoreComponent.builder()
                .setCoreModule(new AppModule((SylalixApp) RuntimeEnvironment.getApplication())).build();
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (baseUrl == null) System.clearProperty("sylalix.baseUrl");
        else System.setProperty("sylalix.baseUrl", baseUrl);
    }

    private Headers send() {
        // Result and error are both ignored; send returns last right after subscribing, so the
        // assertions rely on the request having reached the handler by then.
        component.repository().init(new InitRequest(null, "1")).subscribe(r -> { }, e -> { });
        return last;
    }

    @Test
    public void userTokenWinsOverGuestId() {
        component.session().applyInitResponse(new Gson().fromJson("{\"guestId\":\"g7\"}", InitResponse.class));
        assertEquals("g7", send().getFirst("X-guest-token"));
        assertNull(last.getFirst("X-user-token"));

        component.session().setToken("tok1");
        // Once a user token is set, it is the only token header sent, even though the guest id is
        // still in the session.
        assertEquals("tok1", send().getFirst("X-user-token"));
        assertNull(last.getFirst("X-guest-token"));
    }

    @Test
    public void noTokenHeaderWhenBothEmpty() {
        Headers h = send();
        assertNull(h.getFirst("X-user-token"));
        assertNull(h.getFirst("X-guest-token"));
        // X-platform is sent even when neither token header is present.
        assertEquals("android", h.getFirst("X-platform"));
    }

    @Test
    public void sendsLanguageAndPhotoSize() {
        // Before any setLanguageKey the header carries "tr"; after the call it carries the new
        // key.
        assertEquals("tr", send().getFirst("X-language-key"));
        component.session().setLanguageKey("en");
        assertEquals("en", send().getFirst("X-language-key"));
        assertEquals(DisplayUtils.getApiKey((SylalixApp) RuntimeEnvironment.getApplication()),
                last.getFirst("X-photo-size"));
    }
}
