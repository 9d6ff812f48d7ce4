/*
 * Exercises HttpConnection against an HttpServer started fresh for each test on a loopback port.
 * Each request reports to a Results handler bound to the main looper. A test starts its requests,
 * then calls await, which keeps draining that looper until enough non-start messages have arrived,
 * and then asserts on the recorded codes and objects. The server echoes method and body, so a test
 * can check what was sent from what comes back. It also counts how many /slow requests it is
 * serving at once, so the concurrency limit is measured from the server side.
 */
package com.lorrenex.chatstyle.style;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs requests against a server on this machine. Each answer is the request's method, a colon
 * and its body; /slow answers after a pause, /image with a 3x2 PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectionTest {

    private HttpServer server;
    private String url;
    /**
     * Number of /slow requests being handled right now; server threads raise and lower it, so it
     * must be atomic.
     */
    private final AtomicInteger running = new AtomicInteger();
    /**
     * Highest value that running has reached during the test, kept with an atomic max.
     */
    private final AtomicInteger mostRunning = new AtomicInteger();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one; the real
        // port is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Without its own executor the server handles exchanges one at a time on its dispatcher
        // thread. Concurrent /slow requests would then never overlap, and the limit of five could
        // not be exceeded whatever the client did.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] answer;
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/image")) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    // A blank 3 by 2 image, so that bitmapDecodesTheImage can check the decoded
                    // size.
                    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
                    answer = png.toByteArray();
                } else {
                    if (path.equals("/slow")) {
                        // Raise the counter first, then fold its new value into the maximum, so
                        // every overlap is seen.
                        mostRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                        try {
                            // The pause keeps each slow request open long enough that requests
                            // started together overlap on the server.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag but still answers, so the client gets a
                            // reply.
                            Thread.currentThread().interrupt();
                        }
                        running.decrementAndGet();
                    }
                    // A GET with no body yields "GET:"; a form POST yields "POST:a=1&b=2".
                    answer = (exchange.getRequestMethod() + ":" + read(exchange.getRequestBody())).getBytes("UTF-8");
                }
                // The content length must be the byte count, not the string length, because the
                // text is encoded as UTF-8.
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getReportsStartThenTheBody() {
        Results results = new Results();
        // The handler gets DID_START first, then DID_SUCCEED carrying the body as a string, so
        // index 1 of objects holds the answer.
        new HttpConnection(results).get(url + "/text");
        results.await(1);
        assertEquals(Arrays.asList(HttpConnection.DID_START, HttpConnection.DID_SUCCEED), results.codes);
        assertEquals("GET:", results.objects.get(1));
    }

    @Test
    public void postSendsItsPairsAsAForm() {
        Results results = new Results();
        // The server sees the pairs in list order, joined with & as a form body.
        List<NameValuePair> pairs = Arrays.<NameValuePair>asList(
                new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "2"));
        new HttpConnection(results).post(url + "/form", pairs);
        results.await(1);
        assertEquals("POST:a=1&b=2", results.objects.get(1));
    }

    @Test
    public void putSendsItsDataAndDeleteReachesTheServer() {
        Results put = new Results();
        Results delete = new Results();
        // Both requests start before either is awaited, and each has its own Results, so their
        // messages stay apart even if they run together.
        new HttpConnection(put).put(url + "/item", "data");
        new HttpConnection(delete).delete(url + "/item");
        put.await(1);
        delete.await(1);
        assertEquals("PUT:data", put.objects.get(1));
        assertEquals("DELETE:", delete.objects.get(1));
    }

    @Test
    public void bitmapDecodesTheImage() {
        Results results = new Results();
        new HttpConnection(results).bitmap(url + "/image");
        results.await(1);
        Bitmap bitmap = (Bitmap) results.objects.get(1);
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }

    @Test
    public void failuresAreReportedAndFreeTheirPlaceForTheNextRequest() throws IOException {
        // Binding a socket to a free port and then closing it gives a port where, for the moment,
        // nothing listens, so each GET below fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, server.getAddress().getAddress());
        String nobodyListens = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();

        Results failed = new Results();
        for (int i = 0; i < 5; i++) {
            new HttpConnection(failed).get(nobodyListens);
        }
        Results queued = new Results();
        // This sixth request comes after five failing ones. The test expects it to get a reply,
        // which could not happen under a limit of five if failed requests kept their places.
        new HttpConnection(queued).get(url + "/text");
        failed.await(5);
        queued.await(1);

        assertEquals(5, Collections.frequency(failed.codes, HttpConnection.DID_ERROR));
        // The object sent with an error message is the exception that caused the failure.
        assertTrue(failed.objects.get(failed.codes.lastIndexOf(HttpConnection.DID_ERROR)) instanceof Exception);
        assertEquals("GET:", queued.objects.get(1));
    }

    @Test
    public void noMoreThanFiveRunAtOnceAndAllFinish() {
        Results results = new Results();
        // Eight requests of 200 ms each need two rounds at five at a time, well inside await's ten
        // seconds.
        for (int i = 0; i < 8; i++) {
            new HttpConnection(results).get(url + "/slow");
        }
        results.await(8);
        assertEquals(8, Collections.frequency(results.codes, HttpConnection.DID_SUCCEED));
        assertTrue(mostRunning.get() <= 5);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Stops at the end of the stream, when read returns -1.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    /** Collects what reaches the main thread's Handler, in order. */
    private static class Results extends Handler {
        /**
         * Filled only by handleMessage on the main thread, which is also the thread running the
         * test, so no locking is needed.
         */
        final List<Integer> codes = new ArrayList<>();
        final List<Object> objects = new ArrayList<>();

        Results() {
            // Bound to the main looper, whose messages run only when await idles it.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            codes.add(message.what);
            objects.add(message.obj);
        }

        /** Runs the main looper until that many requests have ended, for ten seconds at most. */
        void await(int ended) {
            long deadline = System.currentTimeMillis() + 10000;
            // Every request sends one DID_START, so the number of messages minus the starts counts
            // the requests that have ended. At the deadline the loop simply stops, and the test's
            // own asserts report the shortfall.
            while (codes.size() - Collections.frequency(codes, HttpConnection.DID_START) < ended
                    && System.currentTimeMillis() < deadline) {
                // Runs the messages that background threads have posted so far; the sleep then
                // gives them time to post more.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interruption fails the test instead of going unnoticed.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
