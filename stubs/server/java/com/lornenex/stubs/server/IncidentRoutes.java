// Stand-in for the incidents service (boxwood, https://<incidents>/api/v1/...): events, their activities, incident types, user permissions.
package com.lornenex.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sendbird.android.internal.stub.ChatEngine;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class IncidentRoutes implements StandInServer.Routes {
    private final State st;

    IncidentRoutes(StandInServer server) {
        st = server.state;
    }

    @Override
    public boolean route(Call c) throws Exception {
        if (c.is("GET", "api/v1/events")) {
            c.user();
            String search = c.q("search"), cls = c.q("classification");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : st.t("events")) {
                if (J.b(e, "isArchived")) continue;
                String text = J.s(e, "name") + " " + J.s(J.obj(e, "incidentType"), "name") + " " + J.s(J.obj(e, "incidentCategory"), "name");
                if (AdminRoutes.contains(text, search) && (cls == null || cls.equalsIgnoreCase(J.s(J.obj(e, "incidentType"), "classification")))
                        && (c.q("categoryId") == null || c.q("categoryId").equals(J.s(J.obj(e, "incidentCategory"), "id")))
                        && (c.q("incidentTypeId") == null || c.q("incidentTypeId").equals(J.s(J.obj(e, "incidentType"), "id")))
                        && (c.q("facilityId") == null || J.objects(J.arr(e, "facilities")).stream().anyMatch(f -> c.q("facilityId").equals(J.s(f, "id")))))
                    items.add(summary(e));
            }
            J.sort(items, c.q("sort") != null ? c.q("sort") : "-dateCreated.timestamp");
            page(c, "incidentEvents", items);
        } else if (c.is("GET", "api/v1/events/{id}")) {
            c.user();
            JsonObject e = J.copy(st.need("events", c.p.get("id")));
            e.add("created", J.o("dateTimeUtc", J.s(e, "created")));
            c.ok(e);
        } else if (c.is("GET", "api/v1/events/{id}/activities")) {
            JsonObject me = c.user(), e = st.need("events", c.p.get("id"));
            String id = J.s(e, "id"), kind = c.q("kind");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : J.objects(J.arr(e, "activities"))) items.add(activity(id, J.s(a, "id"), "None", null, J.s(a, "title"), J.s(a, "description"), J.s(a, "user"), J.s(a, "timestamp")));
            for (JsonObject a : st.t("alerts")) {
                JsonObject m = J.obj(a, "message");
                if (id.equals(J.s(J.obj(m, "incidentEvent"), "id")) || id.equals(J.s(m, "incidentId")))
                    items.add(activity(id, "alert-" + J.s(a, "id"), "Poll".equals(J.s(a, "alertType")) ? "Poll" : "Alert", J.s(a, "id"),
                            J.s(J.obj(m, "basic"), "subject"), J.s(J.obj(m, "basic"), "message"), J.s(J.obj(a, "sender"), "displayName"), J.s(a, "timeSent")));
            }
            for (JsonObject t : st.t("tasklists"))
                if (id.equals(J.s(J.obj(t, "incidentEvent"), "id")))
                    items.add(activity(id, "tasklist-" + J.s(t, "id"), "Tasklist", J.s(t, "id"), J.s(t, "title"), J.s(t, "description"),
                            J.s(J.obj(J.obj(t, "createdBy"), "name"), "givenName") + " " + J.s(J.obj(J.obj(t, "createdBy"), "name"), "familyName"), J.s(t, "createdOn")));
            for (JsonObject ch : ChatEngine.allChannelsJson(J.s(me, "id"))) {
                Map<String, String> meta = ChatEngine.metaData(J.s(ch, "channel_url"));
                if (meta != null && id.equals(meta.get("eventId")))
                    items.add(activity(id, "chat-" + J.s(ch, "channel_url"), "Chat", J.s(ch, "channel_url"), J.s(ch, "name"), null, null,
                            J.iso(ch.get("created_at").getAsLong())));
            }
            items.removeIf(a -> kind != null && !kind.equalsIgnoreCase(J.s(a, "kind")));
            J.sort(items, "-timestamp");
            page(c, "items", items);
        } else if (c.is("GET", "api/v1/incidentTypes")) {
            c.user();
            c.ok(J.el(st.t("incidentTypes")));
        } else if (c.is("GET", "api/v1/userPermissions")) {
            List<String> granted = J.strings(c.user(), "incidentActions");
            JsonArray actions = new JsonArray();
            for (String a : List.of("View", "Create", "Edit")) actions.add(J.o("name", a, "selected", granted.contains(a)));
            c.ok(J.a(J.o("resource", "LorneNex.Boxwood.Event", "actions", actions)));
        } else return false;
        return true;
    }

    private static JsonObject summary(JsonObject e) {
        JsonArray facilities = new JsonArray();
        for (JsonObject f : J.objects(J.arr(e, "facilities"))) facilities.add(J.o("id", J.s(f, "id"), "name", J.s(f, "name"), "location", J.get(f, "location")));
        return J.o("id", J.s(e, "id"), "name", J.s(e, "name"), "incidentCategory", J.get(e, "incidentCategory"), "incidentType", J.get(e, "incidentType"),
                "reporter", J.s(e, "reporter"), "dateCreated", J.o("timestamp", J.s(e, "created")), "facilities", facilities,
                "customLocation", J.get(e, "customLocation"), "severityLevel", J.get(e, "severityLevel"),
                "incidentEventStatusSummary", J.get(e, "incidentEventStatusSummary"), "isArchived", J.b(e, "isArchived"), "priority", J.get(e, "priority"));
    }

    private static JsonObject activity(String eventId, String id, String kind, String relatedId, String title, String description, String user, String time) {
        return J.o("id", id, "eventId", eventId, "kind", kind, "relatedId", relatedId, "title", title, "subtitle", user, "description", description,
                "user", user, "timestamp", time);
    }

    private static void page(Call c, String key, List<JsonObject> items) throws Exception {
        int page = Math.max(1, c.qi("page", 1)), size = Math.max(1, c.qi("pageSize", 25));
        c.ok(J.o(key, new ArrayList<>(J.slice(items, page, size)), "totalItemCount", items.size(), "pageCount", (items.size() + size - 1) / size,
                "page", page, "pageSize", size));
    }
}
