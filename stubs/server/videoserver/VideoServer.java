/*
 * Stand-in for the video app's own video server (http://videoplayer.example:8999/, see
 * network/VideoPlayerPortal and network/apiservice/AppApiService): a small working replacement that
 * computes every answer from a JSON catalogue (default stubs/server/catalog.json, relative to the
 * working directory). Answers are {"code":1000,"message":...,"data":...}; 1004 is "not found in the
 * data"; a request it cannot read gets HTTP 400, an unknown path 404.
 *
 *   VideoServer server = VideoServer.start(null);   // or start("other/catalog.json")
 *   server.stop();
 *   java videoserver.VideoServer [catalog.json]      // standalone
 */
package videoserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class VideoServer {
    public static final int PORT = 8999;
    public static final String DEFAULT_DATA = "stubs/server/catalog.json";
    static final int SUCCESS = 1000, NOT_FOUND = 1004;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final List<JsonObject> videos = new ArrayList<>();
    private final HttpServer http;

    /** Starts serving on 127.0.0.1:8999 from the given catalogue (null: the default one). */
    public static VideoServer start(String dataPath) throws IOException {
        return new VideoServer(dataPath == null ? DEFAULT_DATA : dataPath);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : null);
        System.out.println("video server on http://127.0.0.1:" + PORT + "/");
    }

    private VideoServer(String dataPath) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        data.getAsJsonArray("videos").forEach(v -> videos.add(v.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress(bindAddress(), PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Where the app's server name points (the test JVM's hosts file: 127.0.0.1); loopback when unknown. */
    private static InetAddress bindAddress() {
        try {
            return InetAddress.getByName("videoplayer.example");
        } catch (java.net.UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    public void stop() {
        http.stop(0);
    }

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            Object answer = answer(ex, path);
            if (answer == null) {
                sendJson(ex, 404, result(404, "no such path: " + path, null));
            } else {
                sendJson(ex, 200, answer);
            }
        } catch (BadRequest | IllegalStateException | UnsupportedOperationException
                 | ClassCastException | NumberFormatException | JsonParseException e) {
            sendJson(ex, 400, result(400, "bad request: " + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    /** The answer of one API call, or null for an unknown path. */
    private Object answer(HttpExchange ex, String path) throws IOException {
        switch (path) {
            case "/api/version":
                return ok(data.get("version"));
            case "/api/notice":
                return ok(data.get("notice"));
            case "/api/hotwords":
                return ok(Map.of("hotWords", data.get("hotWords")));
            case "/api/navibar":
                return ok(Map.of("category", naviBar()));
            case "/api/channel": {
                String channel = query(ex).get("channel");
                if (channel == null) throw new BadRequest("channel missing");
                JsonElement state = data.getAsJsonObject("channels").get(channel);
                return state == null ? result(NOT_FOUND, "未知渠道：" + channel, null)
                        : ok(Map.of("channel", channel, "state", state.getAsBoolean()));
            }
            case "/api/video/similar": {
                String type = query(ex).get("typeId");
                if (type == null) throw new BadRequest("typeId missing");
                int typeId = Integer.parseInt(type);
                return ok(Map.of("similar_list",
                        filter(v -> num(v, "typeId") == typeId || num(v, "typeId1") == typeId)));
            }
            case "/api/video/first":
                return ok(Map.of("firstVideoList", firstCategory(body(ex))));
            case "/api/video/second": {
                JsonObject req = body(ex);
                int second = num(req, "secondCategory");
                return videoPage(req, filter(v -> num(v, "typeId") == second));
            }
            case "/api/video/screen": {
                JsonObject req = body(ex);
                return videoPage(req, filter(v -> any(req, "firstCategory", v, "typeId1")
                        && any(req, "secondCategory", v, "typeId")
                        && same(req, "vodYear", v) && same(req, "vodArea", v) && same(req, "vodLang", v)
                        && str(v, "vodActor").contains(str(req, "vodActor"))));
            }
            case "/api/video/search": {
                JsonObject req = body(ex);
                String text = str(req, "searchContent").trim();
                return videoPage(req, filter(v -> str(v, "vodName").contains(text) || str(v, "vodActor").contains(text)));
            }
            case "/api/video/analysis": {
                String page = str(body(ex), "playerUrl");
                JsonElement stream = data.getAsJsonObject("pages").get(page);
                return stream == null ? result(NOT_FOUND, "无法解析该视频地址：" + page, null)
                        : ok(Map.of("url", stream.getAsString()));
            }
            default:
                return null;
        }
    }

    /** Each category with its Discover filter rows: second categories 200, years 201, areas 202, actors 203, languages 204. */
    private List<Object> naviBar() {
        List<Object> categories = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            int typeId = num(cat, "typeId");
            List<JsonObject> own = filter(v -> num(v, "typeId1") == typeId);
            List<Object> rows = new ArrayList<>();
            List<Object> seconds = new ArrayList<>(List.of(tag(0, "全部", 200)));
            cat.getAsJsonArray("seconds").forEach(s -> seconds.add(tag(num(s.getAsJsonObject(), "typeId"), str(s.getAsJsonObject(), "typeName"), 200)));
            rows.add(Map.of("rightTag", seconds));
            rows.add(Map.of("rightTag", tags(own, v -> List.of(str(v, "vodYear")), 201)));
            rows.add(Map.of("rightTag", tags(own, v -> List.of(str(v, "vodArea")), 202)));
            rows.add(Map.of("rightTag", tags(own, v -> List.of(str(v, "vodActor").split(",")), 203)));
            rows.add(Map.of("rightTag", tags(own, v -> List.of(str(v, "vodLang")), 204)));
            categories.add(Map.of("typeId", typeId, "typeName", str(cat, "typeName"),
                    "secondCategory", Map.of("findTag", rows)));
        }
        return categories;
    }

    /** "全部" then the distinct values the videos have (years newest first, the rest in catalogue order). */
    private static List<Object> tags(List<JsonObject> videos, Function<JsonObject, List<String>> values, int typeNo) {
        Set<String> names = new LinkedHashSet<>();
        videos.forEach(v -> values.apply(v).forEach(s -> names.add(s.trim())));
        List<String> sorted = new ArrayList<>(names);
        if (typeNo == 201) sorted.sort((a, b) -> b.compareTo(a));
        List<Object> tags = new ArrayList<>(List.of(tag(0, "全部", typeNo)));
        sorted.forEach(name -> tags.add(tag(0, name, typeNo)));
        return tags;
    }

    private static Map<String, Object> tag(int typeId, String typeName, int typeNo) {
        return Map.of("typeId", typeId, "typeName", typeName, "typeNo", typeNo);
    }

    /** The category's videos grouped by second category, each group the requested page; empty groups left out. */
    private List<Object> firstCategory(JsonObject req) {
        int first = num(req, "firstCategory");
        page(req, List.of()); // checks page and pageSize even for an unknown category
        List<Object> groups = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (num(e.getAsJsonObject(), "typeId") != first) continue;
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("seconds")) {
                int second = num(s.getAsJsonObject(), "typeId");
                List<JsonObject> page = page(req, filter(v -> num(v, "typeId") == second));
                if (!page.isEmpty()) {
                    groups.add(Map.of("secondCategoryId", second,
                            "secondCategoryName", str(s.getAsJsonObject(), "typeName"), "videoList", page));
                }
            }
        }
        return groups;
    }

    private Map<String, Object> videoPage(JsonObject req, List<JsonObject> matches) {
        return ok(Map.of("videoList", page(req, matches)));
    }

    private static List<JsonObject> page(JsonObject req, List<JsonObject> list) {
        int page = num(req, "page"), size = num(req, "pageSize");
        if (page < 1 || size < 1) throw new BadRequest("page and pageSize must be 1 or more");
        long from = (long) (page - 1) * size;
        return from >= list.size() ? List.of() : list.subList((int) from, (int) Math.min(list.size(), from + size));
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        return videos.stream().filter(test).collect(Collectors.toList());
    }

    /** A number filter: 0 (or absent) in the request means any. */
    private static boolean any(JsonObject req, String key, JsonObject video, String videoKey) {
        int wanted = num(req, key);
        return wanted == 0 || wanted == num(video, videoKey);
    }

    /** A text filter: empty (or absent) in the request means any. */
    private static boolean same(JsonObject req, String key, JsonObject video) {
        String wanted = str(req, key);
        return wanted.isEmpty() || wanted.equals(str(video, key));
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) throw new BadRequest("POST expected");
        try (Reader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(in);
            if (!body.isJsonObject()) throw new BadRequest("JSON object expected");
            return body.getAsJsonObject();
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Map<String, Object> ok(Object data) {
        return result(SUCCESS, "success", data);
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    /** A poster (or the share image): two bands in colours taken from the image's name. */
    private static byte[] image(String path) throws IOException {
        int hash = path.hashCode();
        BufferedImage img = new BufferedImage(180, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((hash & 0xff) / 255f, 0.55f, 0.75f));
        g.fillRect(0, 0, 180, 240);
        g.setColor(Color.getHSBColor(((hash >> 8) & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 160, 180, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, Object answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // no kept-alive connections: a client never meets a connection of a server that was stopped
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
