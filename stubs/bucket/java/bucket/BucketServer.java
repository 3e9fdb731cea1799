/*
 * Replacement for the station bucket (stubs/bucket): a static file server on loopback that serves
 * the bucket's paths from stubs/bucket/data. start() also routes the bucket's https host to it in
 * this JVM, so the app's own fetch code reaches it under the addresses that the app names, and
 * nothing leaves the machine. Other https hosts are refused.
 */
package bucket;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

public final class BucketServer {
    public static final String HOST = "storage.googleapis.com";
    static final File DATA = new File("stubs/bucket/data");

    private BucketServer() {
    }

    /** Starts the server once per JVM, routes the bucket's host to it, and returns its port. */
    public static synchronized int start() throws IOException {
        String running = System.getProperty("bucket.server.port");
        int port = running != null ? Integer.parseInt(running) : serve();
        System.setProperty("bucket.port", String.valueOf(port));
        return port;
    }

    private static int serve() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 16);
        server.createContext("/", exchange -> {
            File file = new File(DATA, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(DATA.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("bucket.server.port", String.valueOf(port));
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new BucketHandler() : null);
        return port;
    }

    static final class BucketHandler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (!HOST.equals(url.getHost())) throw new IOException("Only the bucket is served here: " + url);
            int port = Integer.parseInt(System.getProperty("bucket.port"));
            return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), port, url.getFile()).openConnection();
        }
    }
}
