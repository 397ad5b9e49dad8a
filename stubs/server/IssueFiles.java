// Stand-in part of the backend: an issue's file (GET <service path>?file=<issue id>), made with Apache
// PDFBox from the catalog's issue. It is a zip of issue.pdf (one page for each catalog page, showing its
// section and its articles' titles, authors and text, under an article with images a line that opens
// them as a gallery and under one with a video its frame, on the first page the paper's contact (phone,
// e-mail, web address), and on all but the last page a link to the next), words.zip (one
// "<issue id>_p<n>.words.xml" a page: each text line drawn and its rectangle), layout.xml (each page's
// articles under their id as AID, region-id and article-key, links and media items with their rectangles, each article's title and the entry of its
// text) and "<article id>.txt" (its paragraphs, one a line); rectangles are in page units
// ("x,y,width,height" from the top left).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class IssueFiles {
    static final int WIDTH = 600, HEIGHT = 800, MARGIN = 40;

    /** The zip of the issue of cid on date (yyyyMMdd), id being its issue id; base is the server's address. */
    static byte[] issueZip(String id, JsonObject paper, JsonObject issue, JsonObject data, String base) throws IOException {
        List<String> words = new ArrayList<>();
        StringBuilder layout = new StringBuilder("<layout>");
        List<String> texts = new ArrayList<>();
        int count = issue.getAsJsonArray("pages").size();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), plain = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (JsonElement p : issue.getAsJsonArray("pages")) {
                JsonObject page = p.getAsJsonObject();
                PDPage pdPage = new PDPage(new PDRectangle(WIDTH, HEIGHT));
                doc.addPage(pdPage);
                StringBuilder xml = new StringBuilder("<words>");
                int[] y = {MARGIN};
                int number = page.get("number").getAsInt();
                layout.append(String.format("<page number=\"%d\" section=\"%s\">", number, Server.esc(page.get("section").getAsString())));
                try (PDPageContentStream out = new PDPageContentStream(doc, pdPage)) {
                    line(out, bold, 12, paper.get("title").getAsString() + " - " + page.get("section").getAsString() + " - " + page.get("number").getAsString(), y, xml);
                    for (JsonElement a : page.getAsJsonArray("articles")) {
                        JsonObject article = null;
                        for (JsonElement e : data.getAsJsonArray("articles")) if (e.getAsJsonObject().get("id").equals(a)) article = e.getAsJsonObject();
                        if (article == null) continue;
                        y[0] += 16;
                        int top = y[0];
                        line(out, bold, 20, article.get("title").getAsString(), y, xml);
                        line(out, plain, 10, article.get("author").getAsString(), y, xml);
                        StringBuilder text = new StringBuilder();
                        for (JsonElement t : article.getAsJsonArray("text")) {
                            for (String l : wrap(t.getAsString(), plain, 12)) line(out, plain, 12, l, y, xml);
                            text.append(t.getAsString()).append('\n');
                        }
                        layout.append(String.format("<article AID=\"%s\" region-id=\"%1$s\" article-key=\"%1$s\"><rect>%d,%d,%d,%d</rect></article>", a.getAsString(), MARGIN, top, WIDTH - 2 * MARGIN, y[0] - top));
                        // Its title, and its text as an entry of the issue's zip, one paragraph a line.
                        layout.insert(layout.length() - "</article>".length(), String.format("<title><text>%s</text></title><text file=\"%s.txt\"/>", Server.esc(article.get("title").getAsString()), a.getAsString()));
                        texts.add(a.getAsString() + ".txt");
                        texts.add(text.toString());
                        if (article.has("images")) {
                            int at = y[0];
                            layout.append(String.format("<item type=\"imageGallery\"><rect>%d,%d,%d,%d</rect>", MARGIN, at, 200, 50));
                            line(out, bold, 14, "Photos (" + article.getAsJsonArray("images").size() + ")", y, xml);
                            y[0] = at + 50;
                            for (JsonElement e : article.getAsJsonArray("images")) {
                                JsonObject image = e.getAsJsonObject();
                                layout.append(String.format("<image>%s/img/%s-%sx%s.png</image>", base, image.get("id").getAsString(), image.get("width"), image.get("height")));
                            }
                            layout.append("</item>");
                        }
                        if (article.has("video")) {
                            layout.append(String.format("<item type=\"video\" url=\"%s\"><rect>%d,%d,%d,%d</rect></item>", Server.esc(article.get("video").getAsString()), MARGIN, y[0], 240, 135));
                            line(out, bold, 14, "Video", y, xml);
                            y[0] += 135;
                        }
                    }
                    if (number == 1 && paper.has("contact")) {
                        for (java.util.Map.Entry<String, JsonElement> c : paper.getAsJsonObject("contact").entrySet()) {
                            layout.append(String.format("<link type=\"%s\" value=\"%s\"><rect>%d,%d,%d,%d</rect></link>", Server.esc(c.getKey()), Server.esc(c.getValue().getAsString()), MARGIN, y[0] + 6, 300, 18));
                            y[0] += 6;
                            line(out, plain, 12, c.getKey() + ": " + c.getValue().getAsString(), y, xml);
                        }
                    }
                    if (number < count) {
                        y[0] = HEIGHT - MARGIN - 20;
                        line(out, bold, 14, "Next: page " + (number + 1), y, xml);
                        layout.append(String.format("<link type=\"Page\" value=\"%d\"><rect>%d,%d,%d,%d</rect></link>", number + 1, MARGIN, HEIGHT - MARGIN - 20, 150, 20));
                    }
                }
                layout.append("</page>");
                words.add(xml.append("</words>").toString());
            }
            doc.save(pdf);
        }
        ByteArrayOutputStream wordsZip = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(wordsZip)) {
            for (int i = 0; i < words.size(); i++) entry(zip, id + "_p" + (i + 1) + ".words.xml", words.get(i).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            entry(zip, "issue.pdf", pdf.toByteArray());
            entry(zip, "words.zip", wordsZip.toByteArray());
            entry(zip, "layout.xml", layout.append("</layout>").toString().getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < texts.size(); i += 2) entry(zip, texts.get(i), texts.get(i + 1).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    /** Draws one line at y (from the top) and records it as a word; y moves below it. */
    private static void line(PDPageContentStream out, PDType1Font font, int size, String text, int[] y, StringBuilder xml) throws IOException {
        int top = y[0], w = Math.round(font.getStringWidth(text) / 1000 * size);
        out.beginText();
        out.setFont(font, size);
        out.newLineAtOffset(MARGIN, HEIGHT - top - size);
        out.showText(text);
        out.endText();
        xml.append(String.format("<word text=\"%s\"><rect x=\"%d\" y=\"%d\" w=\"%d\" h=\"%d\"/></word>",
                text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"), MARGIN, top, w, size + 2));
        y[0] = top + size + 6;
    }

    private static List<String> wrap(String text, PDType1Font font, int size) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            String next = line.length() == 0 ? word : line + " " + word;
            if (font.getStringWidth(next) / 1000 * size > WIDTH - 2 * MARGIN && line.length() > 0) {
                lines.add(line.toString());
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(next);
            }
        }
        if (line.length() > 0) lines.add(line.toString());
        return lines;
    }
}
