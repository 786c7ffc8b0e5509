// Stand-in for the content service (walnut, https://<content>/api/v1/...): bucket manifest with checksums, nodes, file infos, file downloads, translation jobs.
package com.lornenex.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

final class ContentRoutes implements StandInServer.Routes {
    private final State st;

    ContentRoutes(StandInServer server) {
        st = server.state;
    }

    @Override
    public boolean route(Call c) throws Exception {
        if (!c.path.toLowerCase().startsWith("api/v1/content/") && !c.path.toLowerCase().startsWith("api/v1/jobs/")) return false;
        JsonObject me = c.user();
        String version = c.q("version") == null ? "pub" : c.q("version");
        if (!c.path.startsWith("api/v1/jobs/") && !version.equals("pub")) throw new Call.Http(404, "NotFound", "No content version " + version);
        if (c.is("GET", "api/v1/content/buckets")) {
            JsonArray data = new JsonArray();
            for (JsonObject b : buckets(me)) data.add(manifest(b, version));
            String jobId = null;
            if (c.q("delay") != null) {
                jobId = UUID.randomUUID().toString();
                st.t("translationJobs").add(J.o("id", jobId, "started", System.currentTimeMillis(), "seconds", c.qi("delay", 0)));
            }
            c.ok(J.o("data", data, "jobId", jobId));
        } else if (c.is("GET", "api/v1/content/buckets/roots")) {
            JsonArray data = new JsonArray();
            for (JsonObject b : buckets(me)) data.add(st.need("contentNodes", J.s(b, "rootNodeId")));
            c.ok(J.data(data));
        } else if (c.is("GET", "api/v1/content/buckets/{b}/nodes")) {
            c.ok(J.data(J.el(st.where("contentNodes", n -> bucket(me, c.p.get("b")) != null && c.p.get("b").equals(J.s(n, "contentBucketId"))))));
        } else if (c.is("GET", "api/v1/content/buckets/{b}/nodes/{id}") || c.is("GET", "api/v1/content/nodes/{id}")) {
            c.ok(J.data(owned(me, "contentNodes", c.p.get("id"), c.p.get("b"))));
        } else if (c.is("GET", "api/v1/content/buckets/{b}/fileinfos")) {
            c.ok(J.data(J.el(st.where("contentFiles", f -> bucket(me, c.p.get("b")) != null && c.p.get("b").equals(J.s(f, "contentBucketId")))
                    .stream().map(f -> info(c, f)).toList())));
        } else if (c.is("GET", "api/v1/content/buckets/{b}/fileinfos/{id}") || c.is("GET", "api/v1/content/fileinfos/{id}")) {
            c.ok(J.data(info(c, owned(me, "contentFiles", c.p.get("id"), c.p.get("b")))));
        } else if (c.is("GET", "api/v1/content/buckets/{b}/files/{id}") || c.is("GET", "api/v1/content/files/{id}")) {
            JsonObject f = owned(me, "contentFiles", c.p.get("id"), c.p.get("b"));
            c.send(200, J.s(f, "mimeType"), bytes(f));
        } else if (c.is("GET", "api/v1/jobs/{id}")) {
            JsonObject job = st.need("translationJobs", c.p.get("id"));
            long seconds = J.i(job, "seconds", 0), elapsed = System.currentTimeMillis() - job.get("started").getAsLong();
            c.ok(J.o("id", J.s(job, "id"), "percentComplete", seconds <= 0 ? 100.0 : Math.min(100.0, elapsed / 10.0 / seconds)));
        } else return false;
        return true;
    }

    private List<JsonObject> buckets(JsonObject me) {
        return st.where("contentBuckets", b -> J.s(me, "tenantId").equals(J.s(b, "tenantId")));
    }

    private JsonObject bucket(JsonObject me, String id) {
        return buckets(me).stream().filter(b -> J.s(b, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject owned(JsonObject me, String table, String id, String bucketId) {
        JsonObject row = st.need(table, id);
        if (bucket(me, J.s(row, "contentBucketId")) == null || bucketId != null && !bucketId.equals(J.s(row, "contentBucketId")))
            throw new Call.Http(404, "NotFound", table + " " + id + " not found");
        return row;
    }

    /** The bucket with versionTable[version] = {fileChecksumTable, languageTable{lang: {nodeChecksumTable}}, totalFiles} computed from its nodes and files. */
    private JsonObject manifest(JsonObject b, String version) throws Exception {
        JsonObject files = new JsonObject(), langs = new JsonObject();
        for (JsonObject f : st.where("contentFiles", f -> J.s(b, "id").equals(J.s(f, "contentBucketId")))) files.addProperty(J.s(f, "id"), sha1(bytes(f)));
        for (JsonObject n : st.where("contentNodes", n -> J.s(b, "id").equals(J.s(n, "contentBucketId"))))
            J.objOf(J.objOf(langs, J.s(n, "languageId") == null ? "en" : J.s(n, "languageId")), "nodeChecksumTable")
                    .addProperty(J.s(n, "id"), sha1(n.toString().getBytes(StandardCharsets.UTF_8)));
        JsonObject out = J.copy(b);
        out.add("versionTable", J.o(version, J.o("fileChecksumTable", files, "languageTable", langs, "totalFiles", files.size())));
        return out;
    }

    private static JsonObject info(Call c, JsonObject f) {
        JsonObject i = J.o("id", J.s(f, "id"), "contentBucketId", J.s(f, "contentBucketId"), "filename", J.s(f, "filename"), "mimeType", J.s(f, "mimeType"),
                "fileSize", bytes(f).length, "accessRecipeIdList", J.a(), "metadata", J.obj(f, "metadata"));
        i.addProperty("uri", c.origin() + "/api/v1/content/buckets/" + J.s(f, "contentBucketId") + "/files/" + J.s(f, "id"));
        return i;
    }

    private static byte[] bytes(JsonObject f) {
        return J.s(f, "base64") != null ? Base64.getDecoder().decode(J.s(f, "base64")) : String.valueOf(J.s(f, "text")).getBytes(StandardCharsets.UTF_8);
    }

    private static String sha1(byte[] b) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(b));
    }
}
