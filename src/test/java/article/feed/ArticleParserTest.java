/*
 * Checks ArticleParser on JSON built with Gson, and checks PageBuilder on an issue folder written
 * by hand to a temp directory.
 */
package article.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.article.Article;
import app.article.PageBuilder;
import app.library.Issue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parser's two key shapes give an article its id, language and source the same way; an issue's layout gives its pages their articles. */
@RunWith(RobolectricTestRunner.class)
public class ArticleParserTest {
    @Test
    public void capitalisedShapeSetsArticleIdLanguageAndSource() {
        JsonObject json = JsonParser.parseString("{\"Id\":\"k1\",\"ArticleId\":\"a1\",\"Title\":\"T\",\"Blocks\":[{\"Text\":\"x\"}],"
                + "\"Issue\":{\"Id\":\"cp0120240501\",\"CID\":\"cp01\"},\"Rate\":1,\"HateItVotes\":0,\"LikeItVotes\":0,\"CurrentUserVote\":0,"
                + "\"PostsCount\":0,\"SimilarsCount\":0,\"Language\":\"en\",\"OriginalLanguage\":\"zh\"}").getAsJsonObject();
        // In the capitalised shape the article id comes from "ArticleId" rather than "Id", and the
        // source id from the nested Issue's "CID". "OriginalLanguage" lands in the summary field.
        Article article = ArticleParser.parseArticle(json);
        assertEquals("a1", article.articleId);
        assertEquals("en", article.language);
        assertEquals("zh", article.summary);
        assertEquals("cp01", article.sourceId);
        // The lower-case shape has only "id", and that becomes the article id, so no "ArticleId"
        // key is needed there.
        Article lower = ArticleParser.parseArticle(JsonParser.parseString("{\"id\":\"a2\",\"language\":\"en\"}").getAsJsonObject());
        assertEquals("a2", lower.articleId);
    }

    @Test
    public void imageWithANullUrlIsKept() {
        Article article = ArticleParser.parseArticle(JsonParser.parseString("{\"Id\":\"k1\",\"ArticleId\":\"a1\",\"Blocks\":[],\"Images\":[{\"Id\":5,\"Url\":null}],"
                + "\"Rate\":1,\"HateItVotes\":0,\"LikeItVotes\":0,\"CurrentUserVote\":0,\"PostsCount\":0,\"SimilarsCount\":0}").getAsJsonObject());
        // The image keeps its numeric id even though its Url is JSON null.
        assertEquals(5, article.images.get(0).numericId);
    }

    @Test
    public void issueLayoutGivesItsPageTheArticleWithTitleAndTextHyphenatedAtTheOffsets() throws Exception {
        Issue issue = new Issue();
        issue.info = new app.article.Issue("cp012024050100000000001001", "Morning Post");
        // The issue has two pages but the layout describes only page 2, so page 1 must come back
        // with no articles.
        issue.info.pageCount = 2;
        // layout.xml and issue.zip are written straight into the copy directory, where
        // PageBuilder.create reads them.
        issue.copyDir = Files.createTempDirectory("issue").toFile();
        Files.writeString(new File(issue.copyDir, "layout.xml").toPath(), "<layout><page number=\"2\" section=\"Sports\"><article AID=\"a3\">"
                + "<title><text>Local team wins</text></title><text file=\"a3.txt\"/><rect>40,60,520,200</rect></article></page></layout>");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(issue.copyDir, "issue.zip")))) {
            zip.putNextEntry(new ZipEntry("a3.txt"));
            zip.write("The team won the final.\n\nFans cheered.\n".getBytes(StandardCharsets.UTF_8));
            // little-endian offsets into the lines joined by CR LF: 19 is "fi|nal", 99 is past the end
            zip.putNextEntry(new ZipEntry("a3.txt.h"));
            // Each offset takes two bytes, low byte first, so these give 19 and 99. The joined
            // text is 40 characters long (23 + 2 + 0 + 2 + 13), so the second offset adds no mark.
            zip.write(new byte[] {19, 0, 99, 0});
        }
        PageBuilder layout = PageBuilder.create(issue);
        // Pages are asked for by the same number the layout's number attribute uses.
        assertTrue(layout.getPage(1).articles.isEmpty());
        Article article = layout.getPage(2).articles.get(0);
        assertEquals("Local team wins", article.title.text);
        // The blank line between the paragraphs is dropped from the returned lines. With the last
        // flag false, no hyphen mark is inserted.
        assertEquals(List.of("The team won the final.", "Fans cheered."), article.getTextLines(false, false, false));
        // With the last flag true, a soft hyphen (U+00AD) is inserted at the first offset; the
        // offset past the end changes nothing.
        assertEquals(List.of("The team won the fi\u00adnal.", "Fans cheered."), article.getTextLines(false, false, true));
    }
}
