// Stand-in back ends: JSON building, reading, paging and sorting helpers.
package com.lornenex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private J() {
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(el(o));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement get(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int def) {
        JsonElement e = get(o, key);
        return e == null ? def : e.getAsInt();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The object under key, created when missing. */
    static JsonObject objOf(JsonObject o, String key) {
        JsonObject x = obj(o, key);
        if (x == null) o.add(key, x = new JsonObject());
        return x;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) if (!e.isJsonNull()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Every value at a dotted path; arrays on the way are flattened ("membership.id" of [{id:1},{id:2}] is [1, 2]). */
    static List<JsonElement> at(JsonElement e, String path) {
        List<JsonElement> cur = new ArrayList<>(List.of(e));
        for (String part : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement c : cur) for (JsonElement x : flat(c)) {
                if (!x.isJsonObject()) continue;
                JsonElement v = null;
                for (Map.Entry<String, JsonElement> m : x.getAsJsonObject().entrySet())
                    if (m.getKey().equalsIgnoreCase(part)) v = m.getValue();
                if (v != null && !v.isJsonNull()) next.add(v);
            }
            cur = next;
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement c : cur) out.addAll(flat(c));
        return out;
    }

    private static List<JsonElement> flat(JsonElement e) {
        List<JsonElement> out = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(out::add);
        else out.add(e);
        return out;
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** ISO-8601 UTC with milliseconds, so that stored times sort as text. */
    static String now() {
        return ISO.format(Instant.now());
    }

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    /** Epoch millis of an ISO-8601 time (any offset) or a .NET "/Date(ms)/" value. */
    static long millis(String t) {
        if (t.startsWith("/Date(")) return Long.parseLong(t.replaceAll("^/Date\\((-?\\d+).*$", "$1"));
        return java.time.OffsetDateTime.parse(t.endsWith("Z") || t.matches(".*[+-]\\d\\d:?\\d\\d$") ? t : t + "Z").toInstant().toEpochMilli();
    }

    /** Sorts by "a,b" / "-a" specs (a leading '-' or a trailing " desc" reverses); values compare as numbers when both are. */
    static void sort(List<JsonObject> items, String spec) {
        if (spec == null || spec.isBlank()) return;
        Comparator<JsonObject> cmp = null;
        for (String f : spec.split(",")) {
            f = f.trim();
            boolean desc = f.startsWith("-") || f.toLowerCase().endsWith(" desc");
            String field = f.replaceFirst("^[-+]", "").replaceFirst("(?i) (asc|desc)$", "");
            Comparator<JsonObject> c = (x, y) -> compare(first(x, field), first(y, field));
            if (desc) c = c.reversed();
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        items.sort(cmp);
    }

    static String first(JsonObject o, String path) {
        List<JsonElement> v = at(o, path);
        return v.isEmpty() ? null : text(v.get(0));
    }

    static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Admin paged envelope; page numbers start at 1. */
    static JsonObject paged(List<? extends JsonElement> all, int page, int size) {
        page = Math.max(1, page);
        size = size <= 0 ? 25 : size;
        return o("items", new ArrayList<>(slice(all, page, size)), "page", page, "pageSize", size,
                "pageCount", (all.size() + size - 1) / size, "totalItemCount", all.size(), "hasErrors", false, "isValid", true,
                "status", o());
    }

    static JsonObject single(JsonElement item) {
        return o("item", item, "hasErrors", false, "isValid", true, "status", o());
    }

    /** Content and translation envelope. */
    static JsonObject data(JsonElement data) {
        return o("data", data, "hasErrors", false, "errorCodeList", a(), "errorMessageList", a());
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
