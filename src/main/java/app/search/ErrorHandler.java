/*
 * Handles a Throwable from a SearchViewModel2 load by passing it to dt.a_2.a.d and putting an
 * error carrying the error_contacting_server text into articlesResults. Type 0 replaces the value
 * with a new Resource.Error. Any other type converts the current value with asError and keeps its
 * article list.
 */
package app.search;

import com.evsanor.chinapress.android.R;

import androidx.lifecycle.h0_2;
import app.account.Resource;
import app.article.Article;
import cn.e_2;
import mo.i_2;

import java.util.List;

public final class ErrorHandler implements e_2 {
  public final SearchViewModel2 viewModel;
  public final int type;

  public ErrorHandler(SearchViewModel2 searchViewModel2, int i) {
    this.type = i;
    this.viewModel = searchViewModel2;
  }

  @Override
  public final void accept(Object obj) {
    switch (type) {
      case 0:
        Throwable error = (Throwable) obj;
        i_2.f(viewModel, "this$0");
        dt.a_2.a.d(error);
        viewModel.articlesResults.l(new Resource.Error<>(viewModel.resourcesManager.getString(R.string.error_contacting_server), true, null, 12));
        return;
      default:
        error = (Throwable) obj;
        i_2.f(viewModel, "this$0");
        dt.a_2.a.d(error);
        h0_2 results = viewModel.articlesResults;
        List<Article> articles = null;
        Resource resource2 = (Resource) results.d();
        // With no current value, resource2 stays null and null is set back, so no error resource
        // is produced in that case.
        if (resource2 != null) {
          String message = viewModel.resourcesManager.getString(R.string.error_contacting_server);
          Resource current = viewModel.articlesResults.d();
          if (current != null) {
            articles = (List<Article>) current.getData();
          }
          // The current resource is read twice, once to convert it and once for its data, so the
          // error still carries the articles already loaded.
          resource2 = resource2.asError(message, true, articles, false);
        }
        results.l(resource2);
        return;
    }
  }
}
