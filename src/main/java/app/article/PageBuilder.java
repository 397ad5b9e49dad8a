package app.article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The page layout of a library issue: its pages in order (page n at index n-1), the articles by id
 * and by uid, and the navigator that turns its pages.
 */
public class PageBuilder {

    /** Turns the issue to a page, by its index (from 0). */
    public final class Navigator {
        public int pageIndex;

        public void setPageIndex(int index) {
            pageIndex = index;
            issue.setCurrentPage(Math.max(index, 0) + 1);
        }
    }

    /** The issue being read: its data and the language the articles take. */
    public final class Current {
        public String page;

        public void init() {
            page = getIssue() != null ? getIssue().language : null;
        }

        public Issue getIssue() {
            return issue.getIssueInfo();
        }
    }

    public final app.library.Issue issue;
    public final ArrayList<Page> pages = new ArrayList<>();
    public java.util.List<blocks.Block> blocks = new ArrayList<>();
    public final HashMap<String, Article> articlesById = new HashMap<>();
    public final HashMap<String, Article> articlesByUid = new HashMap<>();
    public final List<ej.Bookmark> bookmarks = new ArrayList<>();
    private final Navigator navigator = new Navigator();
    private final Current current = new Current();

    public PageBuilder(app.library.Issue issue) {
        this.issue = issue;
    }

    /** A layout with one page for each page of the issue, sized as its cover. */
    public static PageBuilder create(app.library.Issue issue) {
        PageBuilder builder = new PageBuilder(issue);
        for (int n = 1; n <= issue.getPageCount(); n++) {
            PageItem page = new PageItem(n, builder, new PageSize(0, 0, issue.coverWidth, issue.coverHeight));
            page.number = n;
            page.name = page.label;
            page.size = page.layoutRect;
            page.issue = issue;
            page.articles = new ArrayList<>();
            builder.pages.add(page);
        }
        java.io.File layout = new java.io.File(issue.getDir(false), "layout.xml");
        if (layout.isFile()) builder.readLayout(layout);
        return builder;
    }

    /**
     * Reads the issue's layout data: each page's articles (through the article builders, their text
     * from the downloaded archive), its links ("link" with type, value and rect) and its media
     * ("item" with type, url, rect and a gallery's "image" urls).
     */
    void readLayout(java.io.File file) {
        android.sax.RootElement root = new android.sax.RootElement("layout");
        android.sax.Element pageElement = root.getChild("page");
        article.feed.ArticleElementBuilder articles = new article.feed.ArticleElementBuilder(this, pageElement.getChild("article"));
        pageElement.setStartElementListener(attrs -> {
            articles.page = getPage(Integer.parseInt(attrs.getValue("number")));
            articles.page.section = attrs.getValue("section");
        });
        android.sax.Element link = pageElement.getChild("link");
        link.setStartElementListener(attrs -> {
            LinkAction action = new LinkAction();
            action.type = attrs.getValue("type");
            action.value = attrs.getValue("value");
            articles.page.items.add(action);
        });
        link.getChild("rect").setEndTextElementListener(body -> ((LinkAction) articles.page.items.get(articles.page.items.size() - 1)).frame = PageSize.parse(body));
        ItemBase.ItemParser media = new ItemBase.ItemParser();
        ItemBase.Holder holder = new ItemBase.Holder();
        android.sax.Element item = pageElement.getChild("item");
        item.setStartElementListener(attrs -> {
            media.item = holder.item = new ItemBase();
            media.item.type = ItemBase.MediaType.valueOf(attrs.getValue("type"));
            media.item.url = attrs.getValue("url");
            media.item.pageIndex = articles.page.index;
            media.item.resourceIds = new ArrayList<>();
        });
        item.getChild("rect").setEndTextElementListener(new app.mirovik.TextElementDispatcher(holder, 1));
        item.getChild("image").setEndTextElementListener(body -> media.item.resourceIds.add(body));
        item.setEndElementListener(new ElementEndListener(media, 1));
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            org.xml.sax.XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(root.getContentHandler());
            reader.parse(new org.xml.sax.InputSource(in));
        } catch (Exception e) {
            app.logging.Logger.report(e);
        }
        // Video, YouTube and audio items play in a player over the page (VideoItem).
        for (ItemBase parsed : media.items) {
            boolean player = parsed.type == ItemBase.MediaType.video || parsed.type == ItemBase.MediaType.youtube || parsed.type == ItemBase.MediaType.audio;
            pages.get(parsed.pageIndex).items.add(player ? new VideoItem(parsed) : parsed);
        }
        if (articles.articles != null) {
            for (Object o : articles.articles) {
                Article article = (Article) o;
                article.startPage = article.endPage;
                article.endPage.articles.add(article);
            }
            // Each article's text is the archive's entry that its "text" element names.
            try (java.util.zip.ZipFile archive = new java.util.zip.ZipFile(issue.getDownloadFile(false))) {
                for (Object o : articles.articles) ((Article) o).loadTextLines(archive);
            } catch (java.io.IOException e) {
                app.logging.Logger.report(e);
            }
        }
    }

    /** All pages, or only those with articles. */
    public List<Page> getPages(boolean withArticles) {
        if (!withArticles) return pages;
        ArrayList<Page> result = new ArrayList<>();
        for (Page page : pages) {
            if (page.articles != null && !page.articles.isEmpty()) result.add(page);
        }
        return result;
    }

    /** Page by number (from 1); null outside the issue. */
    public Page getPage(int number) {
        return number >= 1 && number <= pages.size() ? pages.get(number - 1) : null;
    }

    public Article findArticle(String id) {
        if (id == null) return null;
        Article article = articlesById.get(id);
        return article != null ? article : articlesByUid.get(id);
    }

    public List<ej.Bookmark> getBookmarks() {
        return bookmarks;
    }

    public boolean hasArticles() {
        return !articlesById.isEmpty();
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public Current getCurrent() {
        return current;
    }

    public boolean isRightToLeft() {
        return issue.isRightToLeft();
    }

    /** Indexes the pages' articles by id off the main thread, then runs done on it. */
    public bn.b_2 loadArticles(Runnable done) {
        gn.f_2 observer = new gn.f_2(done::run);
        io.reactivex.rxjava3.core.Completable.fromAction(() -> {
            for (Page page : new ArrayList<>(pages)) {
                if (page.articles == null) continue;
                for (Article article : page.articles) {
                    if (article.getId() != null) articlesById.put(article.getId(), article);
                }
            }
        }).subscribeOn(vn.a_2.c).observeOn(an.a_2.a()).subscribe(observer);
        return observer;
    }
}
