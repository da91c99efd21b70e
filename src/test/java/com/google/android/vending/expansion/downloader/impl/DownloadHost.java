/*
 * A test fixture. It serves one fixed byte array over a local HTTP server, honours resume ranges,
 * and can stall partway through or fail with a chosen status. It also writes the shared
 * preferences the download service reads and polls the main looper until a condition holds. Tests
 * set status and hold before starting the service and read ranges afterwards.
 */
package com.google.android.vending.expansion.downloader.impl;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.lordadex.indm.TestHost;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.plugin.downloader.ExpansionDownloaderService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The download tests' host: an HTTP server on 127.0.0.1, the licensed records, and waiting. */
public class DownloadHost {
    public final byte[] content;
    public final HttpServer server;
    /**
     * One element per request, holding its Range header, or null when the request sent none.
     */
    public final List<String> ranges = new ArrayList<>();
    /** When set, the server sends the first 16 KiB, then waits for this before the rest. */
    public CountDownLatch hold;
    /**
     * Any value other than 200 is sent with no body, and nothing is served.
     */
    public int status = 200;

    public DownloadHost(int size) throws IOException {
        // The byte at index i is (byte)(i * 31). Since 31 and 256 share no factor, the pattern
        // repeats only every 256 bytes, so any copy misaligned by another amount fails an array
        // comparison. For example, index 9 holds 279, stored as 23.
        content = new byte[size];
        for (int i = 0; i < size; i++) {
            content[i] = (byte) (i * 31);
        }
        // Port 0 lets the system choose a free port; url() reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Keeps only the digits of the header, so an open-ended range such as bytes=30000-
            // yields 30000.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (status != 200) {
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().add("ETag", "\"obb\"");
            // A resumed request gets 206 and a length equal to the remaining bytes. With from =
            // 30000 of 100000, that is 70000.
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, content.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // At most 16384 bytes go out and are flushed first, so the client has already seen
                // data when the server waits on hold.
                int first = Math.min(16384, content.length - from);
                out.write(content, from, first);
                out.flush();
                if (hold != null) {
                    // The wait is capped at 10 seconds; if the latch is never released, the rest
                    // is sent anyway.
                    hold.await(10, TimeUnit.SECONDS);
                }
                out.write(content, from + first, content.length - from - first);
            } catch (InterruptedException | IOException e) {
                // the client went away
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/main.obb";
    }

    /** Records the main file as a licensed check does, for this version. */
    public void recordLicensed(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DownloaderService.DB_NAME,
                Context.MODE_PRIVATE).edit();
        // Saves one entry with the total set to the content length, and a count of 1 so the
        // service loads exactly this entry.
        DownloadEntry entry = new DownloadEntry(0, TestHost.MAIN_OBB, url());
        entry.mTotalBytes = content.length;
        DownloaderService.saveEntry(editor, entry);
        // commit writes synchronously, so the service started afterwards reads these values.
        editor.putInt(DownloaderService.DB_COUNT, 1).putInt(DownloaderService.DB_VERSION_CODE, 38).commit();
    }

    public static DownloadEntry entry(Context context) {
        return DownloaderService.loadEntries(context.getSharedPreferences(DownloaderService.DB_NAME,
                Context.MODE_PRIVATE)).get(0);
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails the test through the assertion once 15 seconds pass without the condition holding,
        // polling every 5 ms in between.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestHost.idle();
            Thread.sleep(5);
        }
    }

    /** A client of the service that records what it is told. */
    public static class Client implements IDownloaderClient {
        public final List<Integer> states = new ArrayList<>();
        public DownloadProgressInfo progress;
        /**
         * Built when the client is constructed; tests hand this messenger to the service so the
         * service's messages reach this object's callbacks.
         */
        public final Messenger messenger = DownloaderClientMarshaller
                .CreateStub(this, ExpansionDownloaderService.class).getMessenger();

        @Override
        public void onServiceConnected(Messenger m) {
        }

        @Override
        public void onDownloadStateChanged(int newState) {
            states.add(newState);
        }

        @Override
        public void onDownloadProgress(DownloadProgressInfo p) {
            progress = p;
        }

        public int last() {
            // Returns 0 until the first state arrives.
            return states.isEmpty() ? 0 : states.get(states.size() - 1);
        }
    }
}
