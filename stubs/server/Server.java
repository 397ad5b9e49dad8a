// Stand-in: a small local replacement for the app's backend (which can't be had here). Answers the
// XML commands (POST .../services/) and the REST paths (/api/...) the app calls, computed from the
// request over the catalog in stubs/server/data/catalog.json. Start: java server.Server [port] [dataDir].
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public final class Server {
    public static final int DEFAULT_PORT = 8917;

    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> collections = new HashMap<>();
    private final Map<String, int[]> votes = new HashMap<>();
    private final Map<String, JsonArray> comments = new HashMap<>();
    private final Map<JsonObject, JsonObject> own = new IdentityHashMap<>();
    private final List<Map<String, String>> tracked = new ArrayList<>();
    private final HttpServer http;

    /** Starts on localhost; port 0 takes a free port. */
    public Server(int port, Path dataDir) throws IOException {
        data = JsonParser.parseString(Files.readString(dataDir.resolve("catalog.json"))).getAsJsonObject();
        Collections.seed(data, collections);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The tracking events received at the tracking address (get-welrizo-config's), each its query's parameters. */
    public synchronized List<Map<String, String>> tracked() {
        return new ArrayList<>(tracked);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Server on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.startsWith("/img/")) {
            Articles.image(ex, path, 0x3F6FA8);
            return;
        }
        if (path.startsWith("/thumbnails/")) { // an issue's cover, of the width asked (100 when not given, or 0) and 4:3 high, in a colour of its title and date
            Map<String, String> asked = query(ex.getRequestURI().getRawQuery());
            int width = Integer.parseInt(asked.getOrDefault("width", "0"));
            if (width == 0) width = 100;
            Articles.image(ex, "/thumbnails/cover-" + width + "x" + width * 4 / 3 + ".png", (asked.get("cid") + asked.get("date")).hashCode() * 0x9E3779B9 >>> 8);
            return;
        }
        String file = query(ex.getRequestURI().getRawQuery()).get("file");
        if (ex.getRequestMethod().equals("GET") && file != null && file.length() > 22) { // an issue's file: IssueFiles
            String cid = file.substring(0, file.length() - 22);
            byte[] zip;
            try {
                synchronized (this) { zip = IssueFiles.issueZip(file, newspaper(cid), issue(cid, file.substring(cid.length(), cid.length() + 8)), data, "http://127.0.0.1:" + port()); }
            } catch (Failure f) { zip = null; }
            ex.sendResponseHeaders(zip == null ? 404 : 200, zip == null ? -1 : zip.length);
            try (OutputStream out = ex.getResponseBody()) { if (zip != null) out.write(zip); }
            return;
        }
        int status = 200;
        String reply, type;
        synchronized (this) {
            if (path.startsWith("/api/")) {
                type = "application/json; charset=utf-8";
                JsonElement json;
                try {
                    json = rest(ex.getRequestMethod(), path.substring(5), query(ex.getRequestURI().getRawQuery()), body,
                            account(bearer(ex.getRequestHeaders().getFirst("Authorization"))));
                } catch (Failure f) {
                    status = f.code / 100 == 4 ? f.code : 400;
                    json = error(f.code, f.getMessage());
                }
                reply = json.toString();
            } else if (path.endsWith("services/") || path.endsWith("services")) {
                type = "text/xml; charset=utf-8";
                String[] parts = path.split("/");
                reply = xml(body, parts.length > 2 ? parts[1] : "main");
            } else if (path.equals("/track")) { // a tracking event, kept and answered with its parameters
                type = "application/json; charset=utf-8";
                tracked.add(query(ex.getRequestURI().getRawQuery()));
                reply = new com.google.gson.Gson().toJson(tracked.get(tracked.size() - 1));
            } else {
                type = "application/json; charset=utf-8";
                status = 404;
                reply = error(404, "Not found: " + path).toString();
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An error the reply carries as code and message. */
    static final class Failure extends RuntimeException {
        final int code;
        /** More of the reply, after the message. */
        final String extra;

        Failure(int code, String message) {
            this(code, message, "");
        }

        Failure(int code, String message, String extra) {
            super(message);
            this.code = code;
            this.extra = extra;
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    // ---- XML commands ----

    private String xml(String body, String mainService) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
            Element req = doc.getDocumentElement();
            String service = req.getAttribute("service").isEmpty() ? mainService : req.getAttribute("service");
            return "<response><code>0</code>" + command(req.getAttribute("command"), req, service, account(req.getAttribute("token"))) + "</response>";
        } catch (Failure f) {
            return failure(f.code, f.getMessage()).replace("</response>", f.extra + "</response>");
        } catch (Exception e) {
            return failure(400, "Bad request: " + e.getMessage());
        }
    }

    private static String failure(int code, String message) {
        return "<response><code>" + code + "</code><message>" + esc(message) + "</message></response>";
    }

    private String command(String command, Element req, String service, JsonObject user) {
        StringBuilder sb = new StringBuilder();
        switch (command) {
            case "get-catalog":
                for (JsonElement s : data.getAsJsonArray("services")) {
                    JsonObject o = s.getAsJsonObject();
                    sb.append(String.format("<service id=\"%s\" name=\"%s\" title=\"%s\" url=\"%s\"/>", o.get("id").getAsString(),
                            str(o, "name"), esc(str(o, "title")), "http://127.0.0.1:" + port() + str(o, "path")));
                }
                for (JsonObject n : newspapers(service)) {
                    List<JsonObject> issues = issues(n);
                    JsonObject last = issues.get(issues.size() - 1);
                    sb.append(String.format("<newspaper cid=\"%s\" title=\"%s\" type=\"%s\" language=\"%s\" country=\"%s\" latest-issue=\"%s\" issue-version=\"%s\" radio=\"%s\"%s/>",
                            str(n, "cid"), esc(str(n, "title")), orElse(str(n, "type"), "newspaper"), str(n, "language"), str(n, "country"),
                            str(last, "date"), last.get("version").getAsString(), orElse(str(n, "radio"), "0"), (n.has("parent") ? " parent-cid=\"" + str(n, "parent") + "\"" : "") + (n.has("editionOf") ? " edition-of=\"" + str(n, "editionOf") + "\"" : "")));
                }
                break;
            case "get-issue-dates":
            case "get-multiple-issue-dates": {
                boolean single = command.equals("get-issue-dates");
                String end = text(req, "end-date");
                int limit = Integer.parseInt(orElse(text(req, single ? "limit" : "page-size"), "0"));
                int skip = Integer.parseInt(orElse(text(req, "skip"), "0"));
                for (String cid : (single ? text(req, "CID") : text(req, "CIDs")).split(",")) {
                    List<JsonObject> dates = new ArrayList<>();
                    for (JsonObject issue : issues(newspaper(cid.trim()))) {
                        if (end == null || str(issue, "date").compareTo(end) <= 0) dates.add(0, issue);
                    }
                    dates = dates.subList(Math.min(skip, dates.size()), limit > 0 ? Math.min(skip + limit, dates.size()) : dates.size());
                    for (JsonObject issue : dates) {
                        sb.append(String.format("<date cid=\"%s\" issue-version=\"%s\" expunge-id=\"%s\">%s</date>", cid.trim(),
                                issue.get("version").getAsString(), cid.trim() + str(issue, "date"), str(issue, "date")));
                    }
                }
                break;
            }
            case "get-issues": {
                JsonObject issue = issue(text(req, "CID"), text(req, "issueDate"));
                sb.append(String.format("<issue cid=\"%s\" date=\"%s\" version=\"%s\" pages=\"%d\" has-access=\"%d\"/>", text(req, "CID"),
                        str(issue, "date"), issue.get("version").getAsString(), issue.getAsJsonArray("pages").size(), access(user, text(req, "CID")) ? 1 : 0));
                sb.append(Orders.products(data, text(req, "CID")));
                break;
            }
            case "get-latest-issue-info":
                for (String cid : texts(req, "cid")) {
                    List<JsonObject> issues = issues(newspaper(cid));
                    JsonObject last = issues.get(issues.size() - 1);
                    sb.append(String.format("<issue cid=\"%s\" date=\"%s\" issue-version=\"%s\"/>", cid, str(last, "date"), last.get("version").getAsString()));
                }
                break;
            case "get-ad-plastic-bag":
                // the catalog holds no ads: every issue answers an empty placement
                break;
            case "get-subscription-status":
            case "get-hotspot-status":
                String hotspot = command.equals("get-hotspot-status") ? Hotspots.status(data, req) : null;
                if (hotspot != null) sb.append("<account-status ").append(hotspot).append("/>");
                else sb.append(String.format("<account-status user-name=\"%s\" is-active=\"%d\" mirovik-enabled=\"0\"/>",
                        user == null ? "" : esc(str(user, "userName")), bundles(user).isEmpty() ? 0 : 1));
                if (command.equals("get-hotspot-status")) {
                    sb.append("<call-interval>").append(str(service(service), "callInterval")).append("</call-interval>");
                    break;
                }
                sb.append("<bundles>");
                for (JsonObject b : bundles(user)) {
                    sb.append(String.format("<bundle bundle-id=\"%s\" is-free-trial-bundle=\"0\" is-trial=\"0\" finish-date=\"%s\"/>", str(b, "id"), str(b, "finish")));
                }
                sb.append("</bundles>");
                break;
            case "get-active-user-bundles":
                sb.append("<user-bundles>");
                for (JsonObject b : bundles(user)) {
                    sb.append(String.format("<user-bundle bundle-id=\"%s\" user-product-id=\"%1$s\" product-name=\"%s\" price=\"%s\" finish-date=\"%s\"><bundle-items>",
                            str(b, "id"), esc(str(b, "title")), str(b, "price"), str(b, "finish")));
                    for (JsonElement cid : b.getAsJsonArray("cids")) sb.append("<item cid=\"").append(cid.getAsString()).append("\"/>");
                    sb.append("</bundle-items></user-bundle>");
                }
                sb.append("</user-bundles>");
                break;
            case "cancel-user-bundle":
                // the user's product of a bundle is numbered as the bundle
                if (user == null || !user.has("bundles") || !user.getAsJsonArray("bundles").remove(new JsonPrimitive(orElse(text(req, "user-product-id"), "")))) {
                    throw new Failure(404, "Unknown product");
                }
                break;
            case "get-bundles":
                sb.append("<bundles>");
                for (JsonElement e : data.getAsJsonArray("bundles")) {
                    JsonObject b = e.getAsJsonObject();
                    StringBuilder items = new StringBuilder();
                    for (JsonElement cid : b.getAsJsonArray("cids")) {
                        JsonObject n = newspaper(cid.getAsString());
                        if (service.equals(str(n, "service"))) items.append(String.format("<item cid=\"%s\" title=\"%s\"/>", str(n, "cid"), esc(str(n, "title"))));
                    }
                    if (items.length() > 0) sb.append(String.format("<bundle id=\"%s\" title=\"%s\" product-id=\"%1$s\" price=\"%s\"><items>%s</items></bundle>",
                            str(b, "id"), esc(str(b, "title")), str(b, "price"), items));
                }
                sb.append("</bundles>");
                break;
            case "get-welrizo-config": {
                JsonObject svc = service(service);
                sb.append("<tracking-url>").append("http://127.0.0.1:").append(port()).append("/track").append("</tracking-url><download-track-enable>")
                        .append(str(svc, "tracking")).append("</download-track-enable><read-track-enable>").append(str(svc, "tracking"))
                        .append("</read-track-enable><read-track-interval>").append(str(svc, "readTrackMinutes")).append("</read-track-interval>");
                break;
            }
            case "create-collection":
            case "update-collection": {
                // the same collections the REST paths keep
                String id = command.startsWith("create") ? String.valueOf(collections.size() + 1) : orElse(text(req, "id"), "");
                if (!command.startsWith("create") && !collections.containsKey(id)) throw new Failure(404, "Unknown collection");
                JsonObject c = collections.computeIfAbsent(id, k -> new JsonObject());
                c.addProperty("id", id);
                c.addProperty("name", text(req, "name"));
                c.addProperty("isPublic", Boolean.parseBoolean(text(req, "isPublic")));
                sb.append("<collection id=\"").append(esc(id)).append("\"/>");
                break;
            }
            case "get-categories": {
                // the sections of the service's newspapers, numbered in catalog order
                List<String> names = new ArrayList<>();
                for (JsonObject n : newspapers(service)) {
                    for (JsonObject issue : issues(n)) {
                        for (JsonElement p : issue.getAsJsonArray("pages")) if (!names.contains(str(p.getAsJsonObject(), "section"))) names.add(str(p.getAsJsonObject(), "section"));
                    }
                }
                for (int i = 0; i < names.size(); i++) sb.append(String.format("<category id=\"%d\" name=\"%s\"/>", i + 1, esc(names.get(i))));
                break;
            }
            case "get-mirovik-info":
                JsonObject svc = service(service);
                sb.append("<brought-to-you-message>Brought to you by ").append(esc(str(svc, "title"))).append("</brought-to-you-message>")
                        .append("<sponsored-by-message>Sponsored by ").append(esc(str(svc, "title"))).append("</sponsored-by-message>")
                        .append("<mirovik-name>").append(esc(str(svc, "title"))).append("</mirovik-name>");
                break;
            case "authorize": {
                String name = orElse(text(req, "user-name"), "");
                String token = UUID.randomUUID().toString();
                JsonObject account = new JsonObject();
                if (!name.isEmpty()) {
                    account = find("accounts", "userName", name);
                    if (account == null || !str(account, "activationNumber").equals(text(req, "activation-number"))) {
                        throw new Failure(101, "Unknown account");
                    }
                    Devices.signIn(account, text(req, "client-name"), text(req, "activation-number"));
                }
                tokens.put(token, account);
                sb.append("<token>").append(token).append("</token>");
                if (account.has("userId")) sb.append("<user-id>").append(str(account, "userId")).append("</user-id><account-number>")
                        .append(str(account, "accountNumber")).append("</account-number>");
                break;
            }
            case "sign-up":
            case "register-account": {
                String name = orElse(text(req, "email"), text(req, "user-name"));
                if (name == null || name.isEmpty()) throw new Failure(2, "User name is required");
                if (find("accounts", "userName", name) != null) throw new Failure(3, "Account already exists");
                if (!orElse(text(req, "credit-card-number"), "").isEmpty() && (orElse(text(req, "credit-card-type"), "").isEmpty()
                        || orElse(text(req, "credit-card-expiration"), "").isEmpty())) throw new Failure(4, "A card needs its type and expiry");
                JsonObject account = new JsonObject();
                account.addProperty("userName", name);
                account.addProperty("activationNumber", orElse(text(req, "password"), String.valueOf(1000 + data.getAsJsonArray("accounts").size() + 1)));
                account.addProperty("userId", "u" + (data.getAsJsonArray("accounts").size() + 1));
                account.addProperty("accountNumber", 5000 + data.getAsJsonArray("accounts").size() + 1);
                account.addProperty("nickname", name);
                account.addProperty("service", service);
                account.add("bundles", new JsonArray());
                data.getAsJsonArray("accounts").add(account);
                sb.append("<user-name>").append(esc(name)).append("</user-name><activation-number>")
                        .append(str(account, "activationNumber")).append("</activation-number>");
                break;
            }
            case "recover-password":
                if (find("accounts", "userName", orElse(text(req, "user-name"), "")) == null) throw new Failure(101, "Unknown account");
                break;
            case "unregister": {
                JsonObject account = find("accounts", "userName", orElse(text(req, "user-name"), ""));
                if (account == null || !str(account, "activationNumber").equals(text(req, "activation-number"))) {
                    throw new Failure(101, "Unknown account");
                }
                tokens.values().removeIf(a -> a == account);
                Devices.unregister(account, text(req, "client-number"));
                break;
            }
            case "manage-gifted-access": {
                Element campaign = firstElement(req);
                if (campaign == null || !contains(data.getAsJsonArray("campaigns"), campaign.getTagName())) {
                    sb.append("<error>Unknown campaign</error>");
                }
                break;
            }
            case "delete-messages":
                sb.append("<deleted count=\"").append(req.getElementsByTagName("message").getLength()).append("\"/>");
                break;
            default:
                throw new Failure(400, "Unknown command: " + command);
        }
        return sb.toString();
    }

    private static String text(Element e, String tag) {
        NodeList list = e.getElementsByTagName(tag);
        return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
    }

    private static List<String> texts(Element e, String tag) {
        List<String> out = new ArrayList<>();
        NodeList list = e.getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) out.add(list.item(i).getTextContent().trim());
        return out;
    }

    private static Element firstElement(Element e) {
        for (int i = 0; i < e.getChildNodes().getLength(); i++) {
            if (e.getChildNodes().item(i) instanceof Element) return (Element) e.getChildNodes().item(i);
        }
        return null;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- REST ----

    private JsonElement rest(String method, String path, Map<String, String> q, String body, JsonObject user) {
        JsonObject in = body.isEmpty() || !body.trim().startsWith("{") ? q(body) : JsonParser.parseString(body).getAsJsonObject();
        JsonObject out = new JsonObject();
        Matcher m;
        if (path.equals("v1/homefeed/items") || path.equals("preload")) {
            int offset = Integer.parseInt(orElse(q.get("token"), "0")), limit = Integer.parseInt(orElse(q.get("limit"), "20"));
            JsonArray all = path.equals("preload") || !data.has("homefeed") ? articles(null) : HomeFeedItems.items(data.getAsJsonArray("homefeed"), this::articles), page = new JsonArray();
            for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
            out.add(path.equals("preload") ? "Items" : "FeedItems", page);
            out.addProperty("Token", String.valueOf(offset + page.size()));
        } else if (path.equals("resources")) {
            for (JsonElement s : data.getAsJsonArray("services")) out.addProperty(str(s.getAsJsonObject(), "name"), "http://127.0.0.1:" + port() + str(s.getAsJsonObject(), "path"));
        } else if (path.equals("settings")) {
            // the service's content languages: those the catalog's articles are translated into
            JsonArray locales = new JsonArray();
            for (JsonElement a : data.getAsJsonArray("articles")) {
                if (a.getAsJsonObject().has("translations")) for (String lng : a.getAsJsonObject().getAsJsonObject("translations").keySet()) if (!locales.contains(new JsonPrimitive(lng))) locales.add(lng);
            }
            out.add("DefaultLocales", locales);
        } else if (path.equals("v1/homefeed/token")) {
            out.addProperty("Token", str(in, "token"));
        } else if (path.equals("v2/search") || path.equals("search/articles")) {
            String query = orElse(orElse(q.get("Query"), q.get("query")), "").toLowerCase();
            int offset = Integer.parseInt(orElse(orElse(q.get("ContinuationToken"), q.get("offset")), "0")), limit = Integer.parseInt(orElse(orElse(q.get("Limit"), q.get("limit")), "20"));
            JsonArray found = new JsonArray(), page = new JsonArray();
            for (JsonElement a : articles(null)) {
                JsonObject o = a.getAsJsonObject();
                // ArticleSearchFields Section: the articles of that section; otherwise the query anywhere in title, text and byline
                if ("Section".equals(q.get("ArticleSearchFields")) ? o.get("Section").getAsString().equalsIgnoreCase(query)
                        : (o.get("Title").getAsString() + " " + o.get("Blocks") + " " + o.get("Byline").getAsString()).toLowerCase().contains(query)) found.add(a);
            }
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) page.add(found.get(i));
            out.add("Items", page);
            out.add("items", page); // the v2 article search reads it lower-case
            out.addProperty("TotalCount", found.size());
            out.addProperty("ContinuationToken", String.valueOf(offset + page.size()));
        } else if (path.equals("articles/GetItems")) {
            List<String> ids = Arrays.asList(orElse(q.get("articles"), "").split(","));
            JsonArray found = articles(ids), similar = new JsonArray();
            // the Similar view type: the articles' similar ones, the same newspaper's other articles in their section (as SimilarsCount counts them)
            for (JsonElement e : "Similar".equals(q.get("viewType")) ? articles(null) : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement f : found) {
                    JsonObject of = f.getAsJsonObject();
                    if (!ids.contains(str(o, "Id")) && !similar.contains(o) && o.get("Section").equals(of.get("Section")) && o.getAsJsonObject("Issue").get("CID").equals(of.getAsJsonObject("Issue").get("CID"))) similar.add(o);
                }
            }
            out.add("Articles", "Similar".equals(q.get("viewType")) ? similar : found);
        } else if (path.equals("articles/GetArticle") || (m = match("v1/articles/([^/]+)", path)) != null) {
            JsonArray found = articles(List.of(path.startsWith("v1/") ? match("v1/articles/([^/]+)", path).group(1) : orElse(q.get("key"), "")));
            if (found.size() == 0) throw new Failure(404, "Unknown article");
            JsonObject o = found.get(0).getAsJsonObject();
            if (access(user, o.getAsJsonObject("Issue").get("CID").getAsString())) o.addProperty("Access", 2); // full when the account's bundles cover the title
            return Articles.translate(o, find("articles", "id", str(o, "ArticleId")), q.get("lng"));
        } else if (path.equals("pagesmetadata") || path.startsWith("IssueInfo/GetIssueInfo")) {
            String id = orElse(q.get("issue"), "");
            JsonObject issue = issue(id.substring(0, Math.max(0, id.length() - 22)), id.length() < 22 ? "" : id.substring(id.length() - 22, id.length() - 14));
            List<String> wanted = Arrays.asList(orElse(q.get("pagenumbers"), "").split(","));
            JsonArray pages = new JsonArray();
            for (JsonElement p : issue.getAsJsonArray("pages")) {
                JsonObject page = p.getAsJsonObject();
                if (!path.equals("pagesmetadata") || wanted.contains(page.get("number").getAsString())) {
                    JsonObject o = new JsonObject();
                    o.add("PageNumber", page.get("number"));
                    o.add("Section", page.get("section"));
                    o.add("Articles", page.get("articles"));
                    pages.add(o);
                }
            }
            out.addProperty("Id", id);
            out.addProperty("Date", str(issue, "date"));
            out.addProperty("Version", issue.get("version").getAsInt());
            out.add("Pages", pages);
        } else if (path.equals("social/vote") || path.equals("social/get")) {
            int[] v = votes.computeIfAbsent(orElse(q.get("id"), ""), k -> new int[3]);
            if (path.equals("social/vote")) {
                int vote = Integer.parseInt(orElse(q.get("vote"), "0"));
                if (v[2] > 0) v[0]--; else if (v[2] < 0) v[1]--;
                if (vote > 0) v[0]++; else if (vote < 0) v[1]++;
                v[2] = vote;
            }
            out.addProperty("LikeItVotes", v[0]);
            out.addProperty("HateItVotes", v[1]);
            out.addProperty("CurrentUserVote", v[2]);
        } else if ((m = match("v2/users/([^/]+)/full", path)) != null) {
            JsonObject account = find("accounts", "userId", URLDecoder.decode(m.group(1), StandardCharsets.UTF_8));
            if (account == null) throw new Failure(404, "Unknown user");
            return Profiles.full(account, user, data.getAsJsonArray("accounts"), a -> mine(a, "follows"), bundles(account));
        } else if ((m = match("social/profiles/([^/]+)/full", path)) != null) {
            JsonObject account = find("accounts", "userId", URLDecoder.decode(m.group(1), StandardCharsets.UTF_8));
            if (account == null) throw new Failure(404, "Unknown user");
            out.addProperty("Id", str(account, "userId"));
            out.addProperty("Nickname", str(account, "nickname"));
            out.addProperty("IsProfilePrivate", false);
            out.addProperty("IsCurrentUser", account == user);
            out.addProperty("FollowedByCurrentUser", mine(user, "follows").contains(new JsonPrimitive(str(account, "userId"))));
        } else if ((m = match("social/profiles/([^/]+)/follow", path)) != null) {
            if (user == null || !user.has("userId")) throw new Failure(401, "Sign in to follow");
            String id = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
            if (find("accounts", "userId", id) == null) throw new Failure(404, "Unknown user");
            out.addProperty("Id", id);
            out.addProperty("FollowedByCurrentUser", set(mine(user, "follows"), id, Boolean.parseBoolean(q.get("follow"))));
        } else if (path.equals("v1/onboarding/status")) {
            JsonObject state = own.computeIfAbsent(user, k -> new JsonObject());
            if (method.equals("POST")) state.add("onboarding", in.get("status"));
            out.addProperty("status", state.has("onboarding") ? state.get("onboarding").getAsInt() : 0);
        } else if ((m = match("bookmarks/(add|remove)", path)) != null) {
            String id = orElse(q.get("articleId"), "");
            if (find("articles", "id", id) == null) throw new Failure(404, "Unknown article");
            out.addProperty("articleId", id);
            out.addProperty("bookmarked", set(mine(user, "bookmarks"), id, m.group(1).equals("add")));
        } else if ((m = match("(subscriptions|favorites)/(?:([^/]+)/)?", path)) != null) {
            JsonArray cids = mine(user, m.group(1)), list = new JsonArray();
            if (m.group(2) != null) set(cids, str(newspaper(m.group(2)), "cid"), m.group(1).equals("favorites") ? in.get("favorite").getAsBoolean() : "subscribe".equals(q.get("action")));
            for (JsonElement cid : cids) {
                JsonObject s = new JsonObject();
                s.add("id", cid);
                s.add("title", newspaper(cid.getAsString()).get("title"));
                list.add(s);
            }
            return list;
        } else if ((m = match("customprofiles/([^/]+)", path)) != null) {
            JsonObject profile = find("profiles", "id", m.group(1));
            if (profile == null || profile.get("version").getAsInt() < Integer.parseInt(orElse(q.get("version"), "0"))) throw new Failure(404, "Unknown profile");
            return profile;
        } else if ((m = match("v1/(search/suggestions|search/authors|tags/search)", path)) != null) {
            // suggestions: titles of newspapers and articles; authors: bylines; tags: page sections
            List<String> names = new ArrayList<>();
            for (JsonObject n : newspapers(null)) {
                if (m.group(1).endsWith("suggestions")) names.add(str(n, "title"));
                for (JsonObject issue : issues(n)) {
                    for (JsonElement p : issue.getAsJsonArray("pages")) {
                        if (m.group(1).startsWith("tags")) names.add(str(p.getAsJsonObject(), "section"));
                        else for (JsonElement id : p.getAsJsonObject().getAsJsonArray("articles")) names.add(str(find("articles", "id", id.getAsString()), m.group(1).endsWith("authors") ? "author" : "title"));
                    }
                }
            }
            String query = orElse(q.get("Query"), "").toLowerCase();
            int offset = Integer.parseInt(orElse(q.get("Offset"), "0")), limit = Integer.parseInt(orElse(q.get("Limit"), "20"));
            List<String> distinct = new ArrayList<>(new LinkedHashSet<>(names));
            JsonArray items = new JsonArray();
            for (String name : distinct) {
                if (!name.toLowerCase().contains(query) || offset-- > 0 || items.size() >= limit) continue;
                JsonObject o = new JsonObject();
                if (m.group(1).startsWith("tags")) o.addProperty("Id", distinct.indexOf(name) + 1);
                o.addProperty(m.group(1).endsWith("suggestions") ? "Value" : "Name", name);
                items.add(o);
            }
            out.add("Items", items);
        } else if ((m = match("collections/(?:([^/]+)/)?", path)) != null) {
            if (method.equals("GET") && m.group(1) != null) {
                JsonObject one = Collections.one(collections, m.group(1), this::articles);
                if (one == null) throw new Failure(404, "Unknown collection");
                return one;
            }
            if (method.equals("GET")) {
                JsonArray list = new JsonArray();
                collections.values().forEach(list::add);
                out.add("collections", list);
                return out;
            }
            String id = m.group(1) != null ? m.group(1) : String.valueOf(collections.size() + 1);
            if (m.group(1) != null && !collections.containsKey(id)) throw new Failure(404, "Unknown collection");
            out.addProperty("id", id);
            out.add("name", in.get("name"));
            out.add("isPublic", in.get("isPublic"));
            if (in.has("articles")) out.add("articles", in.get("articles"));
            collections.put(id, out);
        } else if ((m = match("gifts/campaigns/([^/]+)/allocategift/", path)) != null) {
            if (!contains(data.getAsJsonArray("campaigns"), m.group(1))) throw new Failure(404, "Unknown campaign");
            out.addProperty("GiftKey", m.group(1) + "-" + UUID.randomUUID());
        } else if (path.equals("SponsorshipManager/SetMirovikStatus")) {
            out.add("enabled", in.get("enabled"));
        } else if (path.equals("ExternalAuth/AuthorizeExtAuth")) {
            // an external sign-in can't be checked here
            throw new Failure(401, "Unknown account");
        } else if (path.equals("user/library/profile") || path.startsWith("profile/ExternalSystems/")) {
            if (user == null || !user.has("userId")) throw new Failure(401, "Unknown account");
            out.addProperty("externalId", str(user, "userId"));
            out.addProperty("nickname", str(user, "nickname"));
            out.addProperty("provider", str(user, "service"));
        } else if ((m = match("webcontent/([^/]+)", path)) != null) {
            JsonObject title = find("newspapers", "cid", q.get("cid"));
            String text = title != null ? str(title, "title") + (q.get("page") != null ? " \u00b7 " + (Integer.parseInt(q.get("page")) + 1) : "") : m.group(1);
            out.addProperty("height", 48);
            // the page links to the order page's web content, in the small web viewer
            String order = "http://127.0.0.1:" + port() + "/api/webcontent/order?smallview=1" + (q.get("cid") != null ? "&amp;cid=" + q.get("cid") : "");
            out.addProperty("html", "<html><body><p><a href=\"" + order + "\">" + esc(text) + "</a></p></body></html>");
            out.addProperty("admob", 0);
        } else if (path.equals("articlecomments/GetComments") || path.equals("articlecomments/GetReplies")) {
            String article = orElse(q.get("articleId"), ""), parent = q.get("commentId");
            JsonArray list = new JsonArray();
            for (JsonElement e : comments.getOrDefault(article, new JsonArray())) {
                if (Objects.equals(parent, str(e.getAsJsonObject(), "parentId"))) list.add(e);
            }
            out.addProperty("articleId", article);
            out.addProperty("threadId", article);
            if (q.get("issueId") != null) out.addProperty("issueId", q.get("issueId"));
            out.add("comments", list);
        } else if (path.startsWith("articlecomments/") || path.equals("social/addcommentvideo")) {
            if (user == null || !user.has("userId")) throw new Failure(401, "Sign in to comment");
            JsonArray list = comments.computeIfAbsent(in.has("articleId") ? in.get("articleId").getAsString() : "", k -> new JsonArray());
            if (path.equals("articlecomments/DeleteComment") || path.equals("articlecomments/AbuseReport")) {
                String id = in.has("postId") ? in.get("postId").getAsString() : in.has("commentId") ? in.get("commentId").getAsString() : "";
                JsonObject c = null;
                for (JsonElement e : list) if (id.equals(str(e.getAsJsonObject(), "id"))) c = e.getAsJsonObject();
                if (c == null) throw new Failure(404, "Unknown comment");
                if (path.equals("articlecomments/AbuseReport")) {
                    // the comment keeps the reasons it was reported for
                    if (!c.has("reports")) c.add("reports", new JsonArray());
                    c.getAsJsonArray("reports").add(in.get("action"));
                } else {
                    if (!Objects.equals(str(c, "author"), str(user, "nickname"))) throw new Failure(403, "Not your comment");
                    list.remove(c);
                    for (JsonElement e : list) if (str(e.getAsJsonObject(), "id").equals(str(c, "parentId"))) e.getAsJsonObject().addProperty("replyCount", e.getAsJsonObject().get("replyCount").getAsInt() - 1);
                }
            }
            out.addProperty("id", UUID.randomUUID().toString());
            if (path.equals("articlecomments/AddComment")) {
                out.addProperty("author", str(user, "nickname"));
                out.add("content", in.get("content"));
                out.addProperty("createdAt", System.currentTimeMillis());
                out.addProperty("replyCount", 0);
                if (in.has("parentId")) {
                    out.add("parentId", in.get("parentId"));
                    for (JsonElement e : list) {
                        JsonObject c = e.getAsJsonObject();
                        if (str(c, "id").equals(in.get("parentId").getAsString())) c.addProperty("replyCount", c.get("replyCount").getAsInt() + 1);
                    }
                }
                list.add(out);
            }
        } else if (path.startsWith("v1/books") || path.startsWith("v1/content/") || path.equals("v1/licenses/effective")) {
            return Books.answer(data, path, in);
        } else if (path.startsWith("v1/")) {
            // books, licenses and purchases: the catalog sells none
            throw new Failure(404, "Unknown item");
        } else {
            throw new Failure(404, "Not found: " + path);
        }
        return out;
    }

    /** A list the server keeps for the account (or the anonymous sign-in, or calls with neither). */
    private JsonArray mine(JsonObject user, String name) {
        JsonObject state = own.computeIfAbsent(user, k -> new JsonObject());
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** Puts value in list or takes it out; answers whether it is in. */
    private static boolean set(JsonArray list, String value, boolean in) {
        list.remove(new JsonPrimitive(value));
        if (in) list.add(value);
        return in;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject q(String form) {
        JsonObject o = new JsonObject();
        query(form).forEach(o::addProperty);
        return o;
    }

    /** Articles in catalog order (newest issue first), or those with the given ids. */
    private JsonArray articles(List<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject n : newspapers(null)) {
            List<JsonObject> issues = issues(n);
            for (int i = issues.size() - 1; i >= 0; i--) {
                JsonObject issue = issues.get(i);
                for (JsonElement p : issue.getAsJsonArray("pages")) {
                    for (JsonElement id : p.getAsJsonObject().getAsJsonArray("articles")) {
                        if (ids == null || ids.contains(id.getAsString())) out.add(article(n, issue, p.getAsJsonObject(), find("articles", "id", id.getAsString())));
                    }
                }
            }
        }
        return out;
    }

    private JsonObject article(JsonObject paper, JsonObject issue, JsonObject page, JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("Id", a.get("id"));
        o.add("ArticleId", a.get("id"));
        o.addProperty("ArticleType", 1);
        o.add("Title", a.get("title"));
        o.add("Byline", a.get("author"));
        JsonObject is = new JsonObject();
        is.addProperty("Id", str(paper, "cid") + str(issue, "date").replace("-", "") + "00000000001001");
        is.add("Title", paper.get("title"));
        is.add("CID", paper.get("cid"));
        is.add("Language", paper.get("language"));
        o.add("Issue", is);
        o.add("Blocks", textBlocks(a.getAsJsonArray("text")));
        o.add("Images", new JsonArray());
        o.addProperty("Rate", 1.0);
        for (String k : new String[]{"HateItVotes", "LikeItVotes", "CurrentUserVote", "PostsCount", "SimilarsCount"}) o.addProperty(k, 0);
        o.add("Page", page.get("number"));
        o.add("Section", page.get("section"));
        o.add("Language", paper.get("language"));
        Articles.details(o, a, paper, "http://127.0.0.1:" + port());
        if (a.has("related")) o.add("Related", articles(a.getAsJsonArray("related").asList().stream().map(JsonElement::getAsString).toList()));
        return o;
    }

    private List<JsonObject> newspapers(String service) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("newspapers")) {
            if (service == null || service.equals(str(e.getAsJsonObject(), "service"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject newspaper(String cid) {
        JsonObject n = find("newspapers", "cid", cid);
        if (n == null) throw new Failure(404, "Unknown newspaper " + cid);
        return n;
    }

    /** The issues of a newspaper, oldest first. */
    private static List<JsonObject> issues(JsonObject n) {
        List<JsonObject> out = new ArrayList<>();
        n.getAsJsonArray("issues").forEach(e -> out.add(e.getAsJsonObject()));
        out.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
        return out;
    }

    /** The issue of cid on date (yyyy-MM-dd or yyyyMMdd); with no date, the latest. */
    private JsonObject issue(String cid, String date) {
        if (date == null) return issues(newspaper(cid)).get(issues(newspaper(cid)).size() - 1);
        for (JsonObject i : issues(newspaper(cid))) {
            if (str(i, "date").equals(date) || str(i, "date").replace("-", "").equals(date)) return i;
        }
        throw new Failure(404, "No issue of " + cid + " on " + date);
    }

    private JsonObject service(String name) {
        JsonObject s = find("services", "name", name);
        if (s == null) throw new Failure(404, "Unknown service " + name);
        return s;
    }

    private List<JsonObject> bundles(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        if (user != null && user.has("bundles")) {
            for (JsonElement id : user.getAsJsonArray("bundles")) out.add(find("bundles", "id", id.getAsString()));
        }
        return out;
    }

    private boolean access(JsonObject user, String cid) {
        for (JsonObject b : bundles(user)) if (contains(b.getAsJsonArray("cids"), cid)) return true;
        return false;
    }

    private JsonObject account(String token) {
        return token == null ? null : tokens.get(token);
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** An article's paragraphs as the API's text blocks. */
    static JsonArray textBlocks(JsonArray text) {
        JsonArray blocks = new JsonArray();
        for (JsonElement t : text) {
            JsonObject b = new JsonObject();
            b.add("Text", t);
            b.addProperty("Role", "text");
            blocks.add(b);
        }
        return blocks;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String orElse(String s, String other) {
        return s == null || s.isEmpty() ? other : s;
    }
}
