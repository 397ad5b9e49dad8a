package items;

import app.article.Issue;

/** An article's list item: the issue it is in (null when unknown) and its page parameters. */
public final class ArticleItem {
    public final Data data;

    public ArticleItem(Data data) {
        this.data = data;
    }

    public static final class Data {
        public final Issue issue;
        public final Params params;

        public Data(Issue issue, Params params) {
            this.issue = issue;
            this.params = params;
        }
    }

    /** value: the page number. */
    public static final class Params {
        public final int value;

        public Params(int value) {
            this.value = value;
        }
    }
}
