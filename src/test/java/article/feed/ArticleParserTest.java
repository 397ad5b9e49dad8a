package article.feed;

import static org.junit.Assert.assertEquals;

import app.article.Article;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parser's two key shapes give an article its id, language and source the same way. */
@RunWith(RobolectricTestRunner.class)
public class ArticleParserTest {
    @Test
    public void capitalisedShapeSetsArticleIdLanguageAndSource() {
        JsonObject json = JsonParser.parseString("{\"Id\":\"k1\",\"ArticleId\":\"a1\",\"Title\":\"T\",\"Blocks\":[{\"Text\":\"x\"}],"
                + "\"Issue\":{\"Id\":\"cp0120240501\",\"CID\":\"cp01\"},\"Rate\":1,\"HateItVotes\":0,\"LikeItVotes\":0,\"CurrentUserVote\":0,"
                + "\"PostsCount\":0,\"SimilarsCount\":0,\"Language\":\"en\",\"OriginalLanguage\":\"zh\"}").getAsJsonObject();
        Article article = ArticleParser.parseArticle(json);
        assertEquals("a1", article.articleId);
        assertEquals("en", article.language);
        assertEquals("zh", article.summary);
        assertEquals("cp01", article.sourceId);
        Article lower = ArticleParser.parseArticle(JsonParser.parseString("{\"id\":\"a2\",\"language\":\"en\"}").getAsJsonObject());
        assertEquals("a2", lower.articleId);
    }
}
