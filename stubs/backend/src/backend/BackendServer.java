package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's REST backend, which can't be had: the API under /api/v1/app/android/
 * that app.api.ApiService declares, on the JDK's own HTTP server. State lives in memory
 * ({@link Backend}), seeded from seed.json beside this folder.
 *
 * Settings: the port (argument 1, property backend.port, else 8080), the HS256 secret that signs
 * the app's guest tokens (argument 2, property backend.secret or variable BACKEND_SECRET; without
 * it guest tokens are refused), the seed file (property backend.seed) and the access token
 * lifetime in seconds (property backend.tokenTtl).
 */
public final class BackendServer {

    public static final String API_PATH = "/api/v1/app/android/";

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final String secret;
    final Backend backend;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer server, String secret, Backend backend) {
        this.server = server;
        this.secret = secret;
        this.backend = backend;
        backend.routes(this);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts the server on port (0 picks a free one) on every interface. */
    public static BackendServer start(int port, String secret, Path seed, long tokenTtlSeconds) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        BackendServer backendServer = new BackendServer(server, secret, new Backend(seed, tokenTtlSeconds));
        server.start();
        return backendServer;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        String secret = args.length > 1 && !args[1].isEmpty() ? args[1]
                : System.getProperty("backend.secret", System.getenv("BACKEND_SECRET"));
        Path seed = Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        long ttl = Long.parseLong(System.getProperty("backend.tokenTtl", "3600"));
        BackendServer server = start(port, secret, seed, ttl);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + API_PATH
                + (secret == null ? " (no guest secret: guest tokens are refused)" : ""));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to store as the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /** The state behind the endpoints, e.g. the mails it has sent. */
    public Backend backend() {
        return backend;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    // ---- routing

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    /** One request: its path parameters, query, body and the caller its token names. */
    final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, List<String>> query;
        final byte[] body;
        final Long userId;

        Call(HttpExchange exchange, Matcher path, Long userId) throws IOException {
            this.exchange = exchange;
            this.path = path;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = exchange.getRequestBody().readAllBytes();
            this.userId = userId;
        }

        String pathParam(int index) {
            return URLDecoder.decode(path.group(index), StandardCharsets.UTF_8);
        }

        long longParam(int index) {
            try {
                return Long.parseLong(path.group(index));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found");
            }
        }

        Integer intQuery(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : Integer.valueOf(values.get(0));
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        JsonObject json() {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!element.isJsonObject()) {
                throw new ApiError(400, "A JSON object is expected");
            }
            return element.getAsJsonObject();
        }

        /** The user behind the token; a guest gets 401. */
        long user() {
            if (userId == null) {
                throw new ApiError(401, "Unauthorized");
            }
            return userId;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String host() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + port());
        }

        Map<String, Part> multipart() {
            return parseMultipart(body, header("Content-Type"));
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;
        final Map<String, String> errors;
        final String errorCode;

        ApiError(int code, String message) {
            this(code, message, null, null);
        }

        ApiError(int code, String message, Map<String, String> errors, String errorCode) {
            super(message);
            this.code = code;
            this.errors = errors;
            this.errorCode = errorCode;
        }

        static ApiError invalid(String field, String message) {
            return new ApiError(422, message, Map.of(field, message), null);
        }
    }

    /** A reply with pagination beside its data. */
    record Page(Object data, Map<String, Integer> pagination) {
    }

    /** Raw bytes, for the uploaded files. */
    record Bytes(byte[] content, String contentType) {
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath();
            Object result;
            int status = 200;
            try {
                result = dispatch(exchange, path);
            } catch (ApiError e) {
                status = e.code;
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("message", e.getMessage());
                if (e.errorCode != null) {
                    body.put("code", e.errorCode);
                }
                if (e.errors != null) {
                    body.put("errors", e.errors);
                }
                result = body;
            } catch (RuntimeException e) {
                status = 400;
                result = Map.of("message", String.valueOf(e.getMessage()));
            }
            if (result instanceof Bytes bytes) {
                exchange.getResponseHeaders().set("Content-Type", bytes.contentType());
                send(exchange, status, bytes.content());
                return;
            }
            if (status == 200) {
                Map<String, Object> envelope = new LinkedHashMap<>();
                if (result instanceof Page page) {
                    envelope.put("data", page.data());
                    envelope.put("pagination", page.pagination());
                } else {
                    envelope.put("data", result);
                }
                result = envelope;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, status, GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/files/") && exchange.getRequestMethod().equals("GET")) {
            return backend.file(path.substring("/files/".length()));
        }
        if (!path.startsWith(API_PATH)) {
            throw new ApiError(404, "Not found");
        }
        String relative = path.substring(API_PATH.length());
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path().matcher(relative);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (route.method().equals(exchange.getRequestMethod())) {
                return route.handler().handle(new Call(exchange, matcher, authenticate(exchange)));
            }
        }
        throw pathKnown ? new ApiError(405, "Method not allowed") : new ApiError(404, "Not found");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- tokens

    /**
     * Every call carries a bearer token: a user's access token that this server issued, or the
     * guest JWT the app signs with the shared secret. Returns the user id, null for a guest.
     */
    private Long authenticate(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            throw new ApiError(401, "Unauthorized");
        }
        String token = header.substring("Bearer ".length());
        Long userId = backend.userForAccessToken(token);
        if (userId != null) {
            return userId;
        }
        if (isValidGuestToken(token)) {
            return null;
        }
        throw new ApiError(401, "Unauthorized");
    }

    private boolean isValidGuestToken(String token) {
        String[] parts = token.split("\\.");
        if (secret == null || parts.length != 3) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            if (!java.security.MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) {
                return false;
            }
            JsonObject payload = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return payload.has("kid") && "guest".equals(payload.get("kid").getAsString())
                    && payload.get("exp").getAsLong() > System.currentTimeMillis() / 1000L;
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    // ---- request parsing

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
        return query;
    }

    /** One part of a multipart/form-data body. */
    record Part(String fileName, byte[] content) {
        String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> parseMultipart(byte[] body, String contentType) {
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundaryMatch.find()) {
            throw new ApiError(400, "A multipart body is expected");
        }
        byte[] boundary = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        Map<String, Part> parts = new HashMap<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0 && at + boundary.length + 2 <= body.length && body[at + boundary.length] != '-') {
            int headersStart = at + boundary.length + 2;
            int contentStart = indexOf(body, headerEnd, headersStart) + headerEnd.length;
            int next = indexOf(body, boundary, contentStart);
            if (contentStart < headerEnd.length || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, contentStart - headersStart, StandardCharsets.UTF_8);
            Matcher nameMatch = name.matcher(headers);
            if (nameMatch.find()) {
                Matcher fileMatch = fileName.matcher(headers);
                parts.put(nameMatch.group(1), new Part(fileMatch.find() ? fileMatch.group(1) : null,
                        Arrays.copyOfRange(body, contentStart, next - 2)));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
