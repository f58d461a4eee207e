/*
 * Stand-in for the soybean server behind SoybeanApi, which cannot be had here. A small HTTP server
 * on 127.0.0.1 that answers every endpoint the app calls from soybean-data.json beside it and from
 * the request. "{host}" in the data becomes this server's address, and it answers every image URL
 * with placeholder.png.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SoybeanServer {

    private final HttpServer http;
    private final JsonObject data;
    private final byte[] image;
    /** Registered device tokens, each with the apps linked to it. */
    private final Map<String, Set<String>> devices = new ConcurrentHashMap<>();

    public SoybeanServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String text = new String(read("soybean-data.json"), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{host}", host())).getAsJsonObject();
        image = read("placeholder.png");
        http.createContext("/", this::handle);
        http.start();
    }

    /** The endpoint to give the app, as its ApiModule expects it. */
    public String endpoint() {
        return host() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The apps linked to a registered device token, or null for a token never registered. */
    public Set<String> linkedApps(String token) {
        return devices.get(token);
    }

    private String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonObject answer = null;
        if (path.startsWith("/images/")) {
            send(exchange, 200, "image/png", image);
            return;
        } else if (path.contains("/soybean_diseases/")) {
            answer = diseases(path.substring(path.indexOf("/soybean_diseases/") + 18).split("/"), query);
        } else if (path.contains("/notifications/") && "POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = notifications(path.substring(path.indexOf("/notifications/") + 15), form(body));
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject diseases(String[] route, Map<String, String> query) {
        String id = route.length > 1 ? route[1] : null;
        switch (route[0]) {
            case "list":
                JsonArray groups = new JsonArray();
                for (JsonElement group : data.getAsJsonArray("groups")) {
                    JsonObject copy = group.deepCopy().getAsJsonObject();
                    copy.remove("childDiseases");
                    copy.remove("subs");
                    groups.add(copy);
                }
                return ok(groups);
            case "children":
            case "subs":
                JsonObject group = byId(data.getAsJsonArray("groups"), id);
                String expand = query.get("expand");
                if (group == null || expand == null || !group.has(expand)) {
                    return failure("No " + expand + " for " + id);
                }
                JsonObject expanded = new JsonObject();
                expanded.add("id", group.get("id"));
                expanded.add("name", group.get("name"));
                expanded.add(expand, group.get(expand));
                return ok(expanded);
            case "search":
                return ok(search(query.getOrDefault("key", "").toLowerCase(Locale.ROOT)));
            case "understanding":
            case "diagnostic":
                JsonArray items = data.getAsJsonArray(route[0]);
                if (id != null) {
                    JsonObject item = byId(items, id);
                    return item == null ? failure("No item " + id) : ok(item);
                }
                JsonArray titles = new JsonArray();
                for (JsonElement item : items) {
                    JsonObject title = item.deepCopy().getAsJsonObject();
                    title.remove("description");
                    titles.add(title);
                }
                return ok(titles);
            case "aps":
                return ok(data.getAsJsonArray("aps"));
            case "app-content":
                JsonElement content = data.getAsJsonObject("content").get(query.getOrDefault("screen", ""));
                return content == null ? failure("No content for " + query.get("screen")) : ok(content(content));
            case "usage":
                return ok(content(data.get("usage")));
            default:
                return null;
        }
    }

    /** Every group's children and subs whose name or keywords hold the key. */
    private JsonArray search(String key) {
        JsonArray found = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("groups")) {
            for (String member : new String[]{"childDiseases", "subs"}) {
                JsonArray items = group.getAsJsonObject().getAsJsonArray(member);
                for (int i = 0; items != null && i < items.size(); i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    String text = item.get("name").getAsString() + "\n" + item.get("keywords").getAsString();
                    if (text.toLowerCase(Locale.ROOT).contains(key)) {
                        found.add(item);
                    }
                }
            }
        }
        return found;
    }

    private JsonObject notifications(String route, Map<String, String> fields) {
        String token = fields.getOrDefault("device_token", "");
        switch (route) {
            case "get-device-token":
                if (token.isEmpty() || fields.get("device_type") == null) {
                    return failure("A device token and type are required");
                }
                devices.putIfAbsent(token, ConcurrentHashMap.newKeySet());
                return ok(new JsonObject());
            case "device-app":
                Set<String> apps = devices.get(token);
                if (apps == null || fields.get("apps") == null) {
                    return failure("Unknown device token");
                }
                apps.add(fields.get("apps"));
                return ok(new JsonObject());
            default:
                return null;
        }
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject content(JsonElement text) {
        JsonObject content = new JsonObject();
        content.add("content", text);
        return content;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", payload);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = SoybeanServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }
}
