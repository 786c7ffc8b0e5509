// Stand-in back ends: one HTTP exchange (request parsing, path matching, caller identity, responses).
package com.lornenex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class Call {
    static final class Http extends RuntimeException {
        final int code;
        final String errorCode;

        Http(int code, String errorCode, String message) {
            super(message);
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    final HttpExchange ex;
    final StandInServer server;
    final String method;
    final String path;
    final String[] segs;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> p = new HashMap<>();
    byte[] body = new byte[0];
    boolean done;
    int status;

    Call(HttpExchange ex, StandInServer server) {
        this.ex = ex;
        this.server = server;
        method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        path = raw.replaceAll("^/+|/+$", "");
        segs = path.isEmpty() ? new String[0] : path.split("/");
        for (int i = 0; i < segs.length; i++) segs[i] = dec(segs[i]);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            query.computeIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    void readBody() throws IOException {
        body = ex.getRequestBody().readAllBytes();
        if ("gzip".equalsIgnoreCase(header("Content-Encoding")))
            body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        if (query.isEmpty() && String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded"))
            for (String kv : text().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.computeIfAbsent(dec(kv.substring(0, i)), k -> new ArrayList<>()).add(URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
    }

    /** True when the method and the path match; "{name}" segments are captured into {@link #p}, a trailing "**" takes the rest. */
    boolean is(String m, String pattern) {
        if (done || !method.equals(m)) return false;
        String[] ps = pattern.split("/");
        boolean rest = ps[ps.length - 1].equals("**");
        if (rest ? segs.length < ps.length - 1 : segs.length != ps.length) return false;
        Map<String, String> got = new HashMap<>();
        for (int i = 0; i < ps.length; i++) {
            if (ps[i].equals("**")) {
                got.put("**", String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
                break;
            }
            if (ps[i].startsWith("{")) got.put(ps[i].substring(1, ps[i].length() - 1), segs[i]);
            else if (!ps[i].equalsIgnoreCase(segs[i])) return false;
        }
        p.clear();
        p.putAll(got);
        return true;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String q(String name) {
        for (Map.Entry<String, List<String>> e : query.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        return null;
    }

    int qi(String name, int def) {
        String v = q(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    Boolean qb(String name) {
        String v = q(name);
        return v == null || v.isEmpty() ? null : Boolean.valueOf(v);
    }

    /** Values of a repeated or comma-joined query parameter. */
    List<String> qs(String name) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : query.entrySet())
            if (e.getKey().equalsIgnoreCase(name))
                for (String v : e.getValue()) for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    JsonElement json() {
        if (body.length == 0) throw new Http(400, "InvalidRequest", "A JSON body is required");
        try {
            return JsonParser.parseString(text());
        } catch (RuntimeException e) {
            throw new Http(400, "InvalidRequest", "Malformed JSON: " + e.getMessage());
        }
    }

    JsonObject obj() {
        JsonElement e = json();
        if (!e.isJsonObject()) throw new Http(400, "InvalidRequest", "A JSON object is required");
        return e.getAsJsonObject();
    }

    static final class Part {
        String name = "", filename, contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body. */
    List<Part> parts() {
        String ct = String.valueOf(header("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || b < 0) throw new Http(400, "InvalidRequest", "multipart/form-data expected");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        List<Part> out = new ArrayList<>();
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (chunk.startsWith("--") || head < 0) continue;
            Part p = new Part();
            for (String line : chunk.substring(0, head).trim().split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-type:")) p.contentType = line.substring(13).trim();
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)\\b(name|filename)=\"([^\"]*)\"").matcher(line);
                while (m.find()) if (m.group(1).equalsIgnoreCase("name")) p.name = m.group(2); else p.filename = m.group(2);
            }
            String data = chunk.substring(head + 4);
            p.data = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
            out.add(p);
        }
        return out;
    }

    /** The signed-in account, from the bearer token; 401 when missing, forged or expired. */
    JsonObject user() {
        JsonObject claims = bearerClaims();
        JsonObject u = server.state.find("accounts", J.s(claims, "sub"));
        if (u == null) throw new Http(401, "Unauthorized", "Unknown subject");
        return u;
    }

    JsonObject bearerClaims() {
        String a = header("Authorization");
        if (a == null || !a.regionMatches(true, 0, "Bearer ", 0, 7)) throw new Http(401, "Unauthorized", "A bearer token is required");
        JsonObject claims = server.state.verify(a.substring(7).trim());
        if (claims == null) throw new Http(401, "Unauthorized", "The token is invalid or expired");
        return claims;
    }

    /** Scheme and authority the caller used, e.g. "https://127.0.0.1:4430". */
    String origin() {
        String h = header("Host");
        return "https://" + (h != null ? h : server.host());
    }

    void send(int code, String contentType, byte[] bytes) throws IOException {
        done = true;
        status = code;
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = bytes == null || bytes.length == 0 || code == 204;
        ex.sendResponseHeaders(code, empty ? -1 : bytes.length);
        if (!empty) ex.getResponseBody().write(bytes);
    }

    void json(int code, JsonElement e) throws IOException {
        send(code, "application/json; charset=utf-8", J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    void ok(JsonElement e) throws IOException {
        json(200, e);
    }

    void text(int code, String contentType, String s) throws IOException {
        send(code, contentType, s.getBytes(StandardCharsets.UTF_8));
    }

    void noContent() throws IOException {
        send(204, null, null);
    }

    void redirect(String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        send(302, null, null);
    }

    /** Admin error shape (status + flat errorCode/errorMessage), also readable as problem details. */
    void error(Http h) {
        try {
            JsonObject st = J.o("isSuccess", false, "errorCode", h.errorCode, "errorMessage", h.getMessage(),
                    "validationFailures", J.a(), "messages", J.a());
            json(h.code, J.o("status", st, "hasErrors", true, "isValid", false, "errorCode", h.errorCode, "errorMessage", h.getMessage(),
                    "title", h.errorCode, "detail", h.getMessage()));
        } catch (IOException ignored) {
            status = h.code;
        }
    }
}
