package purchase;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/** Outcome of a purchase receipt: no new order, or a new order for the stored issues response, with or without issues. */
public abstract class PurchaseState {
    public static final class NoNewOrder extends PurchaseState {
        public static final NoNewOrder INSTANCE = new NoNewOrder();
        private NoNewOrder() {}
    }

    public static final class WithIssues extends PurchaseState {
        public final GetIssuesResponse response;
        public WithIssues(GetIssuesResponse response) { this.response = response; }
    }

    public static final class WithoutIssues extends PurchaseState {
        public final GetIssuesResponse response;
        public WithoutIssues(GetIssuesResponse response) { this.response = response; }
    }
}
