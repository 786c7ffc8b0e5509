// Stand-in for the directory service (handweave, https://<handweave>/api/v1/{appId}/...): users, groups, directories, facilities, saved searches, surveys and responses, with Search evaluation.
package com.lornenex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

final class DirectoryRoutes implements StandInServer.Routes {
    private final State st;

    DirectoryRoutes(StandInServer server) {
        st = server.state;
    }

    @Override
    public boolean route(Call c) throws Exception {
        if (c.segs.length < 4 || !c.path.toLowerCase().startsWith("api/v1/")) return false;
        String table = switch (c.segs[3].toLowerCase()) {
            case "users" -> "hwUsers";
            case "groups" -> "hwGroups";
            case "directories" -> "directories";
            case "facilities" -> "facilities";
            case "searches" -> "searches";
            case "surveys" -> "surveys";
            default -> null;
        };
        if (table == null) return false;
        JsonObject me = c.user();
        if (!c.segs[2].equals(J.s(me, "tenantId"))) throw new Call.Http(403, "Forbidden", "appId " + c.segs[2] + " is not your tenant");
        if (c.is("GET", "api/v1/{app}/users/search/{id}")) {
            page(c, searchUsers(st, st.need("searches", c.p.get("id"))));
        } else if (c.is("POST", "api/v1/{app}/surveys/{sid}/responses/search")) {
            st.need("surveys", c.p.get("sid"));
            page(c, search(st.where("surveyResponses", r -> c.p.get("sid").equals(J.s(r, "surveyId"))), body(c)));
        } else if (c.is("POST", "api/v1/{app}/{kind}/search")) {
            page(c, search(rows(table, me), body(c)));
        } else if (c.is("GET", "api/v1/{app}/surveys/{sid}/responses/{id}")) {
            JsonObject r = st.need("surveyResponses", c.p.get("id"));
            if (!c.p.get("sid").equals(J.s(r, "surveyId"))) throw new Call.Http(404, "NotFound", "No such response in this survey");
            c.ok(r);
        } else if (c.is("POST", "api/v1/{app}/surveys/{sid}/responses")) {
            JsonObject survey = open(c.p.get("sid")), r = c.obj();
            r.addProperty("id", UUID.randomUUID().toString());
            r.addProperty("surveyId", J.s(survey, "id"));
            r.addProperty("tenantId", J.s(me, "tenantId"));
            if (J.s(r, "name") == null) r.addProperty("name", J.s(survey, "name") + " - " + J.s(me, "firstName") + " " + J.s(me, "lastName"));
            r.addProperty("dateCreated", J.now());
            r.add("changeSummary", J.o("dateCreated", J.o("userContext", J.o("userId", J.s(me, "id"), "tenantId", J.s(me, "tenantId")), "date", J.now())));
            st.t("surveyResponses").add(r);
            c.ok(r);
        } else if (c.is("PUT", "api/v1/{app}/surveys/{sid}/responses/{id}")) {
            open(c.p.get("sid"));
            JsonObject r = st.need("surveyResponses", c.p.get("id")), b = c.obj();
            for (String k : List.of("name", "json", "attributes")) if (b.has(k)) r.add(k, b.get(k));
            r.addProperty("lastModified", J.now());
            c.noContent();
        } else if (c.is("GET", "api/v1/{app}/{kind}/{id}")) {
            JsonObject row = st.need(table, c.p.get("id"));
            if (!J.s(me, "tenantId").equals(J.s(row, "tenantId"))) throw new Call.Http(404, "NotFound", table + " " + c.p.get("id") + " not found");
            c.ok(row);
        } else if (c.is("GET", "api/v1/{app}/{kind}")) {
            List<String> ids = c.qs("ids");
            List<JsonObject> items = new ArrayList<>();
            String q = c.q("query") != null ? c.q("query") : c.q("search") != null ? "*" + c.q("search") + "*" : null;
            List<String> fields = c.qs("queryFields").isEmpty() ? List.of("name") : c.qs("queryFields");
            JsonObject f = J.o("fields", fields, "value", q, "filterType", "QueryString");
            for (JsonObject r : rows(table, me)) if ((ids.isEmpty() || ids.contains(J.s(r, "id"))) && (q == null || filter(r, f))) items.add(r);
            String sort = c.q("sort");
            if (sort != null) J.sort(items, ("desc".equalsIgnoreCase(c.q("sortOrder")) ? "-" : "") + sort);
            page(c, items);
        } else return false;
        return true;
    }

    private List<JsonObject> rows(String table, JsonObject me) {
        return st.where(table, r -> J.s(me, "tenantId").equals(J.s(r, "tenantId")));
    }

    private JsonObject open(String surveyId) {
        JsonObject s = st.need("surveys", surveyId);
        if (J.b(s, "isClosed")) throw new Call.Http(400, "ValidationError", "The survey is closed");
        return s;
    }

    private static JsonObject body(Call c) {
        return c.body.length == 0 ? new JsonObject() : c.obj();
    }

    private static void page(Call c, List<JsonObject> items) throws Exception {
        int page = Math.max(1, c.qi("page", 1)), size = Math.max(1, c.qi("pageSize", 25));
        c.ok(J.o("items", new ArrayList<>(J.slice(items, page, size)), "page", page, "pageSize", size, "totalItemCount", items.size()));
    }

    // ---- Search evaluation (shared with the admin stand-in for alert recipients) ----

    /** Rows matching any ComplexSearch (all of its oneOf filters hold and none of its notOneOf filters does), or all rows when there is none; then sorted. */
    static List<JsonObject> search(List<JsonObject> rows, JsonObject search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (matches(r, search)) out.add(r);
        StringBuilder sort = new StringBuilder();
        for (JsonObject s : J.objects(J.arr(search, "sort")))
            sort.append(sort.length() > 0 ? "," : "").append("desc".equalsIgnoreCase(J.s(s, "sortOrder")) ? "-" : "").append(J.s(s, "field"));
        J.sort(out, sort.toString());
        return out;
    }

    static boolean matches(JsonObject row, JsonObject search) {
        List<JsonObject> searches = J.objects(J.arr(search, "searches"));
        return searches.isEmpty() || searches.stream().anyMatch(cs -> J.objects(J.arr(cs, "oneOf")).stream().allMatch(f -> filter(row, f))
                && J.objects(J.arr(cs, "notOneOf")).stream().noneMatch(f -> filter(row, f)));
    }

    static boolean filter(JsonObject row, JsonObject f) {
        List<String> fields = new ArrayList<>();
        if (J.s(f, "field") != null) fields.add(J.s(f, "field"));
        fields.addAll(J.strings(f, "fields"));
        List<String> values = new ArrayList<>();
        if (J.s(f, "value") != null) values.add(J.s(f, "value"));
        values.addAll(J.strings(f, "values"));
        String type = String.valueOf(J.s(f, "filterType")).replace("_", "").toLowerCase();
        List<String> found = new ArrayList<>();
        for (String field : fields) for (JsonElement e : J.at(row, field.replaceAll("\\^.*$", ""))) found.add(J.text(e));
        switch (type) {
            case "term", "terms":
                return found.stream().anyMatch(v -> values.stream().anyMatch(v::equalsIgnoreCase));
            case "ids":
                return values.contains(J.s(row, "id"));
            case "exist", "exists":
                return found.stream().anyMatch(v -> v != null && !v.isEmpty() && !v.equals("[]"));
            case "wildcard":
                return found.stream().anyMatch(v -> values.stream().anyMatch(p -> glob(p).matcher(v).matches()));
            case "querystring":
                for (String term : String.join(" ", values).trim().split("\\s+")) {
                    if (term.isEmpty()) continue;
                    Pattern p = glob(term);
                    if (found.stream().noneMatch(v -> v != null && (p.matcher(v).matches() || List.of(v.split("[\\s,/-]+")).stream().anyMatch(w -> p.matcher(w).matches()))))
                        return false;
                }
                return true;
            default:
                throw new Call.Http(400, "ValidationError", "Unsupported filterType " + J.s(f, "filterType"));
        }
    }

    private static Pattern glob(String p) {
        StringBuilder re = new StringBuilder();
        for (char ch : p.toCharArray()) re.append(ch == '*' ? ".*" : ch == '?' ? "." : Pattern.quote(String.valueOf(ch)));
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    /** Users of a saved search (its filters evaluated over the directory users of its tenant). */
    static List<JsonObject> searchUsers(State st, JsonObject saved) {
        if (saved == null) return new ArrayList<>();
        return search(st.where("hwUsers", u -> J.s(saved, "tenantId").equals(J.s(u, "tenantId"))), saved);
    }

    /** Users named by an alert's DirectorySettings: listed users plus members of listed groups and their subgroups. */
    static List<JsonObject> directoryUsers(State st, JsonObject dir) {
        Set<String> groups = new HashSet<>(J.strings(dir, "groupIds")), users = new HashSet<>(J.strings(dir, "contactIds"));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject g : st.t("hwGroups")) if (groups.contains(J.s(g, "parentId")) && groups.add(J.s(g, "id"))) grew = true;
        }
        return st.where("hwUsers", u -> String.valueOf(J.s(dir, "directoryId")).equals(J.s(u, "directoryId"))
                && (users.contains(J.s(u, "id")) || J.objects(J.arr(u, "membership")).stream().anyMatch(m -> groups.contains(J.s(m, "id")))));
    }
}
