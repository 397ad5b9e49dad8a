/*
 * Receives the result of one keyed load in LatestIssuesRepository, stores the resulting resource
 * under the key and reports it through the completion callback. If a reload was flagged for the
 * key while the load ran, the flag is read before storing, then removed, and a fresh load starts
 * with the same callback.
 */
package app.issues;

import java.util.List;

import app.account.Resource;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedLoadConsumer implements Consumer {
   public final LatestIssuesRepository repository;
   public final Pair key;
   public final List emptyCatalogResponse;
   public final Resource resource;
   public final Function1 loadCompletion;

   public KeyedLoadConsumer(LatestIssuesRepository repository, Pair key, List emptyCatalogResponse, Resource resource, Function1 loadCompletion) {
      this.repository = repository;
      this.key = key;
      this.emptyCatalogResponse = emptyCatalogResponse;
      this.resource = resource;
      this.loadCompletion = loadCompletion;
   }

   @Override
   public final void accept(Object o) {
      LatestIssuesRepository repository = this.repository;
      Pair key = this.key;
      List emptyCatalogResponse = this.emptyCatalogResponse;
      Resource resource = this.resource;
      Function1 loadCompletion = this.loadCompletion;
      List items = (List) o;
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(key, "$key");
      Intrinsics.checkNotNullParameter(emptyCatalogResponse, "$emptyCatalogResponse");
      Intrinsics.checkNotNullParameter(resource, "$resource");
      Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
      Boolean requested = repository.reloadRequests.get(key);
      // A key with no entry counts as no reload request.
      boolean reloadRequested = requested == null ? Boolean.FALSE : requested;

      // The marker list, matched by identity, means nothing new arrived. The resource from before
      // the load is put back and reported as it was.
      if (items == emptyCatalogResponse) {
         repository.resources.put(key, resource);
         loadCompletion.invoke(resource);
      } else if (items != null) {
         Resource.Success success = Resource.success(resource, items, false, 2, null);
         repository.resources.put(key, success);
         loadCompletion.invoke(success);
      }

      // A load asked for while this one was running starts now.
      if (reloadRequested) {
         // Removed before load so each request is consumed once.
         repository.reloadRequests.remove(key);
         repository.load(key, loadCompletion);
      }
   }
}
