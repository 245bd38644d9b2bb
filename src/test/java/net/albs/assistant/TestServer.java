/*
 * Runs a local HTTP server that makes PNG test images of requested sizes, and a helper that pumps
 * Robolectric's main looper while waiting. The constructor starts the server on a free port, so
 * `url()` works at once, and `stop()` releases it.
 */
package net.albs.assistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves /WxH.png as a PNG of that size on 127.0.0.1; any other path answers 404.
 */
public final class TestServer {

    /**
     * The whole path must match, so "/40x30.png" gives width 40 and height 30, while
     * "/40x30.png?x" still matches because query strings are not part of the path.
     */
    private static final Pattern IMAGE = Pattern.compile("/(\\d+)x(\\d+)\\.png");

    public final HttpServer server;

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port, which `url()` reads back.
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/", exchange -> {
            Matcher size = IMAGE.matcher(exchange.getRequestURI().getPath());
            byte[] body = new byte[0];
            if (size.matches()) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), BufferedImage.TYPE_INT_RGB), "png", png);
                body = png.toByteArray();
            }
            // A length of -1 sends no body, which is the 404 case; a PNG is never empty.
            exchange.sendResponseHeaders(size.matches() ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        this.server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + path;
    }

    public void stop() {
        this.server.stop(0);
    }

    /**
     * Runs the main looper until condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Runs tasks posted to the main looper, such as deliveries from background threads,
            // which would otherwise never run under Robolectric.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
