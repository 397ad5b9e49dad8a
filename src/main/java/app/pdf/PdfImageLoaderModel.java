/*
 * Describes one PDF page render request for Glide: the document provider to render from, the page,
 * and two flags that PdfImageFetcher reads to choose its scaling. The shorter constructor leaves
 * both flags false. Equality and hashing use the page index, the issue id and both flags, but not
 * the provider, so Glide's ObjectKey treats identical pages and flags from different providers as
 * one cache entry.
 */
package app.pdf;

import java.util.Objects;

import app.article.Page;
import app.documents.PdfDocumentProvider;
import app.library.Issue;

public final class PdfImageLoaderModel {
    public final PdfDocumentProvider cache;
    public final boolean fitToBounds;
    public final Page pageModel;
    public final boolean scaleToFit;

    public PdfImageLoaderModel(PdfDocumentProvider pdfDocumentProvider, Page page) {
        this.cache = pdfDocumentProvider;
        this.pageModel = page;
        this.scaleToFit = false;
        this.fitToBounds = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PdfImageLoaderModel) {
            Page page = this.pageModel;
            PdfImageLoaderModel pdfImageLoaderModel = (PdfImageLoaderModel) obj;
            Page page2 = pdfImageLoaderModel.pageModel;
            // Throws when this model's page is null, while a null page on the other model only
            // makes the result false.
            Objects.requireNonNull(page);
            Issue issue;
            boolean samePage = page2 != null && page.index == page2.index && (issue = page.issue) != null
                    && page2.issue != null && issue.getIssueId().equals(page2.issue.getIssueId());
            if (samePage) {
                if (this.scaleToFit == pdfImageLoaderModel.scaleToFit && this.fitToBounds == pdfImageLoaderModel.fitToBounds) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hashes the same fields that equals compares, with a missing issue contributing a null id, so
     * equal models hash alike.
     */
    @Override
    public final int hashCode() {
        Page page = this.pageModel;
        Object issueId = page.issue != null ? page.issue.getIssueId() : null;
        return Objects.hash(page.index, issueId, this.scaleToFit, this.fitToBounds);
    }

    public PdfImageLoaderModel(PdfDocumentProvider pdfDocumentProvider, Page page, boolean scaleToFit, boolean fitToBounds) {
        this.cache = pdfDocumentProvider;
        this.pageModel = page;
        this.scaleToFit = scaleToFit;
        this.fitToBounds = fitToBounds;
    }
}
