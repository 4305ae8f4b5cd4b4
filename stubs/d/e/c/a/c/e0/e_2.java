// Local stand-in for the Google Drive server: an HttpTransport (the app creates it under this short
// name) that answers the Drive v3 REST calls of the real Drive client from files kept in a folder on
// this machine. No network. Per Drive file, "<id>.json" holds its metadata and "<id>" its content.
// Answers: files.create (metadata only, and resumable upload), files.list (q with name, mimeType,
// "parents in", trashed joined by "and"; oldest first, or newest first for orderBy "createdTime
// desc"), files.get with alt=media and files.delete (with the folder's descendants). Files are
// answered with all their metadata, whatever the fields mask.
package d.e.c.a.c.e0;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class e_2 extends HttpTransport {

    /** The folder that holds the Drive files; tests may point it elsewhere. */
    public static File folder = new File(System.getProperty("java.io.tmpdir"), "local-drive");

    private static final Map<String, Upload> uploads = new HashMap<>();
    private static long lastCreated;
    private static final Pattern TERM = Pattern.compile("\\G\\s*(?:(name|mimeType)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'"
            + "|trashed\\s*=\\s*(true|false)|parents\\s+in\\s+'((?:[^'\\\\]|\\\\.)*)')\\s*(and\\b|$)",
            Pattern.CASE_INSENSITIVE);

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) {
        return new Request(method, url);
    }

    static class Request extends LowLevelHttpRequest {
        final String method;
        final GenericUrl url;
        final Map<String, String> headers = new HashMap<>();

        Request(String method, String url) {
            this.method = method;
            this.url = new GenericUrl(url);
        }

        @Override
        public void addHeader(String name, String value) {
            headers.put(name.toLowerCase(), value);
        }

        @Override
        public LowLevelHttpResponse execute() throws IOException {
            synchronized (e_2.class) {
                folder.mkdirs();
                return answer(method, url, headers, body());
            }
        }

        byte[] body() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (getStreamingContent() != null) {
                getStreamingContent().writeTo(out);
            }
            InputStream in = new ByteArrayInputStream(out.toByteArray());
            return ("gzip".equals(getContentEncoding()) ? new GZIPInputStream(in) : in).readAllBytes();
        }
    }

    static Response answer(String method, GenericUrl url, Map<String, String> headers, byte[] body) throws IOException {
        List<String> path = url.getPathParts();
        String last = path.get(path.size() - 1);
        boolean upload = path.contains("upload");
        if (upload && "PUT".equals(method) && uploads.containsKey(url.getFirst("upload_id"))) {
            return receiveChunk((String) url.getFirst("upload_id"), headers.get("content-range"), body);
        }
        if ("POST".equals(method) && "files".equals(last)) {
            JsonObject meta = body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!upload) {
                return json(200, store(meta, "application/octet-stream", new byte[0]));
            }
            // Every POST to the upload path opens a resumable session here whatever uploadType
            // says; Drive completes media and multipart uploads in that one request.
            String id = UUID.randomUUID().toString();
            String type = headers.get("x-upload-content-type");
            uploads.put(id, new Upload(meta, type == null ? "application/octet-stream" : type));
            GenericUrl session = new GenericUrl(url.build());
            session.set("upload_id", id);
            return new Response(200, null, new byte[0], "Location", session.build());
        }
        if ("GET".equals(method) && "files".equals(last)) {
            return list((String) url.getFirst("q"), (String) url.getFirst("orderBy"));
        }
        JsonObject meta = read(last);
        if (meta == null || !"files".equals(path.get(path.size() - 2))) {
            return error(404, "File not found: " + last + ".");
        }
        if ("DELETE".equals(method)) {
            delete(last);
            return new Response(204, null, new byte[0]);
        }
        // Any other method on a stored id, GET without alt=media or PATCH included, gets the
        // content bytes here; Drive answers those with metadata or an update.
        byte[] data = Files.readAllBytes(new File(folder, last).toPath());
        String range = headers.get("range");
        if (range == null || data.length == 0) {
            return new Response(200, meta.get("mimeType").getAsString(), data);
        }
        String[] bounds = range.substring(range.indexOf('=') + 1).split("-", -1);
        int from = Integer.parseInt(bounds[0].trim());
        int to = bounds[1].isBlank() ? data.length - 1 : (int) Math.min(Long.parseLong(bounds[1].trim()), data.length - 1);
        byte[] part = java.util.Arrays.copyOfRange(data, from, to + 1);
        return new Response(206, meta.get("mimeType").getAsString(), part,
                "Content-Range", "bytes " + from + "-" + to + "/" + data.length);
    }

    /** One PUT of a resumable upload, e.g. "Content-Range: bytes 0-99/100" or "bytes 0-99/*". */
    static Response receiveChunk(String id, String contentRange, byte[] body) throws IOException {
        Upload upload = uploads.get(id);
        upload.data.write(body);
        String total = contentRange == null ? "*" : contentRange.substring(contentRange.indexOf('/') + 1);
        if ("*".equals(total) || Long.parseLong(total) > upload.data.size()) {
            return new Response(308, null, new byte[0], "Range", "bytes=0-" + (upload.data.size() - 1));
        }
        uploads.remove(id);
        return json(200, store(upload.meta, upload.type, upload.data.toByteArray()));
    }

    /** A resumable upload begun but not yet complete. */
    static class Upload {
        final JsonObject meta;
        final String type;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();

        Upload(JsonObject meta, String type) {
            this.meta = meta;
            this.type = type;
        }
    }

    /** Keeps a new Drive file: an id, the root as parent when none is given, the creation time. */
    static JsonObject store(JsonObject meta, String defaultType, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        // Pushed one millisecond past the previous file when needed, so createdTime here can run
        // ahead of the clock but never ties.
        lastCreated = Math.max(System.currentTimeMillis(), lastCreated + 1);
        meta.addProperty("kind", "drive#file");
        // Any id sent in the metadata is overwritten here, while Drive keeps an id taken from
        // generateIds.
        meta.addProperty("id", id);
        if (!meta.has("mimeType")) {
            meta.addProperty("mimeType", defaultType);
        }
        if (!meta.has("parents") || meta.getAsJsonArray("parents").size() == 0) {
            JsonArray root = new JsonArray();
            root.add("root");
            meta.add("parents", root);
        }
        meta.addProperty("trashed", false);
        // Always with milliseconds, as Drive gives it, so that the times sort as text.
        meta.addProperty("createdTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(lastCreated)));
        Files.write(new File(folder, id).toPath(), content);
        Files.write(new File(folder, id + ".json").toPath(), meta.toString().getBytes(StandardCharsets.UTF_8));
        return meta;
    }

    static JsonObject read(String id) throws IOException {
        File file = new File(folder, id + ".json");
        return id.contains(File.separator) || !file.isFile() ? null
                : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static List<JsonObject> all() throws IOException {
        List<JsonObject> files = new ArrayList<>();
        File[] names = folder.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : names == null ? new File[0] : names) {
            files.add(read(file.getName().substring(0, file.getName().length() - 5)));
        }
        return files;
    }

    /** Deletes the file and, for a folder, everything under it, as Drive does. */
    static void delete(String id) throws IOException {
        for (JsonObject child : all()) {
            if (child.getAsJsonArray("parents").contains(new JsonPrimitive(id))) {
                delete(child.get("id").getAsString());
            }
        }
        new File(folder, id).delete();
        new File(folder, id + ".json").delete();
    }

    static Response list(String q, String orderBy) throws IOException {
        Predicate<JsonObject> filter = file -> true;
        Matcher m = TERM.matcher(q == null ? "" : q.trim());
        int end = 0;
        while (end < (q == null ? 0 : q.trim().length()) && m.find() && m.start() == end) {
            end = m.end();
            if (m.group(1) != null) {
                String key = m.group(1).equalsIgnoreCase("name") ? "name" : "mimeType";
                String value = m.group(2).replaceAll("\\\\(.)", "$1");
                filter = filter.and(file -> file.has(key) && file.get(key).getAsString().equals(value));
            } else if (m.group(3) != null) {
                boolean trashed = Boolean.parseBoolean(m.group(3).toLowerCase());
                filter = filter.and(file -> file.get("trashed").getAsBoolean() == trashed);
            } else {
                String parent = m.group(4).replaceAll("\\\\(.)", "$1");
                filter = filter.and(file -> file.getAsJsonArray("parents").contains(new JsonPrimitive(parent)));
            }
        }
        if (q != null && end < q.trim().length()) {
            // Terms outside name, mimeType, trashed and parents-in, and joins by or or not, get
            // this 400, though Drive accepts them.
            return error(400, "Invalid Value: q");
        }
        Comparator<JsonObject> order = Comparator.comparing(file -> file.get("createdTime").getAsString());
        // Only this exact orderBy is honoured; any other, such as name or modifiedTime, still
        // gives oldest first.
        if ("createdTime desc".equals(orderBy)) {
            order = order.reversed();
        }
        JsonArray files = new JsonArray();
        // All matches come back in one response without a nextPageToken, whatever pageSize asks.
        all().stream().filter(filter).sorted(order).forEach(files::add);
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.addProperty("incompleteSearch", false);
        result.add("files", files);
        return json(200, result);
    }

    static Response json(int status, JsonObject body) {
        return new Response(status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An error in the shape Drive gives, so the client raises GoogleJsonResponseException. */
    static Response error(int status, String message) {
        // Only code and message are set, without Drive's errors list of domain and reason, so
        // GoogleJsonError.getErrors finds no entries here.
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return json(status, body);
    }

    static class Response extends LowLevelHttpResponse {
        final int status;
        final String type;
        final byte[] body;
        final String[] headers;

        Response(int status, String type, byte[] body, String... headers) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.headers = headers;
        }

        @Override public InputStream getContent() { return new ByteArrayInputStream(body); }
        @Override public String getContentEncoding() { return null; }
        @Override public long getContentLength() { return body.length; }
        @Override public String getContentType() { return type; }
        @Override public String getStatusLine() { return "HTTP/1.1 " + status; }
        @Override public int getStatusCode() { return status; }
        @Override public String getReasonPhrase() { return null; }
        @Override public int getHeaderCount() { return headers.length / 2; }
        @Override public String getHeaderName(int index) { return headers[2 * index]; }
        @Override public String getHeaderValue(int index) { return headers[2 * index + 1]; }
    }
}
