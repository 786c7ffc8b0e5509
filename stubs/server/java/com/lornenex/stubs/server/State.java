// Stand-in back ends: the in-memory state (tables loaded from the seed, id counter) and the token signer.
package com.lornenex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class State {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long nextId = 5000;
    final KeyPair keys;
    final String keyId = "standin-1";

    State() {
        JsonObject seed = JsonParser.parseString(Seed.JSON).getAsJsonObject();
        seed.entrySet().forEach(e -> tables.put(e.getKey(), J.objects(e.getValue().getAsJsonArray())));
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a table (created empty when unknown); callers may add to it. */
    public synchronized List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String table, String id) {
        if (id == null) return null;
        for (JsonObject o : t(table)) if (id.equalsIgnoreCase(J.s(o, "id"))) return o;
        return null;
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    JsonObject need(String table, String id) {
        JsonObject o = find(table, id);
        if (o == null) throw new Call.Http(404, "NotFound", table + " " + id + " not found");
        return o;
    }

    synchronized int nextId() {
        return (int) nextId++;
    }

    // ---- tokens (RS256 JWTs) ----

    String sign(JsonObject claims) {
        try {
            String head = b64(J.o("alg", "RS256", "typ", "JWT", "kid", keyId).toString().getBytes(StandardCharsets.UTF_8));
            String body = b64(claims.toString().getBytes(StandardCharsets.UTF_8));
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(keys.getPrivate());
            s.update((head + "." + body).getBytes(StandardCharsets.US_ASCII));
            return head + "." + body + "." + b64(s.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a token this server signed and that has not expired, else null. */
    JsonObject verify(String jwt) {
        String[] p = jwt.split("\\.");
        if (p.length != 3) return null;
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(keys.getPublic());
            s.update((p[0] + "." + p[1]).getBytes(StandardCharsets.US_ASCII));
            if (!s.verify(Base64.getUrlDecoder().decode(p[2]))) return null;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement exp = claims.get("exp");
            return exp != null && exp.getAsLong() * 1000 < System.currentTimeMillis() ? null : claims;
        } catch (Exception e) {
            return null;
        }
    }

    JsonObject jwk() {
        RSAPublicKey k = (RSAPublicKey) keys.getPublic();
        return J.o("kty", "RSA", "use", "sig", "alg", "RS256", "kid", keyId, "n", b64(unsigned(k.getModulus())), "e", b64(unsigned(k.getPublicExponent())));
    }

    private static byte[] unsigned(BigInteger v) {
        byte[] b = v.toByteArray();
        return b[0] == 0 ? java.util.Arrays.copyOfRange(b, 1, b.length) : b;
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
