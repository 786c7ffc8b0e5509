// Stand-in back ends: routes the app's fixed-host clients (CDN config and banner, geo-IP lookups, analytics insights) to the stand-in server via ApiClient's registry hook.
package com.lornenex.stubs.server;

import com.lornenex.core.api.testing.CapturedResponse;
import com.lornenex.core.api.testing.RegisteredResponse;
import com.lornenex.core.api.testing.ResponseRegistry;
import java.util.Map;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;

/** Install with {@code ApiClient.Companion.setRegistry(new FixedHostRegistry(server))} before the app creates its services. */
public final class FixedHostRegistry implements ResponseRegistry {
    private static final Pattern FIXED = Pattern.compile("/|/country|/v2/free/self/countryCode|/banner/[^/]+/[^/]+/config\\.json"
            + "|/mobile/[^/]+/config\\.json|/v1/accounts/[^/]+/events");
    private final StandInServer server;

    public FixedHostRegistry(StandInServer server) {
        this.server = server;
    }

    @Override
    public RegisteredResponse getResponse(String method, String path) {
        if (!FIXED.matcher(path).matches()) return null;
        return new RegisteredResponse(method, path, "", 200, Map.of(), 0, "application/json", null, HttpUrl.get("https://" + server.host() + path));
    }

    @Override
    public void registerResponse(String method, String path, int responseCode, String responseBody, long delayMs) {
        throw new UnsupportedOperationException("the stand-in server answers these paths");
    }

    @Override
    public void registerCaptured(CapturedResponse captured) {
        throw new UnsupportedOperationException("the stand-in server answers these paths");
    }

    @Override
    public void clear() {
    }
}
