package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;

/**
 * Stands in for the class platform's servers (login/course API, live API, pre-load, file and update
 * hosts): one local HTTP proxy that the app's JVM is pointed at with the standard proxy system
 * properties. Plain http:// requests arrive with absolute URIs; https:// ones arrive as CONNECT
 * host:443, whose TLS this server ends itself with a certificate for the platform's hosts (see
 * Certificates), then reads the HTTP inside. Requests for hosts it does not stand in for are
 * refused; nothing is forwarded. What it answers comes from Platform.
 *
 * From a test: {@code LiveServer server = LiveServer.start();} ... {@code server.stop();}
 */
public final class LiveServer {
    private static final String[] PROXY_PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost",
            "https.proxyPort", "http.nonProxyHosts"};

    private final Platform platform;
    private final Certificates certificates;
    private final ServerSocket listener;
    private RoomSocketServer sockets;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "server-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Map<String, String> saved = new LinkedHashMap<>();
    private final Map<String, String> properties = new LinkedHashMap<>();

    private LiveServer(Platform platform, Certificates certificates) throws IOException {
        this.platform = platform;
        this.certificates = certificates;
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /**
     * Seeds the state from stubs/server/seed.json (or the file named by -Dserver.seed), listens on
     * an ephemeral port of 127.0.0.1 and points this JVM at it (see systemProperties()). OkHttp
     * reads the trust store when a client is built: start the first server of a JVM before the app
     * builds its clients (in a @BeforeClass, which runs before Robolectric creates the application).
     */
    public static LiveServer start() throws Exception {
        Platform platform = Platform.seed(new java.io.File(System.getProperty("server.seed", "stubs/server/seed.json")));
        LiveServer server = new LiveServer(platform, Certificates.get(platform.hosts()));
        server.sockets = new RoomSocketServer(platform.live);
        server.workers.execute(server::acceptLoop);
        server.pointJvmHere();
        return server;
    }

    public Platform platform() {
        return platform;
    }

    public int port() {
        return listener.getLocalPort();
    }

    /**
     * The teacher's side of a live room of the seed (by its id).
     */
    public Teacher teacher(int roomId) {
        return new Teacher(platform.live, roomId);
    }

    /**
     * The system properties start() set: the proxy for http and https (127.0.0.1 itself, the
     * app's offline server, is not proxied) and the trust store with this server's certificate.
     */
    public Map<String, String> systemProperties() {
        return Collections.unmodifiableMap(properties);
    }

    /**
     * Closes the port and every open connection and puts the proxy properties back. The trust
     * store properties stay: the certificate is the same for every server of this JVM, so clients
     * built now still work with a server started later.
     */
    public void stop() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : open) {
            closeQuietly(socket);
        }
        workers.shutdownNow();
        sockets.stop();
        for (Map.Entry<String, String> entry : saved.entrySet()) {
            if (entry.getValue() == null) {
                System.clearProperty(entry.getKey());
            } else {
                System.setProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private void pointJvmHere() {
        String port = String.valueOf(port());
        properties.put("http.proxyHost", "127.0.0.1");
        properties.put("http.proxyPort", port);
        properties.put("https.proxyHost", "127.0.0.1");
        properties.put("https.proxyPort", port);
        properties.put("http.nonProxyHosts", "localhost|127.*|[::1]");
        properties.put("javax.net.ssl.trustStore", certificates.trustStore.getPath());
        properties.put("javax.net.ssl.trustStorePassword", certificates.password);
        properties.put("javax.net.ssl.trustStoreType", "PKCS12");
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            if (Arrays.asList(PROXY_PROPERTIES).contains(entry.getKey())) {
                saved.put(entry.getKey(), System.getProperty(entry.getKey()));
            }
            System.setProperty(entry.getKey(), entry.getValue());
        }
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                open.add(socket);
                workers.execute(() -> serveProxyConnection(socket));
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                // rejected after stop()
                return;
            }
        }
    }

    private void serveProxyConnection(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String[] requestLine = readRequestLine(in);
            if (requestLine == null) {
                return;
            }
            Map<String, String> headers = readHeaders(in);
            if ("CONNECT".equals(requestLine[0])) {
                String host = requestLine[1].substring(0, requestLine[1].lastIndexOf(':'));
                if (!platform.hosts().contains(host.toLowerCase(Locale.ROOT))) {
                    out.write(("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls;
                try {
                    tls = (SSLSocket) certificates.serverContext().getSocketFactory()
                            .createSocket(socket, host, socket.getPort(), true);
                } catch (java.security.GeneralSecurityException e) {
                    throw new IOException(e);
                }
                tls.setUseClientMode(false);
                open.add(tls);
                try {
                    if (host.equalsIgnoreCase(platform.live.socketHost)) {
                        relay(tls, sockets.port());
                    } else {
                        serveHttp(tls.getInputStream(), tls.getOutputStream(), host, null, null);
                    }
                } finally {
                    open.remove(tls);
                    closeQuietly(tls);
                }
            } else {
                serveHttp(in, out, null, requestLine, headers);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            open.remove(socket);
            closeQuietly(socket);
        }
    }

    /**
     * The socket host's tunnel: what the app sends (after TLS) goes to the socket server on the
     * loopback port, what that answers goes back, until either side closes.
     */
    private void relay(Socket client, int port) throws IOException {
        try (Socket upstream = new Socket(InetAddress.getLoopbackAddress(), port)) {
            open.add(upstream);
            workers.execute(() -> {
                try {
                    client.getInputStream().transferTo(upstream.getOutputStream());
                } catch (IOException ignored) {
                    // either side went away
                } finally {
                    closeQuietly(upstream);
                }
            });
            try {
                upstream.getInputStream().transferTo(client.getOutputStream());
            } finally {
                open.remove(upstream);
            }
        }
    }

    /**
     * HTTP/1.1 requests one after another on one connection (keep-alive), until the client closes
     * it or asks to.
     */
    private void serveHttp(InputStream in, OutputStream out, String tunnelHost,
                           String[] requestLine, Map<String, String> headers) throws IOException {
        while (true) {
            if (requestLine == null) {
                requestLine = readRequestLine(in);
                if (requestLine == null) {
                    return;
                }
                headers = readHeaders(in);
            }
            byte[] body = new byte[0];
            String length = headers.get("content-length");
            if (length != null) {
                body = in.readNBytes(Integer.parseInt(length.trim()));
            }
            Platform.Request request = toRequest(tunnelHost, requestLine, headers, body);
            Platform.Response response;
            if (request == null || !platform.hosts().contains(request.host)) {
                response = Platform.Response.status(request == null ? 400 : 502, "not a host of this server");
            } else {
                try {
                    response = platform.handle(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    response = Platform.Response.status(500, String.valueOf(e));
                }
            }
            boolean close = "close".equalsIgnoreCase(headers.get("connection"));
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ')
                    .append(reason(response.status)).append("\r\n")
                    .append("Content-Type: ").append(response.contentType).append("\r\n")
                    .append("Content-Length: ").append(response.body.length).append("\r\n");
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            if (close) {
                head.append("Connection: close\r\n");
            }
            head.append("\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(request == null ? null : request.method)) {
                if (response.bytesPerSecond > 0) {
                    writeSlowly(out, response.body, response.bytesPerSecond);
                } else {
                    out.write(response.body);
                }
            }
            out.flush();
            if (close) {
                return;
            }
            requestLine = null;
        }
    }

    /**
     * A tenth of a second's bytes at a time, flushed, then a pause.
     */
    private static void writeSlowly(OutputStream out, byte[] body, int bytesPerSecond) throws IOException {
        int step = Math.max(1, bytesPerSecond / 10);
        for (int start = 0; start < body.length; start += step) {
            out.write(body, start, Math.min(step, body.length - start));
            out.flush();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    private static Platform.Request toRequest(String tunnelHost, String[] requestLine,
                                              Map<String, String> headers, byte[] body) {
        URI uri;
        try {
            uri = new URI(requestLine[1]);
        } catch (Exception e) {
            return null;
        }
        String host = uri.getHost() != null ? uri.getHost() : tunnelHost;
        if (host == null && headers.get("host") != null) {
            host = headers.get("host").replaceFirst(":\\d+$", "");
        }
        if (host == null) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        decodeInto(uri.getRawQuery(), params);
        String contentType = headers.get("content-type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeInto(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Platform.Request(requestLine[0], host.toLowerCase(Locale.ROOT),
                uri.getRawPath() == null ? "/" : uri.getPath(), params, headers);
    }

    private static void decodeInto(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // a key ending in [] may come more than once: its values joined with commas
            String name = URLDecoder.decode(key, StandardCharsets.UTF_8);
            params.merge(name, URLDecoder.decode(value, StandardCharsets.UTF_8), name.endsWith("[]") ? (a, b) -> a + "," + b : (a, b) -> b);
        }
    }

    private static String[] readRequestLine(InputStream in) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) {
            line = readLine(in);
        }
        if (line == null) {
            return null;
        }
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("bad request line: " + line);
        }
        return parts;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /**
     * One CRLF-ended line, read byte by byte so that nothing past it is taken from the stream
     * (after a CONNECT the TLS handshake follows). Null at the end of the stream.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                byte[] bytes = line.toByteArray();
                int end = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
                return new String(bytes, 0, end, StandardCharsets.ISO_8859_1);
            }
            line.write(b);
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    private static String reason(int status) {
        return status == 200 ? "OK" : status == 206 ? "Partial Content" : status == 404 ? "Not Found"
                : status == 416 ? "Range Not Satisfiable" : status == 502 ? "Bad Gateway" : "Error";
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
