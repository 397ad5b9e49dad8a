package content;

import android.util.SparseArray;
import java.util.Map;

/** An issue's page as IssueRestrictionMapper combines it: the user's subscriptions, the service's offers and the wishlist titles by CID. */
public final class IssueContents {
    public Object subscriptions;
    public SparseArray offers;
    public Map wishlist;
}
