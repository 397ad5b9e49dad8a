/*
 * Turns the Boolean from a service callable into the stream a filter load continues with, serving
 * two owners chosen by variant. True short-circuits to the caller's marker list, which the load
 * consumers recognise by identity. False runs the owner's catalog repository query for the filter
 * and maps its output. The branches differ only in owner type, lazy repository and mapper.
 */
package app.issues;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import catalog.CatalogRepository;

import operators.MapStream;

import reactive.Stream;

import kotlin.jvm.internal.Intrinsics;

import tasks.FilterMapper;

import transforms.CatalogMapper;

public final class NewspaperFilterSwitch implements Function {
   /**
    * 0 selects the NewspaperCatalog branch. Any other value casts owner to LatestIssuesRepository,
    * so a mismatched owner throws ClassCastException.
    */
   public final int variant;
   public final List emptyCatalogResponse;
   public final Object owner;
   public final NewspaperFilter filter;

   public NewspaperFilterSwitch(List emptyCatalogResponse, Object owner, NewspaperFilter filter, int variant) {
      this.variant = variant;
      this.emptyCatalogResponse = emptyCatalogResponse;
      this.owner = owner;
      this.filter = filter;
   }

   @Override
   public final Object apply(Object o) {
      switch (variant) {
         case 0: {
            List emptyCatalogResponse = this.emptyCatalogResponse;
            NewspaperCatalog catalog = (NewspaperCatalog) this.owner;
            NewspaperFilter filter = this.filter;
            Boolean skip = (Boolean) o;
            Intrinsics.checkNotNullParameter(emptyCatalogResponse, "$emptyCatalogResponse");
            Intrinsics.checkNotNullParameter(catalog, "this$0");
            Intrinsics.checkNotNullParameter(filter, "$filter");
            Intrinsics.checkNotNullParameter(skip, "it");
            Stream stream;
            if (skip) {
               // The marker passes through unchanged, so the consumer can match it by reference.
               stream = Stream.just(emptyCatalogResponse);
            } else {
               // The first call here triggers the lazy lookup of the catalog repository.
               Stream query = ((CatalogRepository) catalog.serviceLazy$delegate.getValue()).query(filter);
               CatalogMapper mapper = new CatalogMapper(filter, 9);
               stream = new MapStream<>(query, mapper);
            }
            return stream;
         }
         default: {
            List emptyCatalogResponse = this.emptyCatalogResponse;
            LatestIssuesRepository repository = (LatestIssuesRepository) this.owner;
            NewspaperFilter filter = this.filter;
            Boolean skip = (Boolean) o;
            Intrinsics.checkNotNullParameter(emptyCatalogResponse, "$emptyCatalogResponse");
            Intrinsics.checkNotNullParameter(repository, "this$0");
            Intrinsics.checkNotNullParameter(filter, "$newspaperFilter");
            Intrinsics.checkNotNullParameter(skip, "it");
            Stream stream;
            if (skip) {
               stream = Stream.just(emptyCatalogResponse);
            } else {
               // Same flow for LatestIssuesRepository, with its own lazy repository and
               // FilterMapper in place of CatalogMapper.
               Stream query = ((CatalogRepository) repository.catalogLazy.getValue()).query(filter);
               FilterMapper mapper = new FilterMapper(filter, 12);
               stream = new MapStream<>(query, mapper);
            }
            return stream;
         }
      }
   }
}
