package com.dalribex.mebike.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (main API "api", errand delivery "runningman", video feed "goodthing",
 * community feed "community"), which cannot be had here: one of the JDK's plain HTTP servers each, on this machine,
 * whose address goes into the setting mebike.&lt;name&gt;.url that the code reads where it defines the base URL.
 * Each path is answered with its body from stubs/server/&lt;name&gt;.json (read from the repo root): "answers" holds
 * the body of each path, "after" the bodies a path changes for the next calls once its body (the test's own too)
 * tells of success, code 200 or errno 0 (a ride started, then ended, then paid).
 * A key "path?field=value" is taken before "path" when the request sent that field with that value.
 * "${field}" in a body is the last value of that form field the server received (the phone that logged in).
 * A path with no answer gets 404. A test may put its own body for a path and read the fields that reached a path.
 */
public final class AppServer {

    private static final Map<String, AppServer> RUNNING = new HashMap<>();
    private static final Pattern FIELD = Pattern.compile("\\$\\{(\\w+)}");

    private final String name;
    private HttpServer web;
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, String> own = new HashMap<>();
    private final Map<String, String> fields = new HashMap<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Map<String, String>> received = new ArrayList<>();
    private JSONObject file;

    private AppServer(String name) {
        this.name = name;
    }

    /**
     * Starts the named server once per run, or takes the running one back to the data file's answers
     * with no requests seen, and points the setting mebike.&lt;name&gt;.url at it.
     */
    public static synchronized AppServer start(String name) {
        AppServer server = RUNNING.get(name);
        try {
            if (server == null) {
                server = new AppServer(name);
                server.web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.web.createContext("/", server::handle);
                server.web.start();
                RUNNING.put(name, server);
            }
            server.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("mebike." + name + ".url", server.url());
        return server;
    }

    public String url() {
        return "http://" + web.getAddress().getHostString() + ":" + web.getAddress().getPort();
    }

    /** The body this server sends for path from now on, in place of the data file's answer. */
    public synchronized void answer(String path, String body) {
        own.put(path, body);
    }

    /** The form (and query) fields of each request that reached path, oldest first. */
    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals(path)) {
                list.add(received.get(i));
            }
        }
        return list;
    }

    private synchronized void reset() throws IOException {
        file = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server", name + ".json").toPath()),
                StandardCharsets.UTF_8), Feature.OrderedField);
        answers.clear();
        put(file.getJSONObject("answers"));
        own.clear();
        fields.clear();
        paths.clear();
        received.clear();
    }

    private void put(JSONObject bodies) {
        for (Map.Entry<String, Object> e : bodies.entrySet()) {
            answers.put(e.getKey(), JSON.toJSONString(e.getValue(), SerializerFeature.WriteMapNullValue));
        }
    }

    /** The entry of map for path, or for "path?field=value" of a field the request sent. */
    private static <T> T find(Map<String, T> map, String path, Map<String, String> sent) {
        for (Map.Entry<String, String> e : sent.entrySet()) {
            T value = map.get(path + "?" + e.getKey() + "=" + e.getValue());
            if (value != null) {
                return value;
            }
        }
        return map.get(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        for (int b = in.read(); b >= 0; b = in.read()) {
            form.write(b);
        }
        Map<String, String> sent = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + form.toString("UTF-8")).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                sent.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        paths.add(path);
        received.add(sent);
        fields.putAll(sent);
        String body = own.containsKey(path) ? own.get(path) : find(answers, path, sent);
        int status = 200;
        if (body == null) {
            status = 404;
            body = name + " has no answer for " + path;
        } else if (file.containsKey("after")) {
            JSONObject reply = JSON.parseObject(body);
            Object after = find(file.getJSONObject("after"), path, sent);
            if (after != null && (reply.getIntValue("code") == 200 || reply.containsKey("errno") && reply.getIntValue("errno") == 0)) {
                put((JSONObject) after);
            }
        }
        Matcher m = FIELD.matcher(body);
        StringBuffer filled = new StringBuffer();
        while (m.find()) {
            String value = JSON.toJSONString(fields.containsKey(m.group(1)) ? fields.get(m.group(1)) : "");
            m.appendReplacement(filled, Matcher.quoteReplacement(value.substring(1, value.length() - 1)));
        }
        m.appendTail(filled);
        byte[] bytes = filled.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
