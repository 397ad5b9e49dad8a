/*
 * Holds one of thirteen handlers chosen by kind, each applied to a target and one argument fixed
 * at construction, plus the value passed to accept. They serve the authorization presenter,
 * subscriptions, payments, a sign-up dialog, calendar and home screens, and search and reader view
 * models. Several handlers compare the view model's current value with the Loading or resource
 * instance captured when the request began. They write only when the two match, so a late answer
 * does not overwrite the state of a newer request.
 */
package app.auth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.h0_2;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryThumbnailView;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;
import com.evsanor.pressreader.android.view.CalendarView;

import app.account.Resource;
import app.article.Article;
import app.search.Author;
import bb.BaseActivity;
import app.billing.PaymentController;
import app.calendar.CalendarFragment;
import app.catalog.item.CatalogItemBase;
import app.di4.AppContainer;
import app.home.HomeFragment;
import app.issues.FeaturedContentRepository;
import app.issues.PublicationsSearchController;
import app.issues.PublicationsSearchModel;
import app.issues.SearchViewModel;
import app.ordering.CalendarViewModel;
import app.orders.OrderState;
import app.subscription.SubscriptionManager;
import app.purchase.UserBundleProduct;
import viewmodel.BaseViewModel;
import pritavel.OrderViewModel;
import pritavel.ReaderState;
import java.util.List;
import java.util.Objects;

public final class ResultConsumer
implements cn.e_2 {
    /**
     * Values 0 to 11 have their own branch and any other value takes the default thumbnail branch,
     * so target and argument types must match the kind given.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                AuthorizationPresenter presenter = (AuthorizationPresenter) this.target;
                String serviceUrl = (String) this.argument;
                // The accepted value is ignored; the presenter's own serviceUrl and the URL
                // captured at construction go to saveCredentials.
                presenter.saveCredentials(presenter.serviceUrl, serviceUrl);
                return;
            }
            case 1: {
                SubscriptionManager manager = (SubscriptionManager) this.target;
                Resource currentResource = (Resource) this.argument;
                Throwable error = (Throwable) object;
                // Objects.equals with the captured resource skips errors from a superseded load; a
                // matching error is turned into a resource with the manager's context and pushed
                // to titlesSubject.
                if (Objects.equals(manager.titlesSubject.s(), currentResource)) {
                    wn.a_2<Resource<List<UserBundleProduct>>> titlesSubject = manager.titlesSubject;
                    titlesSubject.c(mo.h_2.H1(error, manager.context));
                }
                return;
            }
            case 2: {
                PaymentController controller = (PaymentController) this.target;
                mo.z_2 disposableRef = (mo.z_2) this.argument;
                dt.a_2.a_3 log = dt.a_2.a;
                log.o("Payment");
                log.a("time to stop");
                // The verifier stops first; then the disposable held in the captured reference is
                // disposed when one was set, and a null is skipped.
                controller.verifier.stop();
                bn.b_2 disposable = (bn.b_2) disposableRef.a;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
            case 3: {
                Dialog dialog = (AlertDialog) this.target;
                auth.AuthFragment fragment = (auth.AuthFragment) this.argument;
                // The dialog is dismissed before the sign-up screen finishes.
                dialog.dismiss();
                fragment.finish();
                return;
            }
            case 4: {
                CalendarFragment fragment = (CalendarFragment) this.target;
                CalendarViewModel viewModel = (CalendarViewModel) this.argument;
                // Each lookup calls getView and checks it, because it returns null when the
                // fragment has no view; buildOrder still runs in that case.
                View view = fragment.getView();
                if (view != null) {
                    CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
                    if (calendarView != null) {
                        calendarView.refresh();
                    }
                }
                OrderState orderState = viewModel.buildOrder(fragment.getSubscription());
                View view2 = fragment.getView();
                if (view2 != null) {
                    OrderThumbnailView orderThumbnailView = (OrderThumbnailView) view2.findViewById(R.id.thumbnailView);
                    if (orderThumbnailView != null) {
                        orderThumbnailView.bind(orderState);
                    }
                }
                TextView issueDateView = null;
                View view3 = fragment.getView();
                if (view3 != null) {
                    issueDateView = (TextView) view3.findViewById(R.id.issue_date);
                }
                if (issueDateView != null) {
                    issueDateView.setText(viewModel.getIssueDateText());
                }
                return;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) this.target;
                Article article = (Article) this.argument;
                // The article is refreshed in the fragment before the network error toast appears.
                fragment.updateArticle(article);
                Toast.makeText(fragment.requireContext(), R.string.error_network_error, 0).show();
                return;
            }
            case 6: {
                FeaturedContentRepository controller = (FeaturedContentRepository) this.target;
                kotlin.jvm.functions.Function1 loadCompletion = (kotlin.jvm.functions.Function1) this.argument;
                Throwable error = (Throwable) object;
                Resource<List<FeaturedContent>> featured = controller.featuredContent1;
                // A null error message becomes an empty string; the error resource is stored in
                // featuredContent1 and also handed to loadCompletion.
                String message = error.getMessage();
                loadCompletion.invoke(controller.featuredContent1 = Resource.toError(featured, message == null ? "" : message, false, null, false, 12, null));
                return;
            }
            case 7: {
                PublicationsSearchModel model = (PublicationsSearchModel) this.target;
                Resource.Loading loading = (Resource.Loading) this.argument;
                // The result is marked as an error only while the live data still holds the
                // Loading value captured when this search began.
                if (Objects.equals(model.results.d(), loading)) {
                    h0_2 searchResult = model.results;
                    Resource current = (Resource) searchResult.d();
                    searchResult.l(current != null ? Resource.toError(current, "", true, null, false, 12, null) : null);
                }
                return;
            }
            case 8: {
                PublicationsSearchController controller = (PublicationsSearchController) this.target;
                Resource.Loading loading = (Resource.Loading) this.argument;
                PublicationsSearchResult result = (PublicationsSearchResult) object;
                // The search result is published only while the captured Loading value is current,
                // so a slower, older search does not replace a newer one.
                if (Objects.equals(controller.results.d(), loading)) {
                    h0_2 results = controller.results;
                    results.l(new Resource.Success<>(result, false));
                }
                return;
            }
            case 9: {
                SearchViewModel viewModel = (SearchViewModel) this.target;
                kotlin.jvm.functions.Function1 completion = (kotlin.jvm.functions.Function1) this.argument;
                List response = (List) object;
                Resource<List<Author>> authors = viewModel.authorsState;
                // The list received becomes the new authorsState, which is stored and then passed
                // to completion.
                completion.invoke(viewModel.authorsState = Resource.toSuccess(authors, response, false, 2, null));
                return;
            }
            case 10: {
                SearchViewModel viewModel = (SearchViewModel) this.target;
                Resource.Loading loading = (Resource.Loading) this.argument;
                // On a match, a fixed "contacting server" error from the application context
                // replaces the value; the thrown error's own message is not used.
                if (Objects.equals(viewModel.searchLiveData.d(), loading)) {
                    h0_2<Resource<ArticlesSearchResult>> articles = viewModel.searchLiveData;
                    String string = AppContainer.getInstance().context.getString(R.string.error_contacting_server);
                    articles.l(new Resource.Error<>(string, true, null, 12));
                }
                return;
            }
            case 11: {
                BaseViewModel viewModel = (OrderViewModel) this.target;
                String title = (String) this.argument;
                String text = (String) object;
                // The accepted value goes in as the text and the captured argument as the title;
                // the remaining copyWith arguments are passed as listed, and the result becomes
                // the new mutableState value.
                ReaderState state = ReaderState.copyWith((ReaderState) viewModel.state.getValue(), null, null, false, false, text, title, null, null, null,
                        null, false, false, false, false, false, null, null, false, false, false, null, null, null,
                        null, false, false, false, null, false, false, 1073741775);
                viewModel.mutableState.setValue(state);
                return;
            }
            default: {
                ThumbnailView thumbnailView = (MyLibraryThumbnailView) this.target;
                CatalogItemBase model = (CatalogItemBase) this.argument;
                // The default branch binds the captured catalog item to the target's thumbnail
                // view, whatever value was accepted.
                thumbnailView.bind(model);
                return;
            }
        }
    }

    /**
     * Kind is the last parameter but decides the branch; target and argument keep their order.
     */
    public ResultConsumer(Object object, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }
}
