/*
 * Stand-in for the app's content backend: a small HTTP server on this machine that answers the
 * form POSTs of the app's Retrofit interfaces (api/Fetch*.php for templates, backgrounds, fonts,
 * shapes and stickers, and the click counters) from its own catalogue (stubs/content/catalogue.json),
 * and serves the files the answers point at (thumbnails, images, fonts, SVG shapes, stickers and
 * template zips built from stubs/content/templates/<folder>/).
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Endpoints: POST api/Fetch{Kind}Categories.php (categories with their items in cat_data, paged by
 * CATEGORY_PAGE_SIZE), api/Fetch{Kind}sByCategory.php (items of category_name), api/Fetch{Kind}s.php
 * (all items), for Kind = Template, Background, Font, Shape, Sticker; each narrowed by search_tag
 * and paged by currentpage. POST api/*ClickCallback.php is answered and ignored. GET files/<path>
 * serves a file of the content folder, GET templates/<folder>.zip a template zip. An empty
 * category_name or search_tag does not narrow; the tag field is not checked.
 */
public final class ContentServer {
    public static final int CATEGORY_PAGE_SIZE = 3;
    public static final int ITEM_PAGE_SIZE = 6;
    /** Items sent with each category of a category list. */
    public static final int CATEGORY_ITEMS = 10;

    static final Pattern FETCH = Pattern.compile("/api/Fetch(Template|Background|Font|Shape|Sticker)(Categories|sByCategory|s)\\.php");
    static final Map<String, String> PREFIX = new HashMap<>();

    static {
        PREFIX.put("Template", "template");
        PREFIX.put("Background", "bg");
        PREFIX.put("Font", "font");
        PREFIX.put("Shape", "shape");
        PREFIX.put("Sticker", "sticker");
    }

    private static ContentServer shared;

    public final File root;
    public final JsonObject catalogue;
    public HttpServer server;

    public ContentServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(new File(root, "catalogue.json")), StandardCharsets.UTF_8)) {
            this.catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** One server for this class loader, over stubs/content (or -Dbrabelio.content), on a free port. */
    public static synchronized ContentServer shared() throws IOException {
        if (shared == null) {
            shared = new ContentServer(new File(System.getProperty("brabelio.content", "stubs/content")));
            shared.start(0);
        }
        return shared;
    }

    /** Port 0 picks a free port. Only this machine can connect. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "content-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            Matcher fetch = FETCH.matcher(path);
            if (fetch.matches() && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = readForm(exchange.getRequestBody());
                send(exchange, 200, "application/json", new Gson().toJson(fetch(fetch.group(1), fetch.group(2), form, base)).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/api/\\w+ClickCallback\\.php") && exchange.getRequestMethod().equals("POST")) {
                readForm(exchange.getRequestBody());
                send(exchange, 200, "application/json", "{\"error\":false,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && exchange.getRequestMethod().equals("GET")) {
                File file = new File(root, path.substring(7)).getCanonicalFile();
                if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
            } else if (path.matches("/templates/[\\w-]+\\.zip") && exchange.getRequestMethod().equals("GET")) {
                String folder = path.substring(11, path.length() - 4);
                File dir = new File(root, "templates/" + folder);
                if (findItem("template", "folder", folder) == null || !dir.isDirectory()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/zip", zipTemplate(dir));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** One page of categories or items of a kind, in the shape of the app's *Model classes. */
    public JsonObject fetch(String kind, String operation, Map<String, String> form, String base) {
        String type = PREFIX.get(kind);
        String search = form.getOrDefault("search_tag", "").trim().toLowerCase(Locale.ROOT);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(form.getOrDefault("currentpage", "1").trim()));
        } catch (NumberFormatException ignored) {
        }
        JsonObject section = catalogue.getAsJsonObject(type.equals("bg") ? "background" : type);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : section.getAsJsonArray("items")) {
            items.add(element.getAsJsonObject());
        }
        List<JsonObject> rows = new ArrayList<>();
        int pageSize = ITEM_PAGE_SIZE;
        if (operation.equals("Categories")) {
            pageSize = CATEGORY_PAGE_SIZE;
            int index = 0;
            for (JsonElement element : section.getAsJsonArray("categories")) {
                String name = element.getAsString();
                index++;
                JsonArray data = new JsonArray();
                boolean found = search.isEmpty() || name.toLowerCase(Locale.ROOT).contains(search);
                for (JsonObject item : items) {
                    if (string(item, "category").equals(name)) {
                        found |= matches(item, search);
                        if (data.size() < CATEGORY_ITEMS) {
                            data.add(item(type, item, items.indexOf(item) + 1, base));
                        }
                    }
                }
                if (found && data.size() > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", String.valueOf(index));
                    row.addProperty("cat_id", String.valueOf(index));
                    row.addProperty("cat_name", name);
                    row.add("cat_data", data);
                    rows.add(row);
                }
            }
        } else {
            String category = operation.equals("sByCategory") ? form.getOrDefault("category_name", "").trim() : "";
            for (JsonObject item : items) {
                if ((category.isEmpty() || string(item, "category").equalsIgnoreCase(category)) && matches(item, search)) {
                    rows.add(item(type, item, items.indexOf(item) + 1, base));
                }
            }
        }
        int totalPages = (rows.size() + pageSize - 1) / pageSize;
        JsonArray pageRows = new JsonArray();
        for (long i = (page - 1L) * pageSize; i < Math.min(rows.size(), (long) page * pageSize); i++) {
            pageRows.add(rows.get((int) i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", pageRows.size() == 0);
        answer.addProperty("message", pageRows.size() == 0 ? "No data found" : "Data found");
        answer.addProperty("currentpage", page);
        answer.addProperty("totalpage", totalPages);
        answer.add("alldata", pageRows);
        return answer;
    }

    static boolean matches(JsonObject item, String search) {
        return search.isEmpty() || (string(item, "name") + " " + string(item, "category") + " " + string(item, "keyword")).toLowerCase(Locale.ROOT).contains(search);
    }

    /** One item with the fields of its model (template_*, bg_*, font_*, shape_*, sticker_*). */
    JsonObject item(String type, JsonObject entry, int id, String base) {
        File file = new File(root, string(entry, "file"));
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(file.lastModified()));
        int[] size = imageSize(file);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("id", String.valueOf(id));
        fields.put(type + "_id", String.valueOf(id));
        fields.put(type + "_name", string(entry, "name"));
        fields.put(type + "_category", string(entry, "category"));
        fields.put(type + "_keyword", string(entry, "keyword"));
        fields.put(type + "_tag", string(entry, "keyword"));
        fields.put(type + "_premium", string(entry, "premium"));
        fields.put(type + "_active", "1");
        fields.put(type + "_width", size == null ? "" : String.valueOf(size[0]));
        fields.put(type + "_height", size == null ? "" : String.valueOf(size[1]));
        fields.put(type + "_size", String.valueOf(file.length()));
        fields.put(type + "_created", date);
        fields.put(type + "_updated", date);
        fields.put(type + "_url", base + "files/" + string(entry, "file"));
        fields.put(type + "_thumbnail_url", base + "files/" + string(entry, "thumbnail"));
        if (type.equals("template")) {
            fields.put("template_zip_url", base + "templates/" + string(entry, "folder") + ".zip");
        }
        if (type.equals("font")) {
            fields.put("font_image_url", base + "files/" + string(entry, "thumbnail"));
        }
        JsonObject item = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            item.addProperty(field.getKey(), field.getValue());
        }
        return item;
    }

    JsonObject findItem(String type, String key, String value) {
        for (JsonElement element : catalogue.getAsJsonObject(type).getAsJsonArray("items")) {
            if (string(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /** Width and height of a PNG (from its header) or an SVG (its width/height attributes). */
    static int[] imageSize(File file) {
        try {
            if (file.getName().endsWith(".png")) {
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    in.skipBytes(16);
                    return new int[]{in.readInt(), in.readInt()};
                }
            }
            if (file.getName().endsWith(".svg")) {
                String svg = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                Matcher width = Pattern.compile("<svg[^>]*\\swidth=\"(\\d+)").matcher(svg);
                Matcher height = Pattern.compile("<svg[^>]*\\sheight=\"(\\d+)").matcher(svg);
                if (width.find() && height.find()) {
                    return new int[]{Integer.parseInt(width.group(1)), Integer.parseInt(height.group(1))};
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /**
     * The template folder as the editor unpacks it: jsonformate.json, Full_Images/ and Fonts/ at the
     * top; a typeface the poster names and the folder lacks is added to Fonts/ from the fonts folder.
     */
    byte[] zipTemplate(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            List<String> names = new ArrayList<>();
            addToZip(zip, dir, "", names);
            JsonObject poster;
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(new File(dir, "jsonformate.json")), StandardCharsets.UTF_8)) {
                poster = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (poster.has("Textstickerjson")) {
                for (JsonElement text : poster.getAsJsonArray("Textstickerjson")) {
                    String typeface = string(text.getAsJsonObject(), "typeface");
                    File font = new File(root, "fonts/" + typeface);
                    if (!typeface.isEmpty() && !names.contains("Fonts/" + typeface) && font.isFile()) {
                        names.add("Fonts/" + typeface);
                        zip.putNextEntry(new ZipEntry("Fonts/" + typeface));
                        zip.write(Files.readAllBytes(font.toPath()));
                        zip.closeEntry();
                    }
                }
            }
        }
        return bytes.toByteArray();
    }

    static void addToZip(ZipOutputStream zip, File dir, String prefix, List<String> names) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                zip.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                zip.closeEntry();
                addToZip(zip, file, prefix + file.getName() + "/", names);
            } else {
                names.add(prefix + file.getName());
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }

    static Map<String, String> readForm(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = body.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            if (!pair.isEmpty()) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return form;
    }

    static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".svg")) {
            return "image/svg+xml";
        } else if (name.endsWith(".ttf")) {
            return "font/ttf";
        } else if (name.endsWith(".json")) {
            return "application/json";
        }
        return "application/octet-stream";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
