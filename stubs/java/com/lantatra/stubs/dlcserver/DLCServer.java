/* Stand-in for the game's DLC server: it serves one folder over HTTP on loopback. The folder holds
 * <version>/<DLC id>/manifest.json and the DLC's files beside it. A Range request ("bytes=N-") gets
 * the rest of the file from byte N (206); a missing file gets 404. Each request is kept in requests
 * as "GET /path range status". */
package com.lantatra.stubs.dlcserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DLCServer implements HttpHandler {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final File root;
    private final HttpServer server;

    public DLCServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address for the DLCServer meta-data. */
    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String range = exchange.getRequestHeaders().getFirst("Range");
        File file = new File(root, path);
        byte[] body = new byte[0];
        int status = 404;
        if (file.isFile()) {
            byte[] content = Files.readAllBytes(file.toPath());
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            if (range == null) {
                status = 200;
                body = content;
            } else if (from < content.length) {
                status = 206;
                body = Arrays.copyOfRange(content, from, content.length);
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (content.length - 1) + "/" + content.length);
            } else {
                status = 416;
            }
        }
        requests.add(exchange.getRequestMethod() + " " + path + " " + range + " " + status);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
