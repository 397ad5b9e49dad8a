/*
 * Maps the newspaper list emitted for one LatestIssuesRepository key to the stream that continues
 * the load. It tells four cases apart: the shared marker list, an empty list, a missing resource,
 * and the normal path. On the normal path it passes the key's service ids and stored last update
 * date to a loading callable. That callable runs on the io scheduler, and its result is mapped
 * through a HomefeedLoader built from the incoming newspapers.
 */
package app.issues;

import java.util.Date;
import java.util.List;

import app.account.HomefeedLoader;
import app.account.Resource;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import kotlin.collections.CollectionsKt;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import reactive.Stream;

import kotlin.jvm.internal.Intrinsics;
import runtime.Holder;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class KeyedCatalogMapper implements Function {
   public final List emptyCatalogResponse;
   public final Resource resource;
   public final LatestIssuesRepository repository;
   public final Pair key;
   public final boolean forceRefresh;

   public KeyedCatalogMapper(List emptyCatalogResponse, Resource resource, LatestIssuesRepository repository, Pair key, boolean forceRefresh) {
      this.emptyCatalogResponse = emptyCatalogResponse;
      this.resource = resource;
      this.repository = repository;
      this.key = key;
      this.forceRefresh = forceRefresh;
   }

   @Override
   public final Object apply(Object o) {
      List emptyCatalogResponse = this.emptyCatalogResponse;
      Resource resource = this.resource;
      LatestIssuesRepository repository = this.repository;
      Pair key = this.key;
      boolean forceRefresh = this.forceRefresh;
      List newspapers = (List) o;
      Intrinsics.checkNotNullParameter(emptyCatalogResponse, "$emptyCatalogResponse");
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(key, "$key");
      Intrinsics.checkNotNullParameter(newspapers, "newspapers");
      Stream stream = null;
      // Identity check: only the exact marker list matches. An unrelated empty list falls through
      // to the next branch.
      if (newspapers == emptyCatalogResponse) {
         stream = Stream.just(new Pair<>(null, emptyCatalogResponse));
      } else if (newspapers.size() == 0) {
         stream = Stream.just(new Pair<>(null, EmptyList.INSTANCE));
      } else if (resource != null) {
         Holder lastDate = new Holder<>();
         // On a forced refresh lastDate stays unset, so the callable gets no stored date for the
         // key.
         if (!forceRefresh) {
            Date date = repository.lastUpdateDates.get(key);
            if (date != null) {
               lastDate.value = date;
            }
         }
         List<String> serviceIds = repository.getServiceIds(key);
         Stream source;
         // With more than one service the multi-service callable is used, and it also receives how
         // many loaded issues share the last issue's date.
         if (serviceIds.size() > 1) {
            List loaded = (List) resource.getData();
            // Number of loaded newspapers sharing the date of the last one.
            int sameDateCount = 0;
            if (loaded != null && !loaded.isEmpty()) {
               Date lastIssueDate = ((Newspaper) ListUtils.lastOf(loaded)).issueDate;
               // The loop has no break, so it counts every matching element, not only the trailing
               // run. For issue dates A, B, A the last date is A and the count is 2.
               List wrapped = CollectionsKt.asReversed(loaded);
               Iterator iterator = wrapped.iterator();
               while (iterator.hasNext()) {
                  if (Intrinsics.areEqual(((Newspaper) iterator.next()).issueDate, lastIssueDate)) {
                     sameDateCount++;
                  }
               }
            }
            source = Stream.fromCallable(new MultiServiceCallable(serviceIds, lastDate, forceRefresh, repository, sameDateCount, key));
         } else {
            source = Stream.fromCallable(new SingleServiceCallable(serviceIds, key, forceRefresh, repository, lastDate));
         }
         // The callable runs on the io scheduler, and HomefeedLoader maps its output.
         stream = source.subscribeOn(Schedulers.io()).map(new HomefeedLoader(newspapers, 10));
      }

      return stream;
   }
}
