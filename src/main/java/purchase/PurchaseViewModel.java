package purchase;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import app.account.Result;

/** An issue's purchase: the issues reply it was made for and the result of the order. */
public final class PurchaseViewModel extends y0_2 {
    public final h0_2<Result> purchaseResult = new h0_2<>();
    public GetIssuesResponse _getIssueResponse;
}
