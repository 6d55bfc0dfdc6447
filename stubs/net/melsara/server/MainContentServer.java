/*
 * Stand-in for the app's content server, which can't be had here: a small local HTTP server that
 * answers POST /main-content with a commentary it builds from the request itself. The start
 * command and the tests start it and set its address as the app's AI_SERVER_URL setting.
 */
package net.melsara.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainContentServer {
    private final HttpServer server;

    private MainContentServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of this machine. */
    public static MainContentServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/main-content", MainContentServer::answer);
        server.start();
        return new MainContentServer(server);
    }

    /** The address to set as the app's AI_SERVER_URL. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String id = request.getString("id");
            int favourites = request.getJSONArray("ids").length();
            boolean kept = request.getJSONArray("ids").toString().contains("\"" + id + "\"");
            String commentary = "Page " + id + (kept ? " is one of your " : " sits beside your ") + favourites
                    + " favourite" + (favourites == 1 ? "" : "s") + "; you have read " + request.getInt("mainCount")
                    + " pages " + (request.getBoolean("isSilence") ? "in silence." : "so far.");
            body = new JSONObject().put("id", id).put("commentary", commentary)
                    .put("serverTime", System.currentTimeMillis()).toString();
        } catch (JSONException e) {
            status = 400;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
