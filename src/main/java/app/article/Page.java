package app.article;

import java.util.List;

/** A page of an issue: its number and name, section, size and the articles on it. */
public class Page {
    public String id;
    public int number;
    public int index;
    public String name;
    public String label;
    public String displayLabel;
    public String section;
    public PageSize size;
    public PageSize layoutRect;
    public int[] zoomSteps;
    public List<Article> articles;
    /** The links and media on the page (LinkAction, ItemBase), each with its frame. */
    public List<Object> items = new java.util.ArrayList<>();
    public app.library.Issue issue;
    public PageBuilder builder;

    /** The page is on screen: it becomes its issue's current page. */
    public void onDisplayed() {
        if (issue != null) issue.setCurrentPage(number);
    }

    public void navigatePrevious() {
        builder.getNavigator().setPageIndex(index - 1);
    }

    /** Left side of a spread (even pages after the cover); the other way round right to left. */
    public boolean isFirstPageSide() {
        return (number % 2 == 0) != builder.isRightToLeft();
    }

    public boolean isLastPageSide() {
        return !isFirstPageSide();
    }

    /** The size of the first page of an issue's loaded document that has one, or null. */
    public static PageSize sizeOf(app.library.Issue issue) {
        if (issue.document != null) {
            for (Page page : issue.document.pages) {
                if (page.size != null) return page.size;
            }
        }
        return null;
    }
}
