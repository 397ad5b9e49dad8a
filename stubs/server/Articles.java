// Stand-in: the backend's article details (part of the local server in Server.java). Adds to an
// article's reply what the catalog gives it: its images (served as plain PNGs of their size), its
// source (the author), its access level, and its text in another language when asked with lng.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

final class Articles {
    private Articles() {
    }

    /** Fills the reply o of catalog article a (of newspaper paper) with its images, source, access, tag and similar count; base is the server's address. */
    static void details(JsonObject o, JsonObject a, JsonObject paper, String base) {
        JsonArray images = new JsonArray();
        if (a.has("images")) {
            for (JsonElement e : a.getAsJsonArray("images")) {
                JsonObject in = e.getAsJsonObject(), image = new JsonObject();
                image.add("Id", in.get("id"));
                image.add("Width", in.get("width"));
                image.add("Height", in.get("height"));
                if (in.has("caption")) image.add("Title", in.get("caption"));
                image.addProperty("Url", base + "/img/" + in.get("id").getAsString() + "-" + in.get("width") + "x" + in.get("height") + ".png");
                images.add(image);
            }
        }
        o.add("Images", images);
        if (a.has("source")) {
            JsonObject in = a.getAsJsonObject("source"), source = new JsonObject();
            source.add("Name", in.get("name"));
            source.add("UserId", in.get("userId"));
            source.add("Date", in.get("date"));
            o.add("Source", source);
        }
        o.addProperty("Access", a.has("access") ? a.get("access").getAsInt() : 2);
        // the page's section is the article's one tag
        JsonObject tag = new JsonObject(), classification = new JsonObject();
        tag.addProperty("Id", Math.abs(o.get("Section").getAsString().hashCode() % 1000) + 1);
        tag.add("DisplayName", o.get("Section"));
        tag.addProperty("Weight", 1.0);
        JsonArray tags = new JsonArray();
        tags.add(tag);
        classification.add("Tags", tags);
        o.add("Classification", classification);
        // similar: the newspaper's other articles in the same section
        int similar = -1;
        for (JsonElement issue : paper.getAsJsonArray("issues")) {
            for (JsonElement page : issue.getAsJsonObject().getAsJsonArray("pages")) {
                if (page.getAsJsonObject().get("section").equals(o.get("Section"))) similar += page.getAsJsonObject().getAsJsonArray("articles").size();
            }
        }
        o.addProperty("SimilarsCount", similar);
    }

    /** The article reply o in language lng: the catalog's translation of a, or the original when lng is its own or none. */
    static JsonObject translate(JsonObject o, JsonObject a, String lng) {
        String original = o.get("Language").getAsString();
        if (lng == null || lng.isEmpty() || lng.equals(original)) return o;
        JsonObject translations = a.has("translations") ? a.getAsJsonObject("translations") : new JsonObject();
        if (!translations.has(lng)) throw new Server.Failure(404, "No translation into " + lng);
        JsonObject t = translations.getAsJsonObject(lng), out = o.deepCopy();
        out.add("Title", t.get("title"));
        out.add("Blocks", Server.textBlocks(t.getAsJsonArray("text")));
        out.addProperty("Language", lng);
        out.addProperty("OriginalLanguage", original);
        return out;
    }

    /** Answers /img/<id>-<w>x<h>.png with a plain PNG: one solid colour (rgb), of the size its name gives. */
    static void image(HttpExchange ex, String path, int rgb) throws IOException {
        String size = path.substring(path.lastIndexOf('-') + 1, path.length() - 4);
        int w = Integer.parseInt(size.substring(0, size.indexOf('x'))), h = Integer.parseInt(size.substring(size.indexOf('x') + 1));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out.toByteArray());
        }
    }
}
