/*
 * Applies the result of one NewspaperCatalog filter load. It stores the new resource under the
 * filter, reports it through the completion callback, and starts another fetch if one was
 * requested meanwhile. The marker list from NewspaperFilterSwitch, matched by identity, means the
 * query was skipped, so the resource from before the load is restored.
 */
package app.issues;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.account.Resource;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NewspaperLoadConsumer implements Consumer {
   public final NewspaperCatalog catalog;
   public final NewspaperFilter filter;
   public final List emptyCatalogResponse;
   public final Resource resource;
   /**
    * Always false from the only constructor, so a skipped query restores the old resource without
    * calling loadCompletion.
    */
   public final boolean reportEmpty;
   public final Function1 loadCompletion;

   public NewspaperLoadConsumer(NewspaperCatalog catalog, NewspaperFilter filter, List emptyCatalogResponse, Resource resource, Function1 loadCompletion) {
      this.catalog = catalog;
      this.filter = filter;
      this.emptyCatalogResponse = emptyCatalogResponse;
      this.resource = resource;
      this.reportEmpty = false;
      this.loadCompletion = loadCompletion;
   }

   @Override
   public final void accept(Object o) {
      NewspaperCatalog catalog = this.catalog;
      NewspaperFilter filter = this.filter;
      List emptyCatalogResponse = this.emptyCatalogResponse;
      Resource resource = this.resource;
      boolean reportEmpty = this.reportEmpty;
      Function1 loadCompletion = this.loadCompletion;
      List items = (List) o;
      Intrinsics.checkNotNullParameter(catalog, "this$0");
      Intrinsics.checkNotNullParameter(filter, "$filter");
      Intrinsics.checkNotNullParameter(emptyCatalogResponse, "$emptyCatalogResponse");
      Intrinsics.checkNotNullParameter(resource, "$resource");
      Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
      Boolean requested = catalog.loadingFilters.get(filter);
      // A filter with no entry in loadingFilters counts as no request.
      boolean reloadRequested = requested == null ? Boolean.FALSE : requested;

      if (items == emptyCatalogResponse) {
         catalog.resourcesByFilter.put(filter, resource);
         if (reportEmpty) {
            loadCompletion.invoke(Resource.failure(resource, "", true, null, false, 12, null));
         }
      } else {
         // Items must be non-null here; a null list fails this check.
         Intrinsics.checkNotNullExpressionValue(items, "items");
         Resource.Success success = Resource.success(resource, items, false, 2, null);
         catalog.resourcesByFilter.put(filter, success);
         loadCompletion.invoke(success);
      }

      // A load asked for while this one was running starts now.
      if (reloadRequested) {
         // The flag is cleared first. fetchFilter then sees the resource just stored and reloads
         // only if DisplayUtils.needsRefresh says so.
         catalog.loadingFilters.remove(filter);
         catalog.fetchFilter(filter, loadCompletion);
      }
   }
}
