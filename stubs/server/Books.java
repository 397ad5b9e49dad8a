// Stand-in part of the app's backend (see Server): the books service and its licence service. Books are searched
// in the catalog's "books" (title, author, description) with a continuation token; the licence service refuses
// every licence: a book has no effective licence (or only one that has run out), renewals and content licences
// answer 403.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Books {
    private Books() {
    }

    /** The answer to a books or licence path (under /api/), or a Failure. */
    static JsonElement answer(JsonObject data, String path, JsonObject in) {
        JsonArray books = data.has("books") ? data.getAsJsonArray("books") : new JsonArray();
        if (path.equals("v1/books/search") || path.equals("v1/books/search/continue")) {
            // the token is "offset:query", so a continuation goes on with the same search
            String token = in.has("continuationToken") ? in.get("continuationToken").getAsString() : "0:" + (in.has("query") && !in.get("query").isJsonNull() ? in.get("query").getAsString() : "");
            int offset = Integer.parseInt(token.substring(0, token.indexOf(':'))), limit = in.has("limit") ? Math.max(1, in.get("limit").getAsInt()) : 20;
            String query = token.substring(token.indexOf(':') + 1).toLowerCase();
            JsonArray found = new JsonArray(), page = new JsonArray();
            for (JsonElement b : books) {
                JsonObject o = b.getAsJsonObject();
                if ((text(o, "title") + " " + text(o, "author") + " " + text(o, "description")).toLowerCase().contains(query)) found.add(book(o));
            }
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) page.add(found.get(i));
            JsonObject out = new JsonObject(), metadata = new JsonObject();
            metadata.addProperty("total", found.size());
            out.add("items", page);
            out.add("metadata", metadata);
            if (offset + page.size() < found.size()) out.addProperty("nextPage", (offset + page.size()) + ":" + query);
            return out;
        }
        if (path.equals("v1/licenses/effective")) return new JsonArray();
        String[] parts = path.split("/");
        JsonObject o = parts.length > 2 ? find(books, parts[2]) : null;
        if (path.startsWith("v1/content/")) throw new Server.Failure(403, "No licence for this content");
        if (o == null) throw new Server.Failure(404, "Unknown book");
        if (parts.length == 3) return book(o);
        if (path.endsWith("/licenses/effective")) {
            JsonArray licenses = new JsonArray();
            if (o.has("licenseExpired")) {
                JsonObject license = new JsonObject();
                license.addProperty("id", text(o, "id") + "-license");
                license.add("expirationDate", o.get("licenseExpired"));
                licenses.add(license);
            }
            return licenses;
        }
        if (path.endsWith("/license/renew")) throw new Server.Failure(403, "The licence can't be renewed");
        throw new Server.Failure(404, "Not found: " + path);
    }

    private static JsonObject book(JsonObject o) {
        JsonObject b = new JsonObject(), content = new JsonObject();
        for (String k : new String[]{"id", "cid", "title", "author", "description"}) b.add(k, o.get(k));
        content.add("contentId", o.get("contentId"));
        b.add("content", content);
        return b;
    }

    private static JsonObject find(JsonArray books, String id) {
        for (JsonElement b : books) if (id.equals(text(b.getAsJsonObject(), "id"))) return b.getAsJsonObject();
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
