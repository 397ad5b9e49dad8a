package app.newspaper.open;

import app.library.Issue;

/** The library group (the title's issues in My Library) that an issue belongs to. */
public final class MyLibraryGroupItem {
    public final Issue issue;

    public MyLibraryGroupItem(Issue issue) {
        this.issue = issue;
    }
}
