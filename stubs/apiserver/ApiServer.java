/*
 * Serves a fixed game catalogue over HTTP on the loopback address, parsed once in the constructor,
 * and answers with JSON built from it. start() must run before baseUrl() or port() can answer,
 * since it binds the socket and sets the base URL that answerGame and saveUser put in front of
 * scheme-less paths. handle() first strips leading slashes, merges query and body parameters and
 * records the request, then applies the optional delay and the failing switch before routing by
 * path. A BadRequest thrown anywhere below becomes a 400 reply and any other RuntimeException a
 * 500. Events, requests and users live in concurrent collections that tests read back through the
 * copying accessors.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A local stand-in for the app's API server, on 127.0.0.1, answering the four endpoints the app
 * calls from the catalogue file it ships (apiserver/catalogue.json on the classpath):
 * <ul>
 * <li>GET or POST v2/game/category/list3: parentId, pageSize, pageNumber, orderByColumn, isAsc:
 * the games under parentId, ordered, one page;</li>
 * <li>GET or POST v2/game/category/listRandom: pageSize (default 10), optional parentId: games in
 * random order;</li>
 * <li>POST v2/game/user/listAndSaveUser: deviceId: saves the user by device id and answers
 * {abtestList, configList, user};</li>
 * <li>POST v2/game/event/add: eventName, description, headers X-USER-ID / X-DEVICE-ID: recorded in
 * {@link #events()}.</li>
 * </ul>
 * Replies are BaseBean JSON {code, msg, data}. Parameters are read from the query string and from a
 * JSON object (or form) body alike. Catalogue paths without a scheme (img/4040h.png,
 * play/4040.html) are answered with this server's base URL in front, and served: GET img/NAME.png
 * is a small solid-colour PNG made at start, GET play/ID.html a tiny page, as is any GET play/...?id=ID
 * (the configured details and game pages).
 * <p>
 * Run standalone: {@code java -cp <classes>:<gson.jar> apiserver.ApiServer [port]}.
 */
public final class ApiServer {

    /** Classpath resource of the default catalogue. */
    public static final String CATALOGUE_RESOURCE = "/apiserver/catalogue.json";

    public static final String PATH_LIST = "v2/game/category/list3";
    public static final String PATH_RANDOM = "v2/game/category/listRandom";
    public static final String PATH_USER = "v2/game/user/listAndSaveUser";
    public static final String PATH_EVENT = "v2/game/event/add";

    /** An event received by v2/game/event/add. */
    public record Event(String eventName, String description, String userId, String deviceId, long time) {
    }

    /** A request as it arrived: method, path without the leading slash, merged parameters, headers. */
    public record RecordedRequest(String method, String path, Map<String, String> params, Map<String, String> headers) {
    }

    private static final Pattern IMAGE = Pattern.compile("img/([A-Za-z0-9_-]+)\\.png");
    private static final Pattern PAGE = Pattern.compile("play/([A-Za-z0-9_-]+)\\.html");
    private static final String[] URL_FIELDS = {"iconUrl", "iconHorUrl", "iconVerUrl", "forwardUrl"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final int requestedPort;
    private final List<JsonObject> games = new ArrayList<>();
    private final JsonArray abtestList;
    private final JsonArray configList;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByDevice = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(100000);
    private final List<Event> events = new CopyOnWriteArrayList<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    private volatile boolean failing;
    private volatile long delayMillis;
    private Random random = new Random();

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /** A server on an ephemeral port with the shipped catalogue. */
    public ApiServer() {
        this(0);
    }

    /** A server on the given port (0: ephemeral) with the shipped catalogue. */
    public ApiServer(int port) {
        this(port, readCatalogueResource());
    }

    /** A server on the given port (0: ephemeral) answering from the given catalogue JSON text. */
    public ApiServer(int port, String catalogueJson) {
        requestedPort = port;
        JsonObject catalogue = JsonParser.parseString(catalogueJson).getAsJsonObject();
        for (JsonElement game : catalogue.getAsJsonArray("games")) {
            games.add(game.getAsJsonObject());
        }
        abtestList = catalogue.has("abtestList") ? catalogue.getAsJsonArray("abtestList") : new JsonArray();
        configList = catalogue.has("configList") ? catalogue.getAsJsonArray("configList") : new JsonArray();
    }

    private static String readCatalogueResource() {
        try (InputStream in = ApiServer.class.getResourceAsStream(CATALOGUE_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(CATALOGUE_RESOURCE + " is not on the classpath");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + CATALOGUE_RESOURCE, e);
        }
    }

    /** Binds 127.0.0.1 and starts answering; returns this. */
    public synchronized ApiServer start() throws IOException {
        if (server != null) {
            return this;
        }
        makeImages();
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(pool);
        created.createContext("/", this::handle);
        created.start();
        server = created;
        executor = pool;
        baseUrl = "http://127.0.0.1:" + created.getAddress().getPort() + "/";
        return this;
    }

    /** Stops answering and frees the port. */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** "http://127.0.0.1:PORT/": the value to give the app as its host (system property app.api.host). */
    public synchronized String baseUrl() {
        if (baseUrl == null) {
            throw new IllegalStateException("server not started");
        }
        return baseUrl;
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("server not started");
        }
        return server.getAddress().getPort();
    }

    /** The events received so far, oldest first. */
    public List<Event> events() {
        return List.copyOf(events);
    }

    public void clearEvents() {
        events.clear();
    }

    /** Every request received so far (images included), oldest first. */
    public List<RecordedRequest> requests() {
        return List.copyOf(requests);
    }

    public void clearRequests() {
        requests.clear();
    }

    /** The saved users' ids by device id. */
    public Map<String, String> userIds() {
        Map<String, String> ids = new LinkedHashMap<>();
        usersByDevice.forEach((device, user) -> ids.put(device, user.get("id").getAsString()));
        return ids;
    }

    /** When true every reply is HTTP 500 with BaseBean {code 500} and nothing is recorded but the request. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public boolean isFailing() {
        return failing;
    }

    /** Waits this long before each reply (0: none). */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = Math.max(0, delayMillis);
    }

    /** Makes listRandom's order repeatable. */
    public synchronized void setRandomSeed(long seed) {
        random = new Random(seed);
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = readParams(exchange);
            requests.add(new RecordedRequest(method, path, Map.copyOf(params), headersOf(exchange)));
            pause();
            if (failing) {
                sendJson(exchange, 500, bean(500, "server failing (test switch)", null));
                return;
            }
            Matcher image = IMAGE.matcher(path);
            Matcher page = PAGE.matcher(path);
            if (image.matches()) {
                serveImage(exchange, method, image.group(1));
            } else if (path.startsWith("play/") && params.containsKey("id")) {
                servePage(exchange, method, params.get("id"));
            } else if (page.matches()) {
                servePage(exchange, method, page.group(1));
            } else if (path.equals(PATH_LIST)) {
                if (allow(exchange, method, "GET", "POST")) {
                    list(exchange, params);
                }
            } else if (path.equals(PATH_RANDOM)) {
                if (allow(exchange, method, "GET", "POST")) {
                    listRandom(exchange, params);
                }
            } else if (path.equals(PATH_USER)) {
                if (allow(exchange, method, "POST")) {
                    saveUser(exchange, params);
                }
            } else if (path.equals(PATH_EVENT)) {
                if (allow(exchange, method, "POST")) {
                    addEvent(exchange, params);
                }
            } else {
                sendJson(exchange, 404, bean(404, "no such endpoint: " + path, null));
            }
        } catch (BadRequest e) {
            sendJson(exchange, 400, bean(400, e.getMessage(), null));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, bean(500, "server error: " + e, null));
        } finally {
            exchange.close();
        }
    }

    private boolean allow(HttpExchange exchange, String method, String... allowed) throws IOException {
        for (String one : allowed) {
            if (one.equals(method)) {
                return true;
            }
        }
        exchange.getResponseHeaders().set("Allow", String.join(", ", allowed));
        sendJson(exchange, 405, bean(405, method + " not allowed", null));
        return false;
    }

    private void pause() {
        long delay = delayMillis;
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---- endpoints ----

    private void list(HttpExchange exchange, Map<String, String> params) throws IOException {
        Long parentId = longParam(params, "parentId", null);
        long pageSize = longParam(params, "pageSize", 10L);
        long pageNumber = longParam(params, "pageNumber", 1L);
        if (pageSize < 1 || pageNumber < 1) {
            throw new BadRequest("pageSize and pageNumber must be at least 1");
        }
        String column = params.getOrDefault("orderByColumn", "sort");
        if (column.isBlank()) {
            column = "sort";
        }
        boolean ascending = ascending(params.get("isAsc"));

        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject game : games) {
            if (parentId == null || game.get("parentId").getAsLong() == parentId) {
                selected.add(game);
            }
        }
        String field = fieldName(column);
        Comparator<JsonObject> order = Comparator.comparing(game -> game.get(field), ApiServer::compareValues);
        if (!ascending) {
            order = order.reversed();
        }
        selected.sort(order.thenComparingLong(game -> game.get("id").getAsLong()));

        long from = (pageNumber - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (long i = from; i < selected.size() && i < from + pageSize; i++) {
            page.add(answerGame(selected.get((int) i)));
        }
        sendJson(exchange, 200, bean(200, "success", page));
    }

    private void listRandom(HttpExchange exchange, Map<String, String> params) throws IOException {
        Long parentId = longParam(params, "parentId", null);
        long pageSize = longParam(params, "pageSize", 10L);
        if (pageSize < 1) {
            throw new BadRequest("pageSize must be at least 1");
        }
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject game : games) {
            if (parentId == null || game.get("parentId").getAsLong() == parentId) {
                selected.add(game);
            }
        }
        synchronized (this) {
            Collections.shuffle(selected, random);
        }
        JsonArray answer = new JsonArray();
        for (int i = 0; i < selected.size() && i < pageSize; i++) {
            answer.add(answerGame(selected.get(i)));
        }
        sendJson(exchange, 200, bean(200, "success", answer));
    }

    private void saveUser(HttpExchange exchange, Map<String, String> params) throws IOException {
        String deviceId = params.get("deviceId");
        if (deviceId == null || deviceId.isBlank()) {
            throw new BadRequest("deviceId is required");
        }
        JsonObject user = usersByDevice.computeIfAbsent(deviceId, this::newUser);
        JsonObject data = new JsonObject();
        data.add("abtestList", abtestList.deepCopy());
        JsonArray config = configList.deepCopy();
        for (JsonElement item : config) {
            JsonObject entry = item.getAsJsonObject();
            String value = entry.get("configValue").getAsString();
            // A page address held as a path is answered under this server's base URL.
            if ("url".equals(entry.get("busiType").getAsString()) && !value.contains("://")) {
                entry.addProperty("configValue", baseUrl + value);
            }
        }
        data.add("configList", config);
        data.add("user", user.deepCopy());
        sendJson(exchange, 200, bean(200, "success", data));
    }

    private JsonObject newUser(String deviceId) {
        String id = String.valueOf(nextUserId.incrementAndGet());
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "Player" + id);
        user.addProperty("country", "");
        user.addProperty("balance", 0);
        user.addProperty("deviceId", deviceId);
        user.addProperty("excludeAd", false);
        user.addProperty("memberDay", 0);
        user.addProperty("email", "");
        user.addProperty("avatar", "");
        user.addProperty("icon", 0);
        user.addProperty("memberType", "01");
        user.addProperty("lockNum", 0);
        return user;
    }

    private void addEvent(HttpExchange exchange, Map<String, String> params) throws IOException {
        String eventName = params.get("eventName");
        if (eventName == null || eventName.isBlank()) {
            throw new BadRequest("eventName is required");
        }
        events.add(new Event(eventName, params.get("description"),
                exchange.getRequestHeaders().getFirst("X-USER-ID"),
                exchange.getRequestHeaders().getFirst("X-DEVICE-ID"),
                System.currentTimeMillis()));
        sendJson(exchange, 200, bean(200, "success", null));
    }

    private void serveImage(HttpExchange exchange, String method, String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            sendJson(exchange, 404, bean(404, "no such image: " + name, null));
            return;
        }
        if (!method.equals("GET") && !method.equals("HEAD")) {
            allow(exchange, method, "GET", "HEAD");
            return;
        }
        send(exchange, 200, "image/png", method.equals("HEAD") ? null : png);
    }

    private void servePage(HttpExchange exchange, String method, String id) throws IOException {
        JsonObject game = null;
        for (JsonObject candidate : games) {
            if (candidate.get("id").getAsString().equals(id)) {
                game = candidate;
            }
        }
        if (game == null) {
            sendJson(exchange, 404, bean(404, "no such game: " + id, null));
            return;
        }
        if (allow(exchange, method, "GET")) {
            String name = game.get("name").getAsString().replace("&", "&amp;").replace("<", "&lt;");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head><body><h1>" + name + "</h1></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- helpers ----

    /** The game as answered: relative image and page paths put under this server's base URL. */
    private JsonObject answerGame(JsonObject game) {
        JsonObject copy = game.deepCopy();
        for (String field : URL_FIELDS) {
            JsonElement value = copy.get(field);
            if (value != null && value.isJsonPrimitive()) {
                String text = value.getAsString();
                if (!text.isEmpty() && !text.contains("://")) {
                    copy.addProperty(field, baseUrl + (text.startsWith("/") ? text.substring(1) : text));
                }
            }
        }
        return copy;
    }

    /** "order_num" and "orderNum" name the same field; the column must be one the games have. */
    private String fieldName(String column) {
        StringBuilder camel = new StringBuilder();
        boolean upper = false;
        for (char c : column.trim().toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                camel.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        String field = camel.toString();
        for (JsonObject game : games) {
            if (game.has(field)) {
                return field;
            }
        }
        throw new BadRequest("unknown orderByColumn: " + column);
    }

    private static boolean ascending(String isAsc) {
        if (isAsc == null || isAsc.isBlank()) {
            return true;
        }
        switch (isAsc.trim().toLowerCase(Locale.ROOT)) {
            case "asc":
            case "ascending":
            case "true":
                return true;
            case "desc":
            case "descending":
            case "false":
                return false;
            default:
                throw new BadRequest("isAsc must be asc or desc: " + isAsc);
        }
    }

    /** Missing values first; numbers by value; anything else by its text. */
    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aMissing = a == null || a.isJsonNull();
        boolean bMissing = b == null || b.isJsonNull();
        if (aMissing || bMissing) {
            return Boolean.compare(!aMissing, !bMissing);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        String aText = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String bText = b.isJsonPrimitive() ? b.getAsString() : b.toString();
        return aText.compareToIgnoreCase(bText);
    }

    private static Long longParam(Map<String, String> params, String name, Long fallback) {
        String value = params.get(name);
        if (value == null || value.isBlank()) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " is not a number: " + value);
        }
    }

    /** Query parameters, then the body's (JSON object or form) on top. */
    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) {
            return params;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean form = type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded");
        if (form && !text.trim().startsWith("{")) {
            parseForm(text, params);
            return params;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new BadRequest("body is not JSON: " + e.getMessage());
        }
        if (!json.isJsonObject()) {
            throw new BadRequest("body is not a JSON object");
        }
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> headersOf(HttpExchange exchange) {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> {
            if (!values.isEmpty()) {
                headers.put(name, values.get(0));
            }
        });
        return Collections.unmodifiableMap(headers);
    }

    private JsonObject bean(int code, String msg, JsonElement data) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", code);
        bean.addProperty("msg", msg);
        bean.add("data", data);
        return bean;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- images ----

    /** A PNG for every img/NAME.png path in the catalogue: "...h" wide, "...v" tall, else square. */
    private void makeImages() {
        for (JsonObject game : games) {
            for (String field : URL_FIELDS) {
                JsonElement value = game.get(field);
                if (value == null || !value.isJsonPrimitive()) {
                    continue;
                }
                Matcher matcher = IMAGE.matcher(value.getAsString().replaceFirst("^/", ""));
                if (matcher.matches()) {
                    String name = matcher.group(1);
                    int width = name.endsWith("h") ? 320 : name.endsWith("v") ? 180 : 128;
                    int height = name.endsWith("h") ? 160 : name.endsWith("v") ? 240 : 128;
                    int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
                    images.computeIfAbsent(name, key -> solidPng(width, height, rgb));
                }
            }
        }
    }

    /** An 8-bit RGB PNG of one colour. */
    static byte[] solidPng(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream(row.length * height);
        for (int y = 0; y < height; y++) {
            raw.write(row, 0, row.length);
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;  // bit depth
        header[9] = 2;  // colour type RGB
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.writeBytes(sum);
    }

    private static void putInt(byte[] into, int at, int value) {
        into[at] = (byte) (value >>> 24);
        into[at + 1] = (byte) (value >>> 16);
        into[at + 2] = (byte) (value >>> 8);
        into[at + 3] = (byte) value;
    }

    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    /** Runs the server until the process is stopped: {@code apiserver.ApiServer [port]}. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer apiServer = new ApiServer(port).start();
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            apiServer.stop();
            stopped.countDown();
        }));
        System.out.println("ApiServer listening on " + apiServer.baseUrl());
        System.out.println("Point the app at it with -D" + "app.api.host=" + apiServer.baseUrl());
        stopped.await();
    }
}
