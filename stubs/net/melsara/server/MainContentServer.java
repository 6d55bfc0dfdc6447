/*
 * Stand-in for the app's content server and its AI chat server, which can't be had here: a small
 * local HTTP server that answers POST /main-content with a commentary, and POST
 * /v1/chat/completions (the chat-completions call of the AI counsel) with a counsel, each built
 * from the request itself. The start command and the tests start it and set its address as the
 * app's AI_SERVER_URL setting.
 */
package net.melsara.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainContentServer {
    private final HttpServer server;

    /** The last chat-completions request, as it came, for a test to read. */
    private static volatile String lastChatRequest;

    private MainContentServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of this machine. */
    public static MainContentServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/main-content", MainContentServer::answer);
        server.createContext("/v1/chat/completions", MainContentServer::counsel);
        server.start();
        return new MainContentServer(server);
    }

    /** The address to set as the app's AI_SERVER_URL. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public String lastChatRequest() {
        return lastChatRequest;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Answers a chat-completions request in the counselor's voice: the counselor is the first line
     * of the system message, the question the last user message, and the counsel's parts come as a
     * JSON object in the answer's content. A request without a question is refused.
     */
    private static void counsel(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            lastChatRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject request = new JSONObject(lastChatRequest);
            JSONArray messages = request.getJSONArray("messages");
            String counselor = "";
            String question = "";
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                if (message.getString("role").equals("system") && counselor.isEmpty()) {
                    counselor = message.getString("content").split("\n")[0].trim();
                } else if (message.getString("role").equals("user")) {
                    question = message.getString("content").trim();
                }
            }
            if (question.isEmpty()) {
                throw new JSONException("no question");
            }
            String topic = "";
            for (String word : question.replaceAll("[^\\p{L}\\p{N} ]", " ").split(" +")) {
                if (word.length() > topic.length()) {
                    topic = word.toLowerCase();
                }
            }
            String voice = counselor.isEmpty() ? "Your counselor" : counselor;
            JSONObject parts = new JSONObject()
                    .put("advice", voice + " on \"" + question + "\": take " + topic + " one small step at a time, and be gentle with yourself.")
                    .put("source_explanation", "\"" + question + "\" speaks of " + topic + ".")
                    .put("affirmation1", "I can meet " + topic + " calmly.")
                    .put("affirmation2", "I grow through " + topic + ".")
                    .put("affirmation3", "I am enough, whatever " + topic + " brings.")
                    .put("quote1", "\"Every " + topic + " passes.\" - " + voice)
                    .put("quote2", "\"Small steps carry you through " + topic + ".\" - " + voice)
                    .put("quote3", "\"Kindness outlasts " + topic + ".\" - " + voice)
                    .put("relevant_question1", "What helps me most with " + topic + "?")
                    .put("relevant_question2", "Why does " + topic + " matter to me?")
                    .put("relevant_question3", "Who can I talk to about " + topic + "?");
            JSONObject message = new JSONObject().put("role", "assistant").put("content", parts.toString());
            // The reply holds only model and choices. An answer in the OpenAI chat-completions
            // format also carries id, object, created and usage, and a finish_reason in each
            // choice.
            body = new JSONObject().put("model", request.optString("model"))
                    .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", message))).toString();
        } catch (JSONException e) {
            status = 400;
            // A refused request gets an empty object here, where the OpenAI chat-completions API
            // describes the failure in an "error" object.
            body = new JSONObject().toString();
        }
        send(exchange, status, body);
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
        send(exchange, status, body);
    }

    /** Answers an exchange with a JSON body. */
    public static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
