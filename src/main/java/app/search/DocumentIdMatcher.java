/*
 * One-argument predicate that takes a Document and returns, boxed as an Object, whether its id
 * equals the id given at construction.
 */
package app.search;

import com.evsanor.pressreader.android.publications.model.Document;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DocumentIdMatcher extends Lambda implements Function1 {
    public final int documentId;

    @Override
    public Object invoke(Object it) {
        Document document = (Document) it;
        // A null document throws here instead of yielding false.
        Intrinsics.checkNotNullParameter(document, "it");
        return Intrinsics.areEqual(document.getId(), this.documentId);
    }

    public DocumentIdMatcher(int id) {
        super(1);
        this.documentId = id;
    }
}
