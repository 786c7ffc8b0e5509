// Stand-in for the admin API (tamarack, https://<admin>/api/...): user, alerts and polls, recipients, contacts, groups, tasklists, templates, jobs, files, devices, settings, chat.
package com.lornenex.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.internal.stub.ChatEngine;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class AdminRoutes implements StandInServer.Routes {
    private final State st;

    AdminRoutes(StandInServer server) {
        st = server.state;
        for (JsonObject a : new ArrayList<>(st.t("alerts"))) if (!a.has("completionStatus")) deliver(a, st.need("accounts", J.s(a, "userId")));
    }

    @Override
    public boolean route(Call c) throws Exception {
        if (c.segs.length == 0 || !c.segs[0].equalsIgnoreCase("api")) return bundlesAndPages(c);
        return user(c) || alerts(c) || contacts(c) || tasklists(c) || chat(c) || misc(c);
    }

    // ---- accounts, user, navigation, disclaimer ----

    JsonObject contactOf(JsonObject acc) {
        return st.find("contacts", J.s(acc, "contactId"));
    }

    private JsonObject person(JsonObject acc, boolean withPermissions) {
        return J.o("id", J.i(acc, "id", 0), "externalId", "acct-" + J.s(acc, "id"), "credentialId", J.i(acc, "id", 0), "chatId", J.s(acc, "id"),
                "name", J.o("givenName", J.s(acc, "firstName"), "familyName", J.s(acc, "lastName")),
                "permissions", withPermissions ? J.arr(acc, "permissions") : null, "email", J.s(acc, "email"));
    }

    private boolean user(Call c) throws Exception {
        if (c.is("GET", "api/v2/user")) {
            JsonObject me = c.user();
            JsonObject disclaimer = J.o("name", "disclaimer", "accepted", J.get(me, "disclaimerAccepted"));
            String origin = c.origin();
            c.ok(J.single(J.o("id", J.i(me, "id", 0), "identity", J.o("id", J.i(me, "id", 0), "username", J.s(me, "email"), "isAuthenticated", true),
                    "agency", J.s(me, "agency"), "tenantId", J.i(me, "tenantId", 0),
                    "name", J.o("givenName", J.s(me, "firstName"), "familyName", J.s(me, "lastName")), "permissions", J.arr(me, "permissions"),
                    "features", J.a(disclaimer), "featureSet", J.o("disclaimer", disclaimer),
                    "bundle", J.o("android", J.o("uri", origin + "/bundles/theme.zip", "version", version(themeZip()))),
                    "bcp", J.o("android", J.o("uri", origin + "/bundles/cms.zip", "version", version(cmsZip()))),
                    "chatApplicationId", "standin-chat", "sendBirdApplicationId", "standin-chat", "contact", contactOf(me),
                    "unreadCounts", unread(me))));
        } else if (c.is("GET", "api/v2/user/unread/counts")) {
            c.ok(J.single(unread(c.user())));
        } else if (c.is("GET", "api/v3/user/navigation")) {
            JsonObject me = c.user();
            JsonObject menu = J.copy(st.t("navigation").get(0));
            menu.add("navigationElements", permitted(J.arr(menu, "navigationElements"), J.strings(me, "permissions")));
            c.ok(J.single(menu));
        } else if (c.is("GET", "api/v2/tenant/settings/navigation")) {
            JsonObject me = c.user();
            c.ok(J.o("items", permitted(J.arr(st.t("navigation").get(0), "quickActions"), J.strings(me, "permissions"))));
        } else if (c.is("GET", "api/v2/user/disclaimer")) {
            c.user();
            c.ok(J.single(st.t("disclaimer").get(0)));
        } else if (c.is("PUT", "api/v2/user/disclaimer/accept") || c.is("PUT", "api/v2/user/disclaimer/decline")) {
            c.user().addProperty("disclaimerAccepted", c.path.endsWith("accept"));
            c.noContent();
        } else if (c.is("PUT", "api/v2/user/device/location")) {
            JsonObject me = c.user(), body = c.obj();
            st.t("locations").removeIf(l -> J.s(me, "id").equals(J.s(l, "id")));
            st.t("locations").add(J.o("id", J.s(me, "id"), "deviceUid", J.s(body, "deviceUid"), "location", J.get(body, "location"), "at", J.now()));
            c.ok(J.el(true));
        } else return false;
        return true;
    }

    private JsonArray permitted(JsonArray elements, List<String> permissions) {
        JsonArray out = new JsonArray();
        for (JsonObject e : J.objects(elements)) {
            String needs = J.s(e, "permission");
            if (needs != null && !permissions.contains(needs)) continue;
            JsonObject x = J.copy(e);
            if (x.has("elements")) x.add("elements", permitted(J.arr(x, "elements"), permissions));
            out.add(x);
        }
        return out;
    }

    private JsonObject unread(JsonObject me) {
        long alerts = st.where("deliveries", d -> J.s(me, "id").equals(J.s(d, "accountId")) && !J.b(d, "read") && !J.b(d, "hidden")).size();
        int chats = 0;
        for (JsonObject ch : ChatEngine.allChannelsJson(J.s(me, "id"))) chats += J.i(ch, "unread_message_count", 0);
        return J.o("alerts", alerts, "chats", chats);
    }

    // ---- alerts, polls, recipients ----

    private boolean alerts(Call c) throws Exception {
        if (c.is("GET", "api/v2/user/alerts/received")) {
            JsonObject me = c.user();
            Boolean hidden = c.qb("hidden"), unread = c.qb("unread");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : st.where("deliveries", d -> J.s(me, "id").equals(J.s(d, "accountId")))) {
                if (hidden != null && hidden != J.b(d, "hidden") || Boolean.TRUE.equals(unread) && J.b(d, "read")) continue;
                JsonObject r = received(d);
                if (listFilter(c, r)) items.add(r);
            }
            J.sort(items, c.q("sort") != null ? c.q("sort") : "-timeSent");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("PATCH", "api/v2/user/alerts/received")) {
            JsonObject me = c.user();
            for (JsonObject u : J.objects(J.arr(c.obj(), "updates")))
                for (JsonObject d : myDeliveries(me, J.s(u, "id"))) if (J.get(u, "hide") != null) d.addProperty("hidden", J.b(u, "hide"));
            c.noContent();
        } else if (c.is("PATCH", "api/v2/user/alerts/received/unread")) {
            JsonObject me = c.user();
            st.where("deliveries", d -> J.s(me, "id").equals(J.s(d, "accountId"))).forEach(d -> d.addProperty("read", true));
            c.noContent();
        } else if (c.is("GET", "api/v2/user/alerts/received/{id}")) {
            JsonObject d = myDelivery(c);
            d.addProperty("read", true);
            c.ok(J.single(received(d)));
        } else if (c.is("GET", "api/v2/user/alerts/received/{id}/results")) {
            c.ok(J.single(recipient(myDelivery(c))));
        } else if (c.is("POST", "api/v2/user/alerts/received/{id}/results/response")) {
            JsonObject d = myDelivery(c), body = c.obj(), alert = st.need("alerts", J.s(d, "alertId"));
            if (expired(alert)) throw new Call.Http(410, "Gone", "The poll is closed");
            JsonObject poll = J.obj(J.obj(alert, "message"), "poll");
            String option = J.s(body, "optionId");
            if (poll == null || J.objects(J.arr(poll, "options")).stream().noneMatch(o -> String.valueOf(option).equals(J.s(o, "optionId"))))
                throw new Call.Http(400, "ValidationError", "Option " + option + " is not an option of this poll");
            d.add("response", J.o("channel", "Mobile", "value", Integer.parseInt(option), "responseMethod", "App"));
            d.addProperty("responseChannel", "Mobile");
            d.addProperty("responseTime", J.now());
            c.noContent();
        } else if (c.is("POST", "api/v2/alerts/confirm/{hash}")) {
            c.user();
            JsonObject d = st.t("deliveries").stream().filter(x -> c.p.get("hash").equals(J.s(x, "confirmHash"))).findFirst()
                    .orElseThrow(() -> new Call.Http(404, "NotFound", "Unknown confirmation"));
            if (J.b(d, "confirm")) throw new Call.Http(409, "Conflict", "Already confirmed");
            d.addProperty("confirm", true);
            d.addProperty("read", true);
            c.ok(J.single(J.o("alertId", J.i(d, "alertId", 0), "confirm", true, "confirmHash", J.s(d, "confirmHash"))));
        } else if (c.is("GET", "api/v3/user/alerts/sent")) {
            JsonObject me = c.user();
            Boolean hidden = c.qb("hidden");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : st.where("alerts", a -> J.s(me, "id").equals(J.s(a, "userId"))))
                if ((hidden == null || hidden == J.b(a, "hidden")) && listFilter(c, a)
                        && (c.q("alertCompletion") == null || c.q("alertCompletion").equalsIgnoreCase(J.s(J.obj(a, "completionStatus"), "alertCompletion"))))
                    items.add(a);
            J.sort(items, c.q("sort") != null ? c.q("sort") : "-timeSent");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2/alerts/{id}")) {
            c.ok(J.single(sentAlert(c)));
        } else if (c.is("GET", "api/v2/alerts/{id}/status")) {
            c.ok(J.single(J.obj(sentAlert(c), "completionStatus")));
        } else if (c.is("GET", "api/v2/alerts/{id}/results")) {
            c.ok(J.single(summary(sentAlert(c))));
        } else if (c.is("GET", "api/v2/alerts/{id}/results/recipients")) {
            JsonObject a = sentAlert(c);
            List<String> ids = c.qs("recipientIds");
            String name = c.q("name"), email = c.q("email"), option = c.q("pollOptionId");
            Boolean mandatory = c.qb("isMandatory");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : deliveriesOf(a)) {
                if (!ids.isEmpty() && !ids.contains(J.s(d, "id")) || mandatory != null && mandatory != J.b(d, "isMandatory")
                        || option != null && !option.equals(J.s(J.obj(d, "response"), "value"))
                        || name != null && !(J.s(d, "firstName") + " " + J.s(d, "lastName")).toLowerCase().contains(name.toLowerCase())
                        || email != null && !String.valueOf(J.s(d, "email")).toLowerCase().contains(email.toLowerCase())) continue;
                items.add(recipient(d));
            }
            J.sort(items, c.q("sort") != null ? c.q("sort") : "lastName,firstName");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2/alerts/{alertId}/results/poll/{optionId}")) {
            c.p.put("id", c.p.get("alertId"));
            JsonObject a = sentAlert(c);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : deliveriesOf(a))
                if (c.p.get("optionId").equals(J.s(J.obj(d, "response"), "value")))
                    items.add(J.o("id", J.i(d, "id", 0), "firstName", J.s(d, "firstName"), "lastName", J.s(d, "lastName"),
                            "asset", J.get(d, "asset"), "responseTime", J.s(d, "responseTime")));
            J.sort(items, c.q("sort") != null ? c.q("sort") : "lastName,firstName");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("POST", "api/v2/alerts")) {
            JsonObject me = c.user();
            c.ok(J.o("sentStatus", J.o("alertId", J.i(deliver(settingsOf(J.obj(c.obj(), "settings")), me), "id", 0))));
        } else if (c.is("POST", "api/v2/alertsWithAttachments")) {
            JsonObject me = c.user(), settings = null;
            List<JsonObject> files = new ArrayList<>();
            for (Call.Part part : c.parts()) {
                if (part.name.equals("alert")) settings = settingsOf(J.obj(com.google.gson.JsonParser.parseString(part.text()).getAsJsonObject(), "settings"));
                else if (part.filename != null) files.add(J.o("fileName", part.filename, "contentType", part.contentType,
                        "uri", c.origin() + "/api/Files/" + J.s(storeFile(me, part.filename, part.contentType, part.data, false), "Id") + "/content",
                        "length", part.data.length, "fileAttachmentType", part.name.equals("socMedImageFile") ? "SocialMediaImage" : "Public"));
            }
            if (settings == null) throw new Call.Http(400, "ValidationError", "The alert part is missing");
            JsonObject message = J.objOf(settings, "message");
            JsonArray all = J.arr(message, "files");
            files.forEach(all::add);
            message.add("files", all);
            c.ok(J.o("sentStatus", J.o("alertId", J.i(deliver(settings, me), "id", 0))));
        } else if (c.is("POST", "api/v2/alerts/preview")) {
            JsonObject me = c.user(), body = c.obj(), settings = settingsOf(J.obj(body, "settings"));
            List<JsonObject> people = resolve(J.obj(settings, "recipients"));
            JsonObject r = J.objOf(settings, "recipients");
            r.addProperty("uniqueContactCount", people.size());
            r.addProperty("uniqueMyAlertsAppCount", people.stream().filter(x -> J.get(x, "accountId") != null).count());
            r.addProperty("uniqueGroupCount", J.arr(r, "groupIds").size());
            r.addProperty("selectedGroupCount", J.arr(r, "groupIds").size());
            r.addProperty("selectedContactCount", J.arr(r, "contactIds").size());
            if (J.obj(settings, "sender") == null) settings.add("sender", sender(me));
            JsonObject job = st.find("jobs", J.s(body, "jobId"));
            if (job != null) {
                for (String stage : List.of("ResolvingRecipients", "CountingRecipients", "Complete"))
                    J.arr(job, "stages").add(J.o("id", UUID.randomUUID().toString(), "name", stage, "timestamp", J.now()));
                job.addProperty("state", "Success");
                J.objOf(J.objOf(job, "metadata"), "statistics").addProperty("recipients", String.valueOf(people.size()));
            }
            c.ok(J.single(settings));
        } else if (c.is("POST", "api/v2/alerts/defaults")) {
            c.ok(J.single(defaults(c.user(), c.obj())));
        } else if (c.is("POST", "api/v2/alerts/previewTextMessage")) {
            c.user();
            JsonObject b = c.obj();
            String body = J.s(b, "message") == null ? "" : J.s(b, "message").replaceAll("<[^>]*>", "").trim();
            StringBuilder m = new StringBuilder();
            if (J.s(b, "agencyName") != null) m.append(J.s(b, "agencyName")).append(": ");
            if (J.s(b, "subject") != null) m.append(J.s(b, "subject"));
            if (!body.isEmpty()) m.append(m.length() > 0 ? " - " : "").append(body);
            if (J.s(b, "externalLink") != null) m.append(" ").append(J.s(b, "externalLink"));
            c.ok(J.single(J.o("message", m.toString(), "bodyText", body, "fullMessageLength", m.length(), "maxMessageLength", 918)));
        } else if (c.is("POST", "api/v2/alerts/municipals/counts")) {
            c.user();
            JsonObject muni = J.copy(J.obj(c.obj(), "municipals"));
            Set<String> cities = new HashSet<>();
            for (JsonObject city : J.objects(J.arr(muni, "cities"))) cities.add((J.s(city, "cityName") + "," + J.s(city, "stateCode")).toLowerCase());
            for (JsonObject layer : J.objects(J.arr(muni, "sendTo")))
                layer.addProperty("count", st.where("contacts", k -> cities.contains((J.s(k, "city") + "," + J.s(k, "stateCode")).toLowerCase())
                        && fromSource(k, J.s(layer, "featuresSource"))).size());
            c.ok(J.single(muni));
        } else if (c.is("POST", "api/v2/features") || c.is("POST", "api/v2/features/count")) {
            c.user();
            JsonObject body = c.obj();
            String source = c.q("featuresSource") != null ? c.q("featuresSource") : J.s(body, "featuresSource");
            Set<String> groups = new HashSet<>(J.strings(body, "legacyGroupIds"));
            List<JsonObject> inside = st.where("contacts", k -> inShapes(J.obj(body, "geoJson"), k) && fromSource(k, source)
                    && (groups.isEmpty() || J.strings(k, "groupIds").stream().anyMatch(groups::contains)));
            if (J.b(body, "countsOnly") || c.path.endsWith("count")) c.ok(J.o("count", inside.size()));
            else c.ok(J.o("type", "FeatureCollection", "features", inside.stream().map(k -> J.o("type", "Feature",
                    "geometry", J.o("type", "Point", "coordinates", J.a(J.get(J.obj(k, "location"), "lng"), J.get(J.obj(k, "location"), "lat"))),
                    "properties", J.o("contactId", J.get(k, "id")))).collect(Collectors.toList())));
        } else if (c.is("POST", "api/Etn/PreviewImage")) {
            JsonObject me = c.user(), body = c.obj();
            byte[] png = shapePng(J.obj(body, "geoJson"), J.i(body, "width", 256), J.i(body, "height", 256));
            c.ok(J.o("imageUrl", c.origin() + "/api/Files/" + J.s(storeFile(me, "shape.png", "image/png", png, true), "Id") + "/content"));
        } else if (c.is("GET", "api/v2/public/content/{id}")) {
            c.ok(J.single(st.need("publicContent", c.p.get("id"))));
        } else if (c.is("POST", "api/v2/public/content") || c.is("PUT", "api/v2/public/content/{id}")) {
            c.user();
            JsonObject b = c.obj();
            JsonObject pc = c.method.equals("PUT") ? st.need("publicContent", c.p.get("id")) : J.o("id", st.nextId());
            if (c.method.equals("POST")) st.t("publicContent").add(pc);
            for (String k : List.of("authorEmail", "authorName", "title", "body")) if (b.has(k)) pc.add(k, b.get(k));
            pc.addProperty("url", c.origin() + "/public/" + J.s(pc, "id"));
            pc.addProperty("dateUpdated", J.now());
            c.ok(J.single(pc));
        } else if (c.is("POST", "api/v2/public/shortenedUrl")) {
            c.user();
            String original = J.s(c.obj(), "originalUrl");
            if (original == null) throw new Call.Http(400, "ValidationError", "originalUrl is required");
            String code = Integer.toString(st.nextId(), 36);
            st.t("shortUrls").add(J.o("id", code, "originalUrl", original));
            c.ok(J.single(J.o("shortenedUrl", c.origin() + "/s/" + code)));
        } else return false;
        return true;
    }

    private boolean listFilter(Call c, JsonObject a) {
        String subject = c.q("subject"), type = c.q("alertType"), priority = c.q("messagepriority"), incident = c.q("incident");
        String time = J.s(a, "timeSent");
        return (subject == null || String.valueOf(J.s(J.obj(J.obj(a, "message"), "basic"), "subject")).toLowerCase().contains(subject.toLowerCase()))
                && (type == null || type.equalsIgnoreCase(J.s(a, "alertType")))
                && (priority == null || priority.equalsIgnoreCase(J.s(J.obj(a, "message"), "priority")))
                && (incident == null || incident.equals(J.s(J.obj(a, "message"), "incidentId")))
                && (c.q("after") == null || time != null && J.millis(time) >= J.millis(c.q("after")))
                && (c.q("before") == null || time != null && J.millis(time) <= J.millis(c.q("before")));
    }

    private JsonObject sentAlert(Call c) {
        JsonObject me = c.user(), a = st.need("alerts", c.p.get("id"));
        if (!J.s(me, "tenantId").equals(J.s(st.need("accounts", J.s(a, "userId")), "tenantId")))
            throw new Call.Http(404, "NotFound", "alerts " + c.p.get("id") + " not found");
        return a;
    }

    private List<JsonObject> myDeliveries(JsonObject me, String alertId) {
        return st.where("deliveries", d -> J.s(me, "id").equals(J.s(d, "accountId")) && String.valueOf(alertId).equals(J.s(d, "alertId")));
    }

    private JsonObject myDelivery(Call c) {
        List<JsonObject> mine = myDeliveries(c.user(), c.p.get("id"));
        if (mine.isEmpty()) throw new Call.Http(404, "NotFound", "No received alert " + c.p.get("id"));
        return mine.get(0);
    }

    private List<JsonObject> deliveriesOf(JsonObject alert) {
        return st.where("deliveries", d -> J.s(alert, "id").equals(J.s(d, "alertId")));
    }

    private boolean expired(JsonObject alert) {
        long hours = J.i(st.find("config", "alerts"), "pollOpenHours", 72);
        return "Poll".equals(J.s(alert, "alertType"))
                && J.millis(J.s(alert, "timeSent")) + hours * 3_600_000 < System.currentTimeMillis();
    }

    private JsonObject received(JsonObject d) {
        JsonObject a = J.copy(st.need("alerts", J.s(d, "alertId")));
        a.addProperty("isRead", J.b(d, "read"));
        a.addProperty("isExpired", expired(a));
        a.addProperty("hidden", J.b(d, "hidden"));
        a.addProperty("requestConfirmation", J.b(a, "requestConfirmation") && !J.b(d, "confirm"));
        return a;
    }

    private static JsonObject recipient(JsonObject d) {
        JsonObject r = new JsonObject();
        for (String k : List.of("id", "firstName", "lastName", "isMandatory", "confirm", "confirmHash", "response", "responseChannel", "responseTime",
                "channels", "asset", "directoryId", "directoryUserId")) if (d.has(k)) r.add(k, d.get(k));
        return r;
    }

    private JsonObject summary(JsonObject a) {
        List<JsonObject> ds = deliveriesOf(a);
        JsonObject summary = J.o("id", J.i(a, "id", 0), "totalRecipients", ds.size(), "delivery", J.o("sent", ds.size(),
                "read", ds.stream().filter(d -> J.b(d, "read")).count(), "confirmed", ds.stream().filter(d -> J.b(d, "confirm")).count(),
                "responded", ds.stream().filter(d -> J.get(d, "response") != null).count()));
        JsonObject poll = J.obj(J.obj(a, "message"), "poll");
        if (poll != null) {
            JsonArray results = new JsonArray();
            for (JsonObject o : J.objects(J.arr(poll, "options")))
                results.add(J.o("optionId", J.get(o, "optionId"), "description", J.s(o, "description"), "selectionChoice", J.get(o, "selectionChoice"),
                        "count", ds.stream().filter(d -> String.valueOf(J.s(o, "optionId")).equals(J.s(J.obj(d, "response"), "value"))).count()));
            summary.add("poll", J.o("optionResults", results));
        }
        return summary;
    }

    private JsonObject settingsOf(JsonObject settings) {
        if (settings == null) throw new Call.Http(400, "ValidationError", "settings are required");
        JsonObject s = J.copy(settings);
        for (String k : List.of("id", "timeSent", "userId", "completionStatus")) s.remove(k);
        return s;
    }

    JsonObject sender(JsonObject acc) {
        JsonObject k = contactOf(acc);
        return J.o("id", J.get(k, "id"), "externalId", J.s(k, "externalId"), "displayName", J.s(acc, "firstName") + " " + J.s(acc, "lastName"),
                "email", J.s(acc, "email"), "callerId", J.s(J.objects(J.arr(k, "phones")).stream().findFirst().orElse(null), "number"));
    }

    /** Stores the alert, resolves its recipients into deliveries (one per person, inbox for matching accounts) and queues pushes. */
    JsonObject deliver(JsonObject alert, JsonObject senderAcc) {
        if (J.s(J.obj(J.obj(alert, "message"), "basic"), "subject") == null)
            throw new Call.Http(400, "ValidationError", "message.basic.subject is required");
        if (!alert.has("id")) alert.addProperty("id", st.nextId());
        if (!alert.has("timeSent")) alert.addProperty("timeSent", J.now());
        if (!alert.has("alertType")) alert.addProperty("alertType", J.obj(J.obj(alert, "message"), "poll") != null ? "Poll" : "Default");
        if (J.obj(alert, "sender") == null) alert.add("sender", sender(senderAcc));
        JsonObject poll = J.obj(J.obj(alert, "message"), "poll");
        if (poll != null) {
            // the poll's question and options as the service stores them: the question gets its id, each option its id and both texts
            poll.addProperty("questionId", st.nextId());
            int n = 0;
            for (JsonObject o : J.objects(J.arr(poll, "options"))) {
                n++;
                if (J.get(o, "selectionChoice") == null) o.addProperty("selectionChoice", n);
                if (J.get(o, "optionId") == null) o.addProperty("optionId", J.i(o, "selectionChoice", n));
                if (J.s(o, "description") == null) o.addProperty("description", J.s(o, "value"));
                if (J.s(o, "value") == null) o.addProperty("value", J.s(o, "description"));
            }
        }
        alert.addProperty("userId", J.i(senderAcc, "id", 0));
        alert.addProperty("regionId", J.i(senderAcc, "tenantId", 0));
        alert.add("completionStatus", J.o("alertCompletion", "Sent", "alertId", J.i(alert, "id", 0)));
        if (st.find("alerts", J.s(alert, "id")) == null) st.t("alerts").add(alert);
        JsonObject ch = J.obj(alert, "channels");
        JsonObject deliveries = new JsonObject();
        for (String[] m : new String[][]{{"email", "email"}, {"textMessage", "sms"}, {"voice", "voice"}, {"push", "mobile"}, {"myAlertsApp", "mobile"},
                {"fax", "fax"}, {"microsoftTeams", "microsoftTeams"}})
            if (J.b(J.obj(ch, m[0]), "send")) deliveries.add(m[1], J.a(J.o("status", "Sent")));
        String subject = J.s(J.obj(J.obj(alert, "message"), "basic"), "subject");
        List<JsonObject> people = resolve(J.obj(alert, "recipients"));
        J.objOf(alert, "recipients").addProperty("uniqueContactCount", people.size());
        for (JsonObject p : people) {
            p.addProperty("id", st.nextId());
            p.addProperty("alertId", J.s(alert, "id"));
            p.add("channels", deliveries);
            if (J.b(alert, "requestConfirmation")) p.addProperty("confirmHash", UUID.randomUUID().toString().replace("-", ""));
            st.t("deliveries").add(p);
            for (JsonObject dev : st.where("devices", x -> J.s(p, "accountId") != null && J.s(p, "accountId").equals(J.s(x, "CredentialsId"))))
                st.t("pushes").add(J.o("id", st.nextId(), "token", J.s(dev, "DeviceToken"), "title", subject,
                        "data", J.o("type", poll != null ? "activepolling" : "activealert", "id", J.s(alert, "id"), "title", subject,
                                "message", J.s(J.obj(J.obj(alert, "message"), "basic"), "message"))));
        }
        return alert;
    }

    /** The people an alert's recipient settings name: contacts, (nested) groups, mandatory groups, directories, saved searches, geofences, cities. */
    List<JsonObject> resolve(JsonObject r) {
        Map<String, JsonObject> people = new LinkedHashMap<>();
        if (r == null) return new ArrayList<>();
        Set<String> mandatory = new HashSet<>(groupTree(J.strings(r, "mandatoryGroupIds")));
        Set<String> groups = groupTree(J.strings(r, "groupIds"));
        groups.addAll(mandatory);
        for (JsonObject k : st.t("contacts")) {
            boolean inGroup = J.strings(k, "groupIds").stream().anyMatch(groups::contains);
            boolean inCity = J.obj(r, "municipals") != null && J.objects(J.arr(J.obj(r, "municipals"), "cities")).stream()
                    .anyMatch(ci -> String.valueOf(J.s(ci, "cityName")).equalsIgnoreCase(J.s(k, "city")));
            if (J.strings(r, "contactIds").contains(J.s(k, "id")) || inGroup || inCity || inShapes(J.obj(r, "geofences"), k)) {
                JsonObject acc = st.find("accounts", J.s(k, "credentialId"));
                people.put("c" + J.s(k, "id"), J.o("contactId", J.i(k, "id", 0), "accountId", acc == null ? null : J.i(acc, "id", 0),
                        "firstName", J.s(k, "firstName"), "lastName", J.s(k, "lastName"), "email", J.s(J.objects(J.arr(k, "emails")).stream().findFirst().orElse(null), "address"),
                        "asset", J.get(k, "asset"), "isMandatory", J.strings(k, "groupIds").stream().anyMatch(mandatory::contains)));
            }
        }
        List<JsonObject> hw = new ArrayList<>();
        for (JsonObject dir : J.objects(J.arr(r, "directories"))) hw.addAll(DirectoryRoutes.directoryUsers(st, dir));
        List<String> searches = new ArrayList<>(J.strings(r, "searchIds"));
        J.objects(J.arr(r, "searches")).forEach(s -> searches.add(J.s(s, "id")));
        for (String s : searches) hw.addAll(DirectoryRoutes.searchUsers(st, st.find("searches", s)));
        for (JsonObject u : hw) {
            String email = J.s(J.objects(J.arr(u, "emails")).stream().findFirst().orElse(null), "value");
            JsonObject acc = st.t("accounts").stream().filter(a -> email != null && email.equalsIgnoreCase(J.s(a, "email"))).findFirst().orElse(null);
            String key = acc != null && J.get(acc, "contactId") != null ? "c" + J.s(acc, "contactId") : "h" + J.s(u, "id");
            people.putIfAbsent(key, J.o("contactId", acc == null ? null : J.get(acc, "contactId"), "accountId", acc == null ? null : J.i(acc, "id", 0),
                    "firstName", J.s(u, "firstName"), "lastName", J.s(u, "lastName"), "email", email, "isMandatory", false,
                    "directoryId", J.s(u, "directoryId"), "directoryUserId", J.s(u, "id")));
        }
        return new ArrayList<>(people.values());
    }

    /** The groups and all their descendants. */
    private Set<String> groupTree(List<String> roots) {
        Set<String> out = new HashSet<>(roots);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject g : st.t("groups")) if (out.contains(J.s(g, "parentId")) && out.add(J.s(g, "id"))) grew = true;
        }
        return out;
    }

    private static boolean fromSource(JsonObject contact, String source) {
        if (source == null || source.equalsIgnoreCase("MultiDirectoryUsers")) return true;
        if (source.equalsIgnoreCase("MyAlertsAppUsers")) return J.get(contact, "credentialId") != null;
        return !J.arr(contact, "phones").isEmpty();
    }

    /** Whether the contact's location lies in a polygon of the GeoJSON collection (or within a Point's properties.radius meters). */
    private static boolean inShapes(JsonObject geo, JsonObject contact) {
        JsonObject loc = J.obj(contact, "location");
        if (geo == null || loc == null) return false;
        double lat = loc.get("lat").getAsDouble(), lng = loc.get("lng").getAsDouble();
        for (JsonObject f : J.objects(J.arr(geo, "features"))) {
            JsonObject g = J.obj(f, "geometry");
            String type = J.s(g, "type");
            if ("Point".equals(type)) {
                JsonArray p = J.arr(g, "coordinates");
                double r = J.obj(f, "properties") != null && J.get(J.obj(f, "properties"), "radius") != null ? J.obj(f, "properties").get("radius").getAsDouble() : 0;
                double dy = (p.get(1).getAsDouble() - lat) * 111_320, dx = (p.get(0).getAsDouble() - lng) * 111_320 * Math.cos(Math.toRadians(lat));
                if (Math.hypot(dx, dy) <= r) return true;
            } else for (Path2D ring : rings(g)) if (ring.contains(lng, lat)) return true;
        }
        return false;
    }

    private static List<Path2D> rings(JsonObject g) {
        List<Path2D> out = new ArrayList<>();
        if (g == null) return out;
        JsonArray coords = J.arr(g, "coordinates");
        List<JsonArray> polys = new ArrayList<>();
        if ("Polygon".equals(J.s(g, "type"))) polys.add(coords);
        else if ("MultiPolygon".equals(J.s(g, "type"))) coords.forEach(x -> polys.add(x.getAsJsonArray()));
        for (JsonArray poly : polys) {
            if (poly.isEmpty()) continue;
            Path2D path = new Path2D.Double();
            JsonArray ring = poly.get(0).getAsJsonArray();
            for (int i = 0; i < ring.size(); i++) {
                JsonArray pt = ring.get(i).getAsJsonArray();
                if (i == 0) path.moveTo(pt.get(0).getAsDouble(), pt.get(1).getAsDouble());
                else path.lineTo(pt.get(0).getAsDouble(), pt.get(1).getAsDouble());
            }
            path.closePath();
            out.add(path);
        }
        return out;
    }

    private static byte[] shapePng(JsonObject geo, int w, int h) throws Exception {
        List<Path2D> shapes = new ArrayList<>();
        if (geo != null) for (JsonObject f : J.objects(J.arr(geo, "features"))) shapes.addAll(rings(J.obj(f, "geometry")));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F5));
        g.fillRect(0, 0, w, h);
        java.awt.geom.Rectangle2D box = null;
        for (Path2D s : shapes) box = box == null ? s.getBounds2D() : box.createUnion(s.getBounds2D());
        if (box != null && box.getWidth() > 0 && box.getHeight() > 0) {
            double scale = Math.min((w - 16) / box.getWidth(), (h - 16) / box.getHeight());
            java.awt.geom.AffineTransform t = new java.awt.geom.AffineTransform();
            t.translate(8, h - 8);
            t.scale(scale, -scale);
            t.translate(-box.getMinX(), -box.getMinY());
            g.setStroke(new BasicStroke(2));
            for (Path2D s : shapes) {
                java.awt.Shape px = t.createTransformedShape(s);
                g.setColor(new Color(0x550B5394, true));
                g.fill(px);
                g.setColor(new Color(0x0B5394));
                g.draw(px);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private JsonObject defaults(JsonObject me, JsonObject req) {
        JsonObject template = st.find("templates", J.s(req, "templateId"));
        JsonObject d = template != null ? J.copy(J.obj(template, "alertSettings")) : J.o("alertType", J.s(req, "alertType") != null ? J.s(req, "alertType") : "Default",
                "channels", J.o("email", J.o("send", true), "textMessage", J.o("send", true), "push", J.o("send", true), "voice", J.o("send", false),
                        "twitter", J.o("send", false), "facebook", J.o("send", false), "nextdoor", J.o("send", false)),
                "requestConfirmation", false, "message", J.o("basic", J.o("subject", "", "message", "")), "recipients", J.o("contactIds", J.a(), "groupIds", J.a()));
        if (!d.has("brandId")) d.add("brandId", J.get(st.t("brands").stream().filter(b -> J.b(b, "isDefault")).findFirst().orElse(null), "id"));
        d.add("sender", sender(me));
        JsonObject form = st.find("alertForms", J.s(d, "alertType"));
        if (form != null) d.add("fields", J.arr(form, "fields").deepCopy());
        JsonObject message = J.objOf(d, "message"), basic = J.objOf(message, "basic");
        if (J.s(req, "priority") != null) message.addProperty("priority", J.s(req, "priority"));
        JsonObject incident = st.find("incidents", J.s(req, "incidentId"));
        if (incident != null) {
            message.add("incident", J.copy(incident));
            message.addProperty("incidentId", J.s(incident, "id"));
        }
        if (J.obj(req, "incidentEvent") != null) message.add("incidentEvent", J.copy(J.obj(req, "incidentEvent")));
        JsonObject related = st.find("alerts", J.s(req, "relatedAlertId"));
        if (related != null) {
            String type = J.s(req, "relatedType") == null ? "Related" : J.s(req, "relatedType");
            JsonObject origBasic = J.obj(J.obj(related, "message"), "basic");
            List<JsonObject> ds = deliveriesOf(related);
            JsonArray to = new JsonArray();
            if (type.equals("Reply")) to.add(J.get(J.obj(related, "sender"), "id"));
            else if (type.equals("ReplyAll")) ds.stream().filter(x -> J.get(x, "contactId") != null).forEach(x -> to.add(x.get("contactId")));
            if (J.s(req, "pollOptionId") != null)
                ds.stream().filter(x -> J.s(req, "pollOptionId").equals(J.s(J.obj(x, "response"), "value")) && J.get(x, "contactId") != null)
                        .forEach(x -> to.add(x.get("contactId")));
            J.objOf(d, "recipients").add("contactIds", to);
            basic.addProperty("subject", (type.equals("Forward") ? "FW: " : "RE: ") + J.s(origBasic, "subject"));
            if (type.equals("Forward")) basic.add("message", J.get(origBasic, "message"));
            d.add("related", J.a(J.o("relatedAlertId", J.i(related, "id", 0), "alertRelationType", type)));
        }
        return d;
    }

    // ---- contacts, groups, admins, assets ----

    private boolean contacts(Call c) throws Exception {
        if (c.is("POST", "api/v2/contacts/find")) {
            JsonObject me = c.user(), f = c.obj();
            List<String> ids = J.strings(f, "contactIds"), forced = J.strings(f, "forcedContactIds"), ext = J.strings(f, "externalIds"),
                    creds = J.strings(f, "credentialIds"), admins = J.strings(f, "adminIds");
            List<String> groupIds = new ArrayList<>(J.strings(f, "groupIds"));
            if (J.s(f, "groupId") != null) groupIds.add(J.s(f, "groupId"));
            Set<String> groups = J.b(f, "includeNestedGroups") ? groupTree(groupIds) : new HashSet<>(groupIds);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject k : tenantContacts(me)) {
                String email = J.s(J.objects(J.arr(k, "emails")).stream().findFirst().orElse(null), "address");
                boolean match = (ids.isEmpty() && groups.isEmpty() || ids.contains(J.s(k, "id")) || J.strings(k, "groupIds").stream().anyMatch(groups::contains))
                        && (ext.isEmpty() || ext.contains(J.s(k, "externalId")))
                        && (creds.isEmpty() || creds.contains(J.s(k, "credentialId"))) && (admins.isEmpty() || admins.contains(J.s(k, "credentialId")))
                        && (!J.b(f, "chatEnabledOnly") || J.obj(k, "chatUser") != null)
                        && (J.s(f, "userType") == null || J.s(f, "userType").equalsIgnoreCase(J.s(k, "userType")))
                        && contains(J.s(k, "firstName") + " " + J.s(k, "lastName") + " " + email + " " + J.s(k, "title"), J.s(f, "search"))
                        && contains(J.s(k, "lastName"), J.s(f, "lastNameSearch")) && contains(email, J.s(f, "emailSearch"))
                        && contains(J.s(k, "title"), J.s(f, "titleSearch"))
                        && contains(J.objects(J.arr(k, "phones")).stream().map(p -> J.s(p, "number")).collect(Collectors.joining(" ")), J.s(f, "phoneNumberSearch"));
                if (match || forced.contains(J.s(k, "id"))) items.add(k);
            }
            J.sort(items, J.s(f, "sort") != null ? J.s(f, "sort") : "lastName,firstName");
            c.ok(J.paged(items, J.i(f, "page", 1), J.i(f, "pageSize", 25)));
        } else if (c.is("GET", "api/v2/contacts/{id}")) {
            JsonObject me = c.user();
            c.ok(J.single(tenantContacts(me).stream().filter(k -> c.p.get("id").equals(J.s(k, "id"))).findFirst()
                    .orElseThrow(() -> new Call.Http(404, "NotFound", "contacts " + c.p.get("id") + " not found"))));
        } else if (c.is("GET", "api/v2/contacts")) {
            List<String> ids = c.qs("contactIds");
            List<JsonObject> items = st.where("contacts", k -> ids.isEmpty() || ids.contains(J.s(k, "id")));
            items.retainAll(tenantContacts(c.user()));
            J.sort(items, c.q("sort") != null ? c.q("sort") : "lastName,firstName");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2.1/groups")) {
            c.user();
            List<String> ids = c.qs("groupIds");
            String search = c.q("search"), cls = c.q("classification");
            List<JsonObject> items = st.where("groups", g -> (ids.isEmpty() || ids.contains(J.s(g, "id"))) && contains(J.s(g, "name"), search)
                    && (cls == null || cls.equalsIgnoreCase(J.s(g, "classification"))));
            J.sort(items, "name");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2.1/groups/{id}")) {
            c.user();
            c.ok(J.single(st.need("groups", c.p.get("id"))));
        } else if (c.is("GET", "api/v2.1/groups/{id}/groups")) {
            c.user();
            st.need("groups", c.p.get("id"));
            List<JsonObject> items = st.where("groups", g -> c.p.get("id").equals(J.s(g, "parentId")));
            J.sort(items, "name");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2.1/groups/{id}/contacts")) {
            JsonObject me = c.user();
            st.need("groups", c.p.get("id"));
            boolean chat = Boolean.TRUE.equals(c.qb("chatEnabledOnly"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject k : tenantContacts(me))
                if (J.strings(k, "groupIds").contains(c.p.get("id")) && (!chat || J.obj(k, "chatUser") != null)) items.add(k);
            J.sort(items, "lastName,firstName");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2/admins")) {
            JsonObject me = c.user();
            List<String> ids = c.qs("ids"), ext = c.qs("externalIds"), perms = c.qs("permissions");
            boolean all = "All".equalsIgnoreCase(c.q("permissionSearchOption"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : st.where("accounts", a -> J.s(me, "tenantId").equals(J.s(a, "tenantId")))) {
                List<String> has = J.strings(a, "permissions");
                boolean permOk = perms.isEmpty() || (all ? has.containsAll(perms) : perms.stream().anyMatch(has::contains));
                if ((ids.isEmpty() || ids.contains(J.s(a, "id"))) && (ext.isEmpty() || ext.contains("acct-" + J.s(a, "id"))) && permOk
                        && contains(J.s(a, "firstName") + " " + J.s(a, "lastName") + " " + J.s(a, "email"), c.q("search")))
                    items.add(person(a, Boolean.TRUE.equals(c.qb("includePermissions"))));
            }
            J.sort(items, (c.q("sort") == null ? "lastName,firstName" : c.q("sort")).replace("lastName", "name.familyName").replace("firstName", "name.givenName"));
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2/assets")) {
            c.user();
            List<String> ids = c.qs("assetIds");
            c.ok(J.paged(st.where("assets", a -> ids.isEmpty() || ids.contains(J.s(a, "id"))), c.qi("page", 1), c.qi("pageSize", 25)));
        } else return false;
        return true;
    }

    private List<JsonObject> tenantContacts(JsonObject me) {
        return st.where("contacts", k -> J.s(me, "tenantId").equals(J.s(k, "tenantId")));
    }

    static boolean contains(String hay, String needle) {
        return needle == null || needle.isBlank() || hay != null && hay.toLowerCase().contains(needle.trim().toLowerCase());
    }

    // ---- tasklists ----

    private boolean tasklists(Call c) throws Exception {
        if (c.is("GET", "api/v2.1/tasklists")) {
            JsonObject me = c.user();
            Boolean completed = c.qb("completed");
            boolean asAssignee = Boolean.TRUE.equals(c.qb("asAssignee"));
            String event = c.q("incidentEventId");
            List<JsonObject> items = st.where("tasklists", t -> (completed == null || completed == complete(t))
                    && (!asAssignee || hasRole(t, me, "isAssignee")) && (event == null || event.equals(J.s(J.obj(t, "incidentEvent"), "id"))));
            J.sort(items, "-createdOn");
            c.ok(J.paged(items.stream().map(AdminRoutes::labelled).collect(Collectors.toList()), c.qi("page", 1), c.qi("pageSize", 50)));
        } else if (c.is("GET", "api/v2.1/tasklists/templates")) {
            c.user();
            List<String> facilities = c.qs("facilityIds");
            List<JsonObject> items = st.where("tasklistTemplates", t -> facilities.isEmpty() || J.arr(t, "facilities").isEmpty()
                    || J.objects(J.arr(t, "facilities")).stream().anyMatch(f -> facilities.contains(J.s(f, "id"))));
            J.sort(items, "title");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 50)));
        } else if (c.is("GET", "api/v2.1/tasklists/templates/{id}")) {
            c.user();
            c.ok(J.single(st.need("tasklistTemplates", c.p.get("id"))));
        } else if (c.is("GET", "api/v2.1/tasklists/{id}")) {
            c.user();
            c.ok(J.single(labelled(st.need("tasklists", c.p.get("id")))));
        } else if (c.is("POST", "api/v2.1/tasklists")) {
            c.ok(J.single(labelled(createTasklist(c.user(), c.obj()))));
        } else if (c.is("POST", "api/v2.1/tasklists/bulk")) {
            JsonObject me = c.user();
            JsonArray items = new JsonArray();
            for (JsonObject r : J.objects(J.arr(c.obj(), "requests"))) items.add(J.single(labelled(createTasklist(me, r))));
            c.ok(J.o("items", items));
        } else if (c.is("POST", "api/v2.1/tasklists/defaults")) {
            c.user();
            JsonObject b = c.obj();
            String type = J.s(J.obj(J.obj(b, "incidentEvent"), "incidentType"), "id");
            List<String> fac = J.objects(J.arr(b, "facilities")).stream().map(f -> J.s(f, "id")).collect(Collectors.toList());
            // the matching templates, filled with the event and facilities they are activated for
            c.ok(J.o("items", st.where("tasklistTemplates", t -> (J.arr(t, "incidentTypes").isEmpty() || J.objects(J.arr(t, "incidentTypes")).stream().anyMatch(x -> String.valueOf(type).equals(J.s(x, "id"))))
                    && (J.arr(t, "facilities").isEmpty() || J.objects(J.arr(t, "facilities")).stream().anyMatch(f -> fac.contains(J.s(f, "id")))))
                    .stream().map(t -> {
                        JsonObject d = J.copy(t);
                        d.addProperty("fromTemplateId", J.s(t, "id"));
                        d.add("incidentEvent", J.get(b, "incidentEvent"));
                        if (!fac.isEmpty()) d.add("facilities", J.arr(b, "facilities"));
                        return d;
                    }).collect(Collectors.toList())));
        } else if (c.is("GET", "api/v2.1/tasklists/incident/{eventId}/tasks")) {
            c.user();
            String terms = c.q("searchTerms"), status = c.q("status");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : st.where("tasklists", t -> c.p.get("eventId").equals(J.s(J.obj(t, "incidentEvent"), "id"))))
                for (JsonObject task : J.objects(J.arr(t, "tasks"))) {
                    boolean done = J.b(task, "isComplete"), skipped = J.b(task, "isSkipped");
                    boolean ok = status == null || status.equals("All") || status.equals("Complete") && done || status.equals("Skipped") && skipped
                            || status.equals("Open") && !done && !skipped;
                    if (ok && contains(J.s(task, "title") + " " + J.s(task, "description"), terms)) {
                        JsonObject s = J.copy(task);
                        s.add("tasklist", J.o("id", J.s(t, "id"), "title", J.s(t, "title")));
                        items.add(s);
                    }
                }
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 50)));
        } else if (c.is("POST", "api/v2.1/tasklists/tasks/{id}/activities")) {
            JsonObject me = c.user(), b = c.obj(), task = task(c.p.get("id"));
            String type = J.s(b, "type");
            if (!List.of("Complete", "Skip", "Comment").contains(type)) throw new Call.Http(400, "ValidationError", "Unknown activity type " + type);
            if ("Comment".equals(type) && (J.s(b, "comment") == null || J.s(b, "comment").isBlank()))
                throw new Call.Http(400, "ValidationError", "A comment is required");
            JsonObject activity = J.o("id", UUID.randomUUID().toString(), "type", type, "comment", J.s(b, "comment"), "timestamp", J.now(), "assignee", person(me, false));
            JsonArray acts = J.arr(task, "activities");
            acts.add(activity);
            task.add("activities", acts);
            if (type.equals("Complete")) task.addProperty("isComplete", true);
            if (type.equals("Skip")) task.addProperty("isSkipped", true);
            c.ok(J.single(activity));
        } else if (c.is("GET", "api/v2/tasklists/tasks/{id}")) {
            c.user();
            c.ok(J.single(task(c.p.get("id"))));
        } else return false;
        return true;
    }

    private JsonObject task(String id) {
        for (JsonObject t : st.t("tasklists"))
            for (JsonObject task : J.objects(J.arr(t, "tasks"))) if (id.equals(J.s(task, "id"))) return task;
        throw new Call.Http(404, "NotFound", "task " + id + " not found");
    }

    private static boolean complete(JsonObject t) {
        return J.objects(J.arr(t, "tasks")).stream().allMatch(x -> J.b(x, "isComplete") || J.b(x, "isSkipped"));
    }

    /** The tasklist as the service answers it: ownerLabel names its creator, assigneeLabel its assigned users and groups. */
    private static JsonObject labelled(JsonObject t) {
        JsonObject x = J.copy(t);
        x.addProperty("ownerLabel", name(J.obj(t, "createdBy")));
        List<String> assignees = new ArrayList<>();
        for (JsonObject u : J.objects(J.arr(t, "users"))) if (J.b(u, "isAssignee")) assignees.add(name(J.obj(u, "user")));
        for (JsonObject g : J.objects(J.arr(t, "groups"))) if (J.b(g, "isAssignee")) assignees.add(J.s(J.obj(g, "group"), "name"));
        x.addProperty("assigneeLabel", assignees.isEmpty() ? null : String.join(", ", assignees));
        return x;
    }

    private static String name(JsonObject person) {
        return J.s(J.obj(person, "name"), "givenName") + " " + J.s(J.obj(person, "name"), "familyName");
    }

    private static boolean hasRole(JsonObject t, JsonObject me, String role) {
        return J.objects(J.arr(t, "users")).stream().anyMatch(u -> J.b(u, role) && J.s(me, "id").equals(J.s(J.obj(u, "user"), "id")));
    }

    private JsonObject createTasklist(JsonObject me, JsonObject r) {
        JsonObject template = st.find("tasklistTemplates", J.s(r, "fromTemplateId"));
        if (J.s(r, "fromTemplateId") != null && template == null) throw new Call.Http(404, "NotFound", "template " + J.s(r, "fromTemplateId") + " not found");
        String title = J.s(r, "title") != null ? J.s(r, "title") : J.s(template, "title");
        if (title == null || title.isBlank()) throw new Call.Http(400, "ValidationError", "A title is required");
        JsonObject t = J.o("id", UUID.randomUUID().toString(), "externalId", J.s(r, "externalId"), "title", title,
                "description", J.s(r, "description") != null ? J.s(r, "description") : J.s(template, "description"),
                "fromTemplateId", J.s(r, "fromTemplateId"), "incidentId", J.s(r, "incidentId"), "incidentEvent", J.get(r, "incidentEvent"),
                "incidentType", J.get(r, "incidentType"), "facilities", r.has("facilities") ? r.get("facilities") : J.a(),
                "priority", J.s(r, "priority") != null ? J.s(r, "priority") : J.s(template, "priority"), "isActive", true,
                "createdOn", J.now(), "modifiedOn", J.now(), "createdBy", person(me, false), "modifiedBy", person(me, false),
                "groups", r.has("groups") ? r.get("groups") : J.a(), "userSearches", J.get(r, "userSearches"), "groupSearches", J.get(r, "groupSearches"),
                "metadata", J.get(r, "metadata"), "excludeSkipped", J.get(r, "excludeSkipped"));
        JsonArray tasks = new JsonArray();
        List<JsonObject> source = J.arr(r, "tasks").isEmpty() && template != null ? J.objects(J.arr(template, "tasks")) : J.objects(J.arr(r, "tasks"));
        int seq = 1;
        for (JsonObject s : source)
            tasks.add(J.o("id", UUID.randomUUID().toString(), "externalId", J.s(s, "externalId"), "title", J.s(s, "title"), "description", J.s(s, "description"),
                    "sequence", J.get(s, "sequence") != null ? J.i(s, "sequence", seq) : seq, "isComplete", false, "isSkipped", false, "activities", J.a()));
        t.add("tasks", tasks);
        JsonArray users = new JsonArray();
        List<JsonObject> reqUsers = J.arr(r, "users").isEmpty() && template != null ? J.objects(J.arr(template, "users")) : J.objects(J.arr(r, "users"));
        for (JsonObject u : reqUsers) {
            String uid = J.s(u, "userId") != null ? J.s(u, "userId") : J.s(J.obj(u, "user"), "id");
            String ext = J.s(u, "externalId") != null ? J.s(u, "externalId") : J.s(J.obj(u, "user"), "externalId");
            JsonObject acc = uid != null ? st.find("accounts", uid) : ext != null && ext.startsWith("acct-") ? st.find("accounts", ext.substring(5)) : null;
            if (acc == null) throw new Call.Http(400, "ValidationError", "Every user needs a known userId or externalId");
            users.add(J.o("user", person(acc, false), "isActivator", J.b(u, "isActivator"), "isAssignee", J.b(u, "isAssignee"),
                    "isManager", J.b(u, "isManager"), "isWatcher", J.b(u, "isWatcher")));
        }
        t.add("users", users);
        st.t("tasklists").add(t);
        return t;
    }

    // ---- chat (shares the in-process chat engine of the SDK stand-in) ----

    private boolean chat(Call c) throws Exception {
        if (c.is("POST", "api/v2/chat/sendbird/authenticate")) {
            JsonObject me = c.user();
            c.ok(J.o("accessToken", ChatEngine.issueToken(J.s(me, "id"), J.s(me, "firstName") + " " + J.s(me, "lastName"), null)));
        } else if (c.is("GET", "api/v2/chat/sendbird/channels/getFilteredChannels")) {
            JsonObject me = c.user();
            String event = c.q("eventId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject ch : ChatEngine.allChannelsJson(J.s(me, "id"))) {
                Map<String, String> meta = ChatEngine.metaData(J.s(ch, "channel_url"));
                if (event == null || meta != null && event.equals(meta.get("eventId"))) all.add(ch);
            }
            int from = c.q("token") == null ? 0 : Integer.parseInt(c.q("token")), limit = c.qi("limit", 25);
            List<JsonObject> page = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + limit));
            // like the chat service, an empty token ends the pages
            c.ok(J.single(J.o("channels", new ArrayList<>(page), "next", from + limit < all.size() ? String.valueOf(from + limit) : "")));
        } else if (c.is("POST", "api/v2/chat/sendbird/channels/createIncidentChannel") || c.is("POST", "api/v2/chat/sendbird/channels")) {
            JsonObject me = c.user(), b = c.obj();
            for (String id : J.strings(b, "participantUserIds")) chatUser(st.find("accounts", id));
            for (String id : J.strings(b, "operatorUserIds")) chatUser(st.find("accounts", id));
            JsonObject ch = ChatEngine.createChannel(J.s(me, "id"), J.s(b, "title"), J.strings(b, "participantUserIds"), J.strings(b, "operatorUserIds"),
                    J.s(me, "tenantId"), null, false);
            if (J.s(b, "eventId") != null) ChatEngine.updateMetaData(J.s(ch, "channel_url"), Map.of("eventId", J.s(b, "eventId")));
            c.ok(J.single(ChatEngine.channelJson(J.s(ch, "channel_url"), J.s(me, "id"))));
        } else if (c.is("PUT", "api/v2/chat/sendbird/channels/{url}")) {
            c.user();
            if (ChatEngine.updateChannel(c.p.get("url"), null, J.b(c.obj(), "isSuper"), null) == null) throw new Call.Http(404, "NotFound", "No channel");
            c.noContent();
        } else if (c.is("PUT", "api/v2/chat/sendbird/channels/{url}/leave")) {
            c.user();
            if (!ChatEngine.removeMembers(c.p.get("url"), J.strings(c.obj(), "userIds"))) throw new Call.Http(404, "NotFound", "No channel");
            c.noContent();
        } else if (c.is("DELETE", "api/v2/chat/sendbird/channels/{url}")) {
            c.user();
            if (!ChatEngine.deleteChannel(c.p.get("url"))) throw new Call.Http(404, "NotFound", "No channel");
            c.noContent();
        } else return false;
        return true;
    }

    private static void chatUser(JsonObject acc) {
        if (acc != null) ChatEngine.upsertUser(J.s(acc, "id"), J.s(acc, "firstName") + " " + J.s(acc, "lastName"), null, null);
    }

    // ---- settings, templates, incidents v1, jobs, meta, questionnaires, social, devices, feedback, files ----

    private boolean misc(Call c) throws Exception {
        if (c.is("GET", "api/v2/settings/brands")) {
            c.user();
            List<JsonObject> items = new ArrayList<>(st.t("brands"));
            J.sort(items, "-isDefault,brandName");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2/settings/theme")) {
            JsonObject brand = st.need("brands", J.s(c.user(), "brandId"));
            c.ok(J.single(J.o("theme", "Default", "brandName", J.s(brand, "brandName"), "primaryColor", J.s(brand, "primaryColor"),
                    "primaryTextColor", J.s(brand, "primaryTextColor"), "secondaryColor", J.s(brand, "secondaryColor"), "logoUri", J.s(brand, "logoUrl"),
                    "isRedSendAlert", J.b(brand, "isRedSendAlert"), "isDefault", J.b(brand, "isDefault"),
                    "publicSupport", J.get(brand, "publicSupport"), "internalSupport", J.get(brand, "internalSupport"))));
        } else if (c.is("GET", "api/v3/alerts/templates")) {
            c.user();
            List<String> ids = c.qs("ids"), names = c.qs("names"), actions = c.qs("actions");
            Boolean pinned = c.qb("isPinned");
            List<JsonObject> items = st.where("templates", t -> (ids.isEmpty() || ids.contains(J.s(t, "id"))) && (names.isEmpty() || names.contains(J.s(t, "name")))
                    && (pinned == null || pinned == J.b(t, "pinned")) && (actions.isEmpty() || actions.contains(J.s(t, "action")))
                    && (c.q("alertType") == null || c.q("alertType").equalsIgnoreCase(J.s(t, "alertType")))
                    && (c.q("brandId") == null || c.q("brandId").equals(J.s(J.obj(t, "alertSettings"), "brandId"))));
            J.sort(items, "name");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v3/alerts/templates/folders")) {
            c.user();
            List<String> forms = c.qs("formTypes");
            JsonArray out = new JsonArray();
            for (JsonObject f : st.t("templateFolders")) out.add(folder(f, forms));
            c.ok(J.o("items", out));
        } else if (c.is("GET", "api/v3/alerts/templates/{id}")) {
            c.user();
            c.ok(J.single(st.need("templates", c.p.get("id"))));
        } else if (c.is("GET", "api/v2/incidents")) {
            c.user();
            String type = c.q("type"), priority = c.q("priority");
            List<JsonObject> items = st.where("incidents", i -> (type == null || type.equalsIgnoreCase(J.s(i, "type"))) && (priority == null || priority.equalsIgnoreCase(J.s(i, "priority"))));
            J.sort(items, "name");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2/incidents/{id}")) {
            c.user();
            c.ok(J.single(st.need("incidents", c.p.get("id"))));
        } else if (c.is("POST", "api/v4/{tenant}/jobs/create")) {
            tenant(c);
            JsonObject job = J.o("id", UUID.randomUUID().toString(), "type", c.q("type"), "state", "Queued", "timestamp", J.now(),
                    "metadata", J.o("attributes", J.o(), "statistics", J.o()), "stages", J.a(J.o("id", UUID.randomUUID().toString(), "name", "Queued", "timestamp", J.now())));
            st.t("jobs").add(job);
            c.ok(J.single(jobStatus(job)));
        } else if (c.is("GET", "api/v4/{tenant}/jobs")) {
            tenant(c);
            List<String> ids = c.qs("ids");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject j : st.where("jobs", j -> ids.isEmpty() || ids.contains(J.s(j, "id")))) items.add(jobStatus(j));
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v4/{tenant}/jobs/{id}/stages")) {
            tenant(c);
            List<JsonObject> items = J.objects(J.arr(st.need("jobs", c.p.get("id")), "stages"));
            J.sort(items, c.q("sort") != null ? c.q("sort") : "-timestamp");
            c.ok(J.paged(items, c.qi("page", 1), c.qi("pageSize", 100)));
        } else if (c.is("POST", "api/v2/meta/services")) {
            JsonObject me = c.user();
            JsonArray out = new JsonArray();
            for (String s : J.strings(c.obj(), "services"))
                if (s.equalsIgnoreCase("Translate")) {
                    String key = "key-" + J.s(me, "tenantId");
                    if (st.find("apiKeys", key) == null) st.t("apiKeys").add(J.o("id", key, "tenantId", J.s(me, "tenantId")));
                    long now = System.currentTimeMillis() / 1000;
                    out.add(J.o("name", "Translate", "uri", c.origin() + "/", "apiKey", key, "token", st.sign(J.o("iss", c.origin(), "aud", "translate",
                            "sub", J.s(me, "id"), "tenant", J.s(me, "tenantId"), "iat", now, "exp", now + J.i(st.find("config", "auth"), "accessTokenSeconds", 3600)))));
                }
            c.ok(J.o("services", out));
        } else if (c.is("GET", "api/v2/questionnaires")) {
            c.user();
            c.ok(J.paged(st.t("questionnaires"), c.qi("page", 1), c.qi("pageSize", 25)));
        } else if (c.is("GET", "api/v2/questionnaires/{id}")) {
            c.user();
            c.ok(J.single(st.need("questionnaires", c.p.get("id"))));
        } else if (c.is("GET", "api/SocialMediaAccounts")) {
            c.user();
            String type = c.q("AccountType") != null ? c.q("AccountType") : c.q("FilterByType");
            boolean active = !Boolean.FALSE.equals(c.qb("IncludeActive")), inactive = Boolean.TRUE.equals(c.qb("IncludeInactive"));
            JsonArray out = new JsonArray();
            for (JsonObject a : st.t("socialAccounts"))
                if ((type == null || type.equalsIgnoreCase(J.s(a, "socialMediaAccountType"))) && (J.b(a, "isAccessTokenValid") ? active : inactive)) out.add(a);
            c.ok(out);
        } else if (c.is("POST", "api/SocialMedia/Nextdoor/Groups")) {
            c.user();
            JsonObject b = c.obj();
            List<String> names = J.strings(b, "searchGroupNames");
            List<JsonObject> items = st.where("nextdoorGroups", g -> String.valueOf(J.s(b, "accountId")).equals(J.s(g, "accountId"))
                    && (names.isEmpty() || names.stream().anyMatch(n -> contains(J.s(g, "name"), n))));
            c.ok(J.paged(items, J.i(b, "page", 1), J.i(b, "pageSize", 25)));
        } else if (c.is("POST", "api/devices/register")) {
            JsonObject me = c.user(), b = c.obj();
            if (J.s(b, "DeviceToken") == null || J.s(b, "DeviceUId") == null) throw new Call.Http(400, "ValidationError", "DeviceToken and DeviceUId are required");
            st.t("devices").removeIf(d -> J.s(b, "DeviceUId").equals(J.s(d, "DeviceUId")));
            JsonObject d = J.o("Id", st.nextId(), "CredentialsId", J.i(me, "id", 0), "DeviceToken", J.s(b, "DeviceToken"), "DeviceType", J.s(b, "DeviceType"),
                    "DeviceMode", J.s(b, "DeviceMode"), "DeviceUId", J.s(b, "DeviceUId"), "AppId", J.s(b, "AppId"), "DeviceName", J.s(b, "DeviceName"),
                    "SupportsSendBirdNotifications", J.get(b, "SupportsSendBirdNotifications"));
            st.t("devices").add(d);
            c.ok(d);
        } else if (c.is("POST", "api/devices/unregister")) {
            c.user();
            JsonObject b = c.obj();
            String uid = J.s(b, "DeviceUId") != null ? J.s(b, "DeviceUId") : J.s(b, "deviceUId");
            if (!st.t("devices").removeIf(d -> String.valueOf(uid).equals(J.s(d, "DeviceUId")))) throw new Call.Http(404, "NotFound", "Unknown device");
            c.noContent();
        } else if (c.is("POST", "api/TestNotification")) {
            c.user();
            JsonObject b = c.obj();
            String token = J.s(b, "DeviceToken");
            if (st.where("devices", d -> String.valueOf(token).equals(J.s(d, "DeviceToken"))).isEmpty()) {
                c.json(404, J.o("StatusCode", "NotFound"));
                return true;
            }
            int id = st.nextId();
            st.t("pushes").add(J.o("id", id, "token", token, "title", "Test notification", "data", J.o("type", "TestNotification", "id", id,
                    "title", "Test notification", "message", "A test notification to your " + J.s(b, "DeviceType") + " device")));
            c.ok(J.o("StatusCode", "OK"));
        } else if (c.is("POST", "api/MobileFeedback")) {
            JsonObject me = c.user(), b = c.obj();
            if (J.s(b, "feedbackText") == null && J.obj(b, "extras") == null) throw new Call.Http(400, "ValidationError", "feedbackText is required");
            b.addProperty("id", st.nextId());
            b.addProperty("accountId", J.s(me, "id"));
            st.t("feedback").add(b);
            c.ok(J.o("feedbackStatus", "Ok"));
        } else if (c.is("GET", "api/Files")) {
            JsonObject me = c.user();
            String filter = c.q("Filter");
            List<JsonObject> files = new ArrayList<>();
            for (JsonObject f : st.where("files", f -> J.s(me, "tenantId").equals(J.s(f, "TenantId")) && !J.b(f, "IsPrivate")
                    && (filter == null || filter.equalsIgnoreCase("image") && J.b(f, "IsImage") || filter.equalsIgnoreCase("audio") && J.b(f, "IsAudio")))) {
                // the service answers each file's full public address
                JsonObject o = J.copy(f);
                o.addProperty("PublicUrl", c.origin() + J.s(f, "PublicUrl"));
                files.add(o);
            }
            c.ok(J.el(files));
        } else if (c.is("POST", "api/Files")) {
            JsonObject me = c.user();
            Call.Part part = c.parts().stream().filter(x -> x.data != null).findFirst().orElseThrow(() -> new Call.Http(400, "ValidationError", "No file part"));
            String name = c.q("FileName") != null ? c.q("FileName") : part.filename;
            c.ok(storeFile(me, name, c.q("ContentType") != null ? c.q("ContentType") : part.contentType, part.data, false));
        } else if (c.is("GET", "api/Files/{id}/content")) {
            JsonObject f = st.need("files", c.p.get("id"));
            c.send(200, J.s(f, "ContentType"), Base64.getDecoder().decode(J.s(f, "bytes")));
        } else return false;
        return true;
    }

    private JsonObject folder(JsonObject f, List<String> forms) {
        JsonArray templates = new JsonArray(), folders = new JsonArray();
        for (String id : J.strings(f, "templateIds")) {
            JsonObject t = st.find("templates", id);
            if (t != null && (forms.isEmpty() || forms.contains(String.valueOf(J.s(t, "formType"))) || J.s(t, "formType") == null)) templates.add(t);
        }
        for (JsonObject sub : J.objects(J.arr(f, "folders"))) folders.add(folder(sub, forms));
        return J.o("name", J.s(f, "name"), "folders", folders, "templates", templates);
    }

    private static JsonObject jobStatus(JsonObject job) {
        JsonObject s = J.copy(job);
        s.remove("stages");
        return s;
    }

    private static void tenant(Call c) {
        if (!c.p.get("tenant").equals(J.s(c.user(), "tenantId"))) throw new Call.Http(403, "Forbidden", "Not your tenant");
    }

    JsonObject storeFile(JsonObject owner, String name, String type, byte[] data, boolean isPrivate) {
        String t = type == null ? "application/octet-stream" : type;
        int id = st.nextId();
        JsonObject f = J.o("Id", id, "id", String.valueOf(id), "FileName", name, "ContentType", t, "DateCreated", J.now(),
                "Extension", name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "", "FileSize", data.length, "Length", data.length,
                "IsImage", t.startsWith("image/"), "IsAudio", t.startsWith("audio/"), "IsPrivate", isPrivate, "Path", "/" + name,
                "PublicUrl", "/api/Files/" + id + "/content", "TenantId", J.s(owner, "tenantId"), "bytes", Base64.getEncoder().encodeToString(data));
        st.t("files").add(f);
        return f;
    }

    // ---- theme and CMS bundles, public pages, short links (outside /api) ----

    private boolean bundlesAndPages(Call c) throws Exception {
        if (c.is("GET", "bundles/theme.zip")) c.send(200, "application/zip", themeZip());
        else if (c.is("GET", "bundles/cms.zip")) c.send(200, "application/zip", cmsZip());
        else if (c.is("GET", "public/{id}")) {
            JsonObject pc = st.need("publicContent", c.p.get("id"));
            c.text(200, "text/html", "<html><head><title>" + J.s(pc, "title") + "</title></head><body><h1>" + J.s(pc, "title") + "</h1>" + J.s(pc, "body") + "</body></html>");
        } else if (c.is("GET", "s/{code}")) c.redirect(J.s(st.need("shortUrls", c.p.get("code")), "originalUrl"));
        else return false;
        return true;
    }

    byte[] themeZip() throws Exception {
        JsonObject theme = st.t("bundleTheme").get(0);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("bundle/settings.json", J.obj(theme, "settings").toString().getBytes(StandardCharsets.UTF_8));
        BufferedImage logo = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = logo.createGraphics();
        g.setColor(Color.decode(J.s(J.obj(theme, "settings"), "backgroundColor")));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(logo, "png", png);
        files.put("bundle/images/" + J.s(J.obj(theme, "settings"), "appLogoFile"), png.toByteArray());
        guide(files, "bundle/PocketGuide/en/", J.arr(theme, "pocketGuide"));
        return zip(files);
    }

    /** Writes the pocket guide nodes under dir (a node with pages is a folder) and the folder's webpages.json listing them. */
    private static void guide(Map<String, byte[]> files, String dir, JsonArray nodes) {
        JsonArray pages = new JsonArray();
        for (JsonObject n : J.objects(nodes)) {
            if (n.has("pages")) guide(files, dir + J.s(n, "path") + "/", J.arr(n, "pages"));
            else files.put(dir + J.s(n, "path"), J.s(n, "html").getBytes(StandardCharsets.UTF_8));
            pages.add(J.o("path", J.s(n, "path"), "title", J.s(n, "title")));
        }
        files.put(dir + "webpages.json", J.o("pages", pages).toString().getBytes(StandardCharsets.UTF_8));
    }

    byte[] cmsZip() throws Exception {
        JsonObject cms = st.t("cms").get(0);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("bcp/en/menu.bcp.json", J.arr(cms, "menu").toString().getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, JsonElement> e : J.obj(cms, "pages").entrySet())
            files.put("bcp/en/" + e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        return zip(files);
    }

    private static byte[] zip(Map<String, byte[]> files) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                ZipEntry entry = new ZipEntry(e.getKey());
                entry.setTime(0);
                z.putNextEntry(entry);
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static String version(byte[] bytes) throws Exception {
        byte[] d = java.security.MessageDigest.getInstance("SHA-1").digest(bytes);
        return String.format("%02x%02x%02x%02x", d[0], d[1], d[2], d[3]);
    }
}
