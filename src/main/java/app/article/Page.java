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
    public app.library.Issue issue;

    /** The page is on screen: it becomes its issue's current page. */
    public void onDisplayed() {
        if (issue != null) issue.setCurrentPage(number);
    }
}
