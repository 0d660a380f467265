// Small stand-in for the app's server, written from this app's callers: serves on loopback, for any
// GET or POST to path P (no leading slash, query ignored), the file <dataDir>/P.json, or 404 when it is
// missing; remembers each POST as "P?body" (the form-encoded body as sent).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    private final File dataDir;
    private final List<String> posted = new ArrayList<>();
    private HttpServer server;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at port (0 = any free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Each POST so far as "path?body". */
    public List<String> posted() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if ("POST".equals(exchange.getRequestMethod())) {
            synchronized (posted) {
                posted.add(path + "?" + new String(body, StandardCharsets.UTF_8));
            }
        }
        File file = new File(dataDir, path + ".json");
        if (file.isFile()) {
            byte[] json = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        StubServer stubServer = new StubServer(dataDir);
        stubServer.start(port);
        System.out.println(stubServer.getUrl());
    }
}
