/*
 * Logs in through a freshly built CoreComponent against either a BackendServer or a one-answer
 * HttpServer. It records in outcome which RezSubscriber callback ran. The value is "success
 * <token>" or "error <status code> <message>", with the text null where the response or message is
 * absent. login sets sylalix.baseUrl before building the component. tearDown stops whichever
 * servers were started and restores the property.
 */
package com.sylalix.sylalix.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.sylalix.sylalix.core.AppModule;
import com.sylalix.sylalix.core.CoreComponent;
import com.sylalix.sylalix.core.SylalixApp;
import com.sylalix.sylalix.network.request.LoginRequest;
import com.sylalix.sylalix.network.response.LoginResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import backend.BackendServer;

/** RezSubscriber's outcomes for answers of the stand-in backend and of a misbehaving server. */
@RunWith(RobolectricTestRunner.class)
public class RezSubscriberTest {

    private BackendServer backend;
    private HttpServer server;
    /**
     * Read right after login returns, so each assertion relies on the callback having run by then.
     */
    private String outcome;
    /** The base URL other tests run with, put back afterwards. */
    private final String baseUrl = System.getProperty("sylalix.baseUrl");

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
        if (server != null) server.stop(0);
        if (baseUrl == null) System.clearProperty("sylalix.baseUrl");
        else System.setProperty("sylalix.baseUrl", baseUrl);
    }

    private void login(String baseUrl, String email, String password) {
        // A null base URL clears the property instead of setting it, matching how tearDown
        // restores it.
        if (baseUrl == null) System.clearProperty("sylalix.baseUrl");
        else System.setProperty("sylalix.baseUrl", baseUrl);
        CoreComponent.builder().setCoreModule(new AppModule((SylalixApp) RuntimeEnvironment.getApplication())).build()
                .repository().login(new LoginRequest(email, password))
                .subscribe(new RezSubscriber<LoginResponse>(null) {
                    @Override
                    public void success(LoginResponse response) {
                        outcome = "success " + response.getUser().getToken();
                    }

                    @Override
                    public void error(LoginResponse response, String message) {
                        // For failures with no parsed response this prints "null" for the code;
                        // the message may be null too, as in "error null null".
                        outcome = "error " + (response == null ? null : response.getStatus().getCode()) + " " + message;
                    }
                });
    }

    /** A server that answers every call with this HTTP code and body. */
    private String serve(int code, String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same code and body, whatever the request.
        server.createContext("/", x -> {
            byte[] out = body.getBytes("UTF-8");
            x.sendResponseHeaders(code, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void status200IsSuccessOtherCodeIsErrorWithServerMessage() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        login(backend.baseUrl(), "ada@example.com", "secret12");
        assertEquals("success tok-ada", outcome);

        login(backend.baseUrl(), "ada@example.com", "wrong");
        // A wrong password gives status code 2001 with the server's message, passed through
        // unchanged.
        assertEquals("error 2001 The email or password is not correct.", outcome);
    }

    @Test
    public void missingStatusIsErrorWithoutResponse() throws Exception {
        login(serve(200, "{}"), "a@b.c", "x");
        // The body {} has no status, so the error callback gets neither a response nor a message:
        // "error null null".
        assertEquals("error null null", outcome);
    }

    @Test
    public void httpAndNetworkFailuresAreErrors() throws Exception {
        // An HTTP 500 and, after the server stops, a refused connection both end in the same
        // "error null null".
        String url = serve(500, "{}");
        login(url, "a@b.c", "x");
        assertEquals("error null null", outcome);

        server.stop(0);
        // outcome is reset so that the second assertion cannot pass on the value left by the first
        // login.
        outcome = null;
        login(url, "a@b.c", "x");
        assertEquals("error null null", outcome);
    }
}
