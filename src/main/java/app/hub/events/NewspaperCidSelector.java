/*
 * Maps a HubItem.Newspaper to the cid of the newspaper it wraps. INSTANCE is one shared object,
 * which works because the function keeps no state between calls.
 */
package app.hub.events;

import com.evsanor.pressreader.android.publications.model.HubItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NewspaperCidSelector extends Lambda implements Function1 {
    public static final NewspaperCidSelector INSTANCE = new NewspaperCidSelector();

    @Override
    public final Object invoke(Object it) {
        HubItem.Newspaper item = (HubItem.Newspaper) it;
        mo.i_2.f(item, "it");
        String str = item.getNewspaper().cid;
        mo.i_2.e(str, "it.newspaper.cid");
        return str;
    }

    public NewspaperCidSelector() {
        super(1);
    }
}
