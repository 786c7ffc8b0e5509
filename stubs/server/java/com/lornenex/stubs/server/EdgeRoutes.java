// Stand-in for translation (zitan), the CDN (update config, banner), the geo-IP lookups, the analytics insights endpoint and the place search.
package com.lornenex.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class EdgeRoutes implements StandInServer.Routes {
    private final State st;

    EdgeRoutes(StandInServer server) {
        st = server.state;
    }

    @Override
    public boolean route(Call c) throws Exception {
        if (c.is("POST", "api/v1/translate")) {
            JsonObject claims = translateCaller(c), req = c.obj();
            if (req.has("tenantId") && !String.valueOf(J.s(req, "tenantId")).equals(J.s(claims, "tenant")))
                throw new Call.Http(403, "Forbidden", "tenantId does not match the token");
            c.ok(translate(req));
        } else if (c.is("GET", "api/v1/providers/{id}/attribution")) {
            translateCaller(c);
            JsonObject p = st.t("translationProviders").stream().filter(x -> c.p.get("id").equalsIgnoreCase(J.s(x, "id"))).findFirst()
                    .orElseThrow(() -> new Call.Http(404, "NotFound", "Unknown provider " + c.p.get("id")));
            c.ok(J.data(J.a(J.o("translateProviderLogoImageSize", "Medium375x90", "translateProviderLogoImageBase64", logo(J.s(p, "attribution"))))));
        } else if (c.is("GET", "mobile/{env}/config.json")) {
            c.ok(st.t("mobileConfig").stream().filter(x -> J.strings(x, "envs").contains(c.p.get("env"))).findFirst()
                    .orElseThrow(() -> new Call.Http(404, "NotFound", "No config for " + c.p.get("env"))).getAsJsonObject("config"));
        } else if (c.is("GET", "banner/{env}/{brand}/config.json")) {
            JsonObject b = st.t("banners").stream().filter(x -> c.p.get("env").equals(J.s(x, "env")) && c.p.get("brand").equalsIgnoreCase(J.s(x, "brand")))
                    .findFirst().orElseThrow(() -> new Call.Http(404, "NotFound", "No banner"));
            c.ok(J.o("id", J.s(b, "id"), "enabled", J.b(b, "enabled"), "message", J.s(b, "message"), "background", J.s(b, "background"),
                    "foreground", J.s(b, "foreground"), "link", J.s(b, "link")));
        } else if (!c.done && c.method.equals("GET") && c.segs.length == 0) {
            c.ok(J.o("ip", c.ex.getRemoteAddress().getAddress().getHostAddress(), "country", country(c)));
        } else if (c.is("GET", "country") || c.is("GET", "v2/free/self/countryCode")) {
            c.text(200, "text/plain", country(c));
        } else if (c.is("POST", "v1/accounts/{account}/events")) {
            if (c.header("X-Insert-Key") == null || c.header("X-Insert-Key").isBlank()) throw new Call.Http(403, "Forbidden", "X-Insert-Key is required");
            for (JsonObject e : J.objects(c.json().getAsJsonArray())) {
                e.addProperty("accountId", c.p.get("account"));
                e.addProperty("receivedAt", J.now());
                st.t("analyticsEvents").add(e);
            }
            c.ok(J.o("success", true, "uuid", UUID.randomUUID().toString()));
        } else if (c.is("GET", "places")) {
            JsonArray places = new JsonArray();
            for (JsonObject f : st.t("facilities")) {
                String address = J.s(f, "address1") + ", " + J.s(f, "city") + ", " + J.s(f, "state") + " " + J.s(f, "postalCode") + ", " + J.s(f, "country");
                if (!AdminRoutes.contains(J.s(f, "name") + " " + address, c.q("query"))) continue;
                Matcher m = Pattern.compile("^(\\d+)\\s+(.*)$").matcher(String.valueOf(J.s(f, "address1")));
                JsonArray parts = new JsonArray();
                if (m.matches()) {
                    parts.add(J.o("name", m.group(1), "types", J.a("street_number")));
                    parts.add(J.o("name", m.group(2), "types", J.a("route")));
                }
                parts.add(J.o("name", J.s(f, "city"), "types", J.a("locality", "political")));
                parts.add(J.o("name", J.s(f, "state"), "types", J.a("administrative_area_level_1", "political")));
                parts.add(J.o("name", J.s(f, "postalCode"), "types", J.a("postal_code")));
                parts.add(J.o("name", J.s(f, "country"), "types", J.a("country", "political")));
                places.add(J.o("id", J.s(f, "id"), "displayName", J.s(f, "name"), "formattedAddress", address, "location", J.get(f, "location"), "addressComponents", parts));
            }
            c.ok(J.o("places", places));
        } else return false;
        return true;
    }

    private String country(Call c) {
        return J.s(st.find("config", "geo"), "country");
    }

    /** The token of POST v2/meta/services (Bearer) and its API key (X-Api-Key) must both be valid for the same tenant. */
    private JsonObject translateCaller(Call c) {
        JsonObject claims = c.bearerClaims();
        JsonObject key = st.find("apiKeys", c.header("X-Api-Key"));
        if (key == null || !J.s(key, "tenantId").equals(J.s(claims, "tenant"))) throw new Call.Http(403, "Forbidden", "Invalid X-Api-Key");
        return claims;
    }

    private JsonObject translate(JsonObject req) {
        String provider = J.s(req, "providerName") != null ? J.s(req, "providerName") : J.s(st.t("translationProviders").get(0), "id");
        String to = lang(J.s(req, "to"));
        JsonObject data = new JsonObject();
        int translated = 0, pre = 0, errors = 0;
        List<String> errorTexts = new ArrayList<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : J.obj(req, "elements") == null ? List.<Map.Entry<String, com.google.gson.JsonElement>>of() : J.obj(req, "elements").entrySet()) {
            JsonObject el = e.getValue().getAsJsonObject();
            String text = String.valueOf(J.s(el, "text"));
            String from = J.s(req, "from") == null || J.s(req, "from").equalsIgnoreCase("auto") ? detect(text) : lang(J.s(req, "from"));
            JsonObject r = J.o("internalId", e.getKey(), "from", from, "to", to, "providerName", provider);
            Map<String, String> dict = dictionary(from, to);
            if (from.equals(to)) {
                r.addProperty("resultText", text);
                r.addProperty("success", true);
                pre++;
            } else if (dict == null) {
                r.addProperty("errorText", "Unsupported language pair " + from + "-" + to);
                r.addProperty("success", false);
                errorTexts.add(J.s(r, "errorText"));
                errors++;
            } else {
                r.addProperty("resultText", "Html".equalsIgnoreCase(J.s(el, "contentType")) ? replaceOutsideTags(text, dict) : words(text, dict));
                r.addProperty("success", true);
                translated++;
            }
            data.add(e.getKey(), r);
        }
        return J.o("data", data, "numberOfTranslatedElements", translated, "numberOfPreTranslatedElements", pre, "numberOfErrors", errors,
                "providerName", provider, "hasErrors", errors > 0, "errorCodeList", errors > 0 ? J.a("TranslationFailed") : J.a(), "errorTextList", errorTexts);
    }

    private static String lang(String code) {
        return code == null ? "en" : code.toLowerCase().split("[-_]")[0];
    }

    /** en→x from the seed dictionary of x, x→en from its inverse; null when neither side is English or the language is unknown. */
    private Map<String, String> dictionary(String from, String to) {
        JsonObject d = st.find("dictionary", from.equals("en") ? to : from);
        if (d == null || !from.equals("en") && !to.equals("en")) return null;
        Map<String, String> m = new java.util.HashMap<>();
        J.obj(d, "words").entrySet().forEach(w -> {
            if (from.equals("en")) m.put(w.getKey(), w.getValue().getAsString());
            else m.put(w.getValue().getAsString(), w.getKey());
        });
        return m;
    }

    /** The language whose words occur most in the text ("en" when no foreign word occurs). */
    private String detect(String text) {
        String best = "en";
        int bestHits = 0;
        for (JsonObject d : st.t("dictionary")) {
            int hits = 0;
            for (String w : text.toLowerCase().split("[^\\p{L}]+")) if (J.obj(d, "words").entrySet().stream().anyMatch(x -> x.getValue().getAsString().equals(w))) hits++;
            if (hits > bestHits) {
                bestHits = hits;
                best = J.s(d, "id");
            }
        }
        return best;
    }

    private static String words(String text, Map<String, String> dict) {
        Matcher m = Pattern.compile("\\p{L}+").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String w = m.group(), t = dict.get(w.toLowerCase());
            if (t != null && Character.isUpperCase(w.charAt(0))) t = Character.toUpperCase(t.charAt(0)) + t.substring(1);
            m.appendReplacement(out, Matcher.quoteReplacement(t == null ? w : t));
        }
        return m.appendTail(out).toString();
    }

    private static String replaceOutsideTags(String html, Map<String, String> dict) {
        StringBuilder out = new StringBuilder();
        for (String part : html.split("(?=<)|(?<=>)")) out.append(part.startsWith("<") ? part : words(part, dict));
        return out.toString();
    }

    private static String logo(String text) throws Exception {
        BufferedImage img = new BufferedImage(375, 90, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text, 10, 55);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
