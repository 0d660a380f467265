/*
 * Gives Robolectric tests one shared MockWebServer whose dispatcher answers each path from the
 * answers map and logs every request. serve runs before the class and before each test, clearing
 * both collections and pointing the mchelp.server system property at the server. Tests register
 * answers with ok or error, act, then pump the main looper with waitUntil or settle while OkHttp
 * threads reply, and inspect made to see what was sent.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * The server for tests: a MockWebServer that the server setting points at, answering each path
 * with the envelope a test gives it, and recording what the app asked. Test classes extend it.
 */
public class Api {
    /**
     * Static, so it is started once and reused by every test class in the same JVM.
     */
    public static MockWebServer server;
    /**
     * Maps a path without its leading slash to a full response body; concurrent because the
     * dispatcher reads it on the server's threads while tests write it.
     */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    public static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        serve();
    }

    @Before
    public void clearServer() throws IOException {
        serve();
    }

    public static void serve() throws IOException {
        answers.clear();
        requests.clear();
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    String body = answers.get(path(request));
                    // Paths with no registered answer get a 404, which the app sees as a failed
                    // request.
                    return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
                }
            });
            server.start();
        }
        // Rewritten on every call; server.url("/") ends in a slash, which is why paths are stored
        // without a leading one.
        System.setProperty("mchelp.server", server.url("/").toString());
    }

    public static String path(RecordedRequest request) {
        // e.g. /api/order/pay becomes api/order/pay; the query string is not part of the path, so
        // requests match by path alone.
        return request.getRequestUrl().encodedPath().substring(1);
    }

    public static void ok(String path, String dataJson) {
        // Wraps data in the success envelope with code 0; dataJson is inserted raw, so passing
        // "null" gives data null.
        answers.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    public static void error(String path, int code, String msg) {
        // Error envelope with the given code, msg placed between quotes as given, and null data.
        answers.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
    }

    /** The requests made to a path so far, oldest first. */
    public static List<RecordedRequest> made(String path) {
        List<RecordedRequest> list = new CopyOnWriteArrayList<>();
        // Filters the whole log, so requests from earlier in the same test count too; the result
        // is a fresh list.
        for (RecordedRequest r : requests) if (path.equals(path(r))) list.add(r);
        return list;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after five seconds, and then the final assertion fails the test instead of
        // returning quietly.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle delivers anything posted between the final check and the deadline before
        // the condition is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets answers already on their way arrive. */
    public static void settle() {
        // Always waits the full 300 ms, for checks that something did not happen.
        long deadline = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
