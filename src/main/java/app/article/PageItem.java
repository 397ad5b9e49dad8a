/*
 * A numbered page of an issue layout whose index is one less than its number, with a single zoom
 * step of 100. Going back from index 0 moves to index 1 rather than below zero. Spread side
 * depends on reading direction: left-to-right makes index 0 the first side and every other page a
 * last side, and right-to-left reverses both.
 */
package app.article;

public final class PageItem extends Page {

    public final int pageNumber;

    public PageItem(int pageNumber, PageBuilder issueLayout, PageSize layoutRect) {
        this.pageNumber = pageNumber;
        // index is the page's place in the document (from 0), as the PDF engine counts pages.
        this.index = pageNumber - 1;
        this.label = String.valueOf(pageNumber);
        this.displayLabel = String.valueOf(pageNumber);
        this.builder = issueLayout;
        this.layoutRect = layoutRect;
        this.zoomSteps = new int[]{100};
    }

    @Override
    public final void navigatePrevious() {
        if (this.index == 0) {
            this.builder.getNavigator().setPageIndex(1);
        } else {
            this.builder.getNavigator().setPageIndex(this.index - 1);
        }

    }

    @Override
    public final boolean isFirstPageSide() {
        if (this.builder.isRightToLeft()) {
            return this.index != 0;
        } else {
            return this.index == 0;
        }
    }

    @Override
    public final boolean isLastPageSide() {
        if (this.builder.isRightToLeft()) {
            return this.index == 0;
        } else {
            return this.index != 0;
        }
    }
}
