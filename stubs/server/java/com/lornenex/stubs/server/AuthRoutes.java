// Stand-in for the auth host (OpenID Connect): discovery, keys, authorize, token (code + PKCE, refresh), end session, impersonation.
package com.lornenex.stubs.server;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

final class AuthRoutes implements StandInServer.Routes {
    private final State st;

    AuthRoutes(StandInServer server) {
        st = server.state;
    }

    @Override
    public boolean route(Call c) throws Exception {
        if (c.is("GET", ".well-known/openid-configuration")) {
            String o = c.origin();
            c.ok(J.o("issuer", o, "authorization_endpoint", o + "/connect/authorize", "token_endpoint", o + "/connect/token",
                    "end_session_endpoint", o + "/connect/endsession", "jwks_uri", o + "/.well-known/openid-configuration/jwks",
                    "response_types_supported", J.a("code"), "subject_types_supported", J.a("public"),
                    "id_token_signing_alg_values_supported", J.a("RS256"), "code_challenge_methods_supported", J.a("S256", "plain"),
                    "grant_types_supported", J.a("authorization_code", "refresh_token"),
                    "scopes_supported", J.a("openid", "email", "offline_access", "tamarack", "content", "elm")));
        } else if (c.is("GET", ".well-known/openid-configuration/jwks")) {
            c.ok(J.o("keys", J.a(st.jwk())));
        } else if (c.is("GET", "connect/authorize")) {
            authorize(c);
        } else if (c.is("POST", "connect/token")) {
            token(c);
        } else if (c.is("GET", "connect/endsession")) {
            endSession(c);
        } else if (c.is("GET", "impersonation/start") || c.is("GET", "impersonation/stop")) {
            JsonObject session = session(c, true);
            if (session == null) throw new Call.Http(401, "Unauthorized", "No signed-in session");
            if (c.path.endsWith("start")) {
                JsonObject admin = st.find("accounts", J.s(session, "sub"));
                JsonObject target = st.need("accounts", c.q("id"));
                if (J.i(admin, "tenantId", -1) != 0) throw new Call.Http(403, "Forbidden", "Impersonation needs a tenant-0 account");
                session.addProperty("impersonate", J.s(target, "id"));
            } else session.remove("impersonate");
            String back = c.q("returnUrl");
            if (back != null) c.redirect(back);
            else c.text(200, "text/html", "<html><body>Impersonation " + (session.has("impersonate") ? "started" : "stopped") + "</body></html>");
        } else return false;
        return true;
    }

    private JsonObject session(Call c, boolean fallbackToLatest) {
        String cookie = c.header("Cookie");
        if (cookie != null) for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("standin_sid")) return st.find("sessions", kv[1]);
        }
        var all = st.t("sessions");
        return fallbackToLatest && !all.isEmpty() ? all.get(all.size() - 1) : null;
    }

    private void authorize(Call c) throws Exception {
        String redirect = c.q("redirect_uri"), state = c.q("state"), hint = c.q("login_hint");
        // Any client_id and redirect_uri are accepted as sent, whereas OpenID Connect requires the
        // redirect_uri to exactly match one pre-registered for the client.
        if (redirect == null || c.q("client_id") == null) throw new Call.Http(400, "invalid_request", "client_id and redirect_uri are required");
        if (!"code".equals(c.q("response_type"))) {
            c.redirect(redirect + "?error=unsupported_response_type" + (state != null ? "&state=" + enc(state) : ""));
            return;
        }
        JsonObject session = session(c, false);
        JsonObject user = hint != null && !hint.isBlank()
                ? st.t("accounts").stream().filter(a -> hint.trim().equalsIgnoreCase(J.s(a, "email"))).findFirst().orElse(null)
                : session != null ? st.find("accounts", J.s(session, "sub")) : null;
        // a hint that names no account (the app's "restart" after impersonation) goes on with the browser's session
        if (user == null && hint != null && !hint.isBlank() && (session = session(c, true)) != null) user = st.find("accounts", J.s(session, "sub"));
        // An account found by email alone is signed in with no password or other credential,
        // unlike an OpenID Connect provider, which authenticates the user before it issues a code.
        if (user == null && (hint == null || hint.isBlank())) {
            StringBuilder form = new StringBuilder("<html><body><h1>Sign in</h1><form method=\"get\" action=\"/connect/authorize\">");
            c.query.forEach((k, v) -> form.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(v.get(0).replace("\"", "&quot;")).append("\">"));
            c.text(200, "text/html", form.append("<input name=\"login_hint\" type=\"email\"><button type=\"submit\">Next</button></form></body></html>").toString());
            return;
        }
        if (user == null) {
            c.redirect(redirect + "?error=access_denied&error_description=" + enc("Unknown user " + hint) + (state != null ? "&state=" + enc(state) : ""));
            return;
        }
        if (session == null || !J.s(user, "id").equals(J.s(session, "sub"))) {
            session = J.o("id", UUID.randomUUID().toString(), "sub", J.s(user, "id"));
            st.t("sessions").add(session);
        }
        String sub = J.s(user, "id"), ogSub = null;
        if (session.has("impersonate")) {
            ogSub = sub;
            sub = J.s(session, "impersonate");
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        st.t("authCodes").add(J.o("id", code, "clientId", c.q("client_id"), "redirectUri", redirect, "challenge", c.q("code_challenge"),
                "challengeMethod", c.q("code_challenge_method"), "nonce", c.q("nonce"), "scope", c.q("scope"), "sub", sub, "ogSub", ogSub,
                "expires", System.currentTimeMillis() + 300_000));
        c.ex.getResponseHeaders().add("Set-Cookie", "standin_sid=" + J.s(session, "id") + "; Path=/; HttpOnly");
        c.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + (state != null ? "&state=" + enc(state) : ""));
    }

    private void token(Call c) throws Exception {
        String grant = c.q("grant_type");
        JsonObject grantRow;
        if ("authorization_code".equals(grant)) {
            grantRow = st.find("authCodes", c.q("code"));
            if (grantRow == null || grantRow.get("expires").getAsLong() < System.currentTimeMillis()) {
                oauthError(c, "invalid_grant", "The code is unknown, used or expired");
                return;
            }
            st.t("authCodes").remove(grantRow);
            String challenge = J.s(grantRow, "challenge"), verifier = c.q("code_verifier");
            if (!String.valueOf(c.q("redirect_uri")).equals(J.s(grantRow, "redirectUri"))
                    || (c.q("client_id") != null && !c.q("client_id").equals(J.s(grantRow, "clientId")))
                    || (challenge != null && (verifier == null || !challenge.equals("plain".equals(J.s(grantRow, "challengeMethod")) ? verifier : s256(verifier))))) {
                oauthError(c, "invalid_grant", "redirect_uri, client_id or code_verifier do not match");
                return;
            }
        } else if ("refresh_token".equals(grant)) {
            grantRow = st.find("refreshTokens", c.q("refresh_token"));
            if (grantRow == null) {
                oauthError(c, "invalid_grant", "The refresh token is unknown or revoked");
                return;
            }
            st.t("refreshTokens").remove(grantRow);
            grantRow.remove("nonce");
        } else {
            oauthError(c, "unsupported_grant_type", "Unsupported grant_type " + grant);
            return;
        }
        JsonObject user = st.need("accounts", J.s(grantRow, "sub"));
        long now = System.currentTimeMillis() / 1000;
        int life = J.i(st.find("config", "auth"), "accessTokenSeconds", 3600);
        String issuer = c.origin(), clientId = J.s(grantRow, "clientId");
        String name = J.s(user, "firstName") + " " + J.s(user, "lastName");
        String access = st.sign(J.o("iss", issuer, "aud", "tamarack", "client_id", clientId, "sub", J.s(user, "id"), "og_sub", J.s(grantRow, "ogSub"),
                "tenant", J.s(user, "tenantId"), "email", J.s(user, "email"), "name", name, "scope", J.s(grantRow, "scope"),
                "iat", now, "nbf", now, "exp", now + life, "jti", UUID.randomUUID().toString()));
        String id = st.sign(J.o("iss", issuer, "aud", clientId, "sub", J.s(user, "id"), "email", J.s(user, "email"), "name", name,
                "nonce", J.s(grantRow, "nonce"), "iat", now, "auth_time", now, "exp", now + life));
        String refresh = UUID.randomUUID().toString().replace("-", "");
        st.t("refreshTokens").add(J.o("id", refresh, "sub", J.s(user, "id"), "ogSub", J.s(grantRow, "ogSub"), "clientId", clientId, "scope", J.s(grantRow, "scope")));
        c.ok(J.o("access_token", access, "id_token", id, "refresh_token", refresh, "token_type", "Bearer", "expires_in", life, "scope", J.s(grantRow, "scope")));
    }

    private void endSession(Call c) throws Exception {
        String hint = c.q("id_token_hint");
        if (hint != null) {
            String[] p = hint.split("\\.");
            if (p.length == 3) {
                // The hint's payload is decoded without checking its signature or issuer, unlike
                // OpenID Connect RP-Initiated Logout, where the provider must validate that it
                // issued the ID token.
                JsonObject claims = com.google.gson.JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                String sub = J.s(claims, "sub");
                st.t("refreshTokens").removeIf(r -> sub != null && sub.equals(J.s(r, "sub")));
                st.t("sessions").removeIf(s -> sub != null && (sub.equals(J.s(s, "sub")) || sub.equals(J.s(s, "impersonate"))));
            }
        }
        c.ex.getResponseHeaders().add("Set-Cookie", "standin_sid=; Path=/; Max-Age=0");
        String back = c.q("post_logout_redirect_uri"), state = c.q("state");
        // post_logout_redirect_uri is followed as given, whereas RP-Initiated Logout only
        // redirects to a URI registered for the client.
        if (back != null) c.redirect(back + (state != null ? (back.contains("?") ? "&" : "?") + "state=" + enc(state) : ""));
        else c.text(200, "text/html", "<html><body>Signed out</body></html>");
    }

    private static void oauthError(Call c, String error, String description) throws Exception {
        c.json(400, J.o("error", error, "error_description", description));
    }

    private static String s256(String verifier) throws Exception {
        return State.b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
