package app.issues;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import catalog.CatalogRepository;

import operators.MapStream;

import reactive.Stream;

import runtime.Checks;

import tasks.FilterMapper;

import transforms.CatalogMapper;

public final class NewspaperFilterSwitch implements Function {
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
            Checks.requireParam(emptyCatalogResponse, "$emptyCatalogResponse");
            Checks.requireParam(catalog, "this$0");
            Checks.requireParam(filter, "$filter");
            Checks.requireParam(skip, "it");
            Stream stream;
            if (skip) {
               stream = Stream.just(emptyCatalogResponse);
            } else {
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
            Checks.requireParam(emptyCatalogResponse, "$emptyCatalogResponse");
            Checks.requireParam(repository, "this$0");
            Checks.requireParam(filter, "$newspaperFilter");
            Checks.requireParam(skip, "it");
            Stream stream;
            if (skip) {
               stream = Stream.just(emptyCatalogResponse);
            } else {
               Stream query = ((CatalogRepository) repository.catalogLazy.getValue()).query(filter);
               FilterMapper mapper = new FilterMapper(filter, 12);
               stream = new MapStream<>(query, mapper);
            }
            return stream;
         }
      }
   }
}
