/*
 * Singleton predicate that is true only for a NewspaperFilter whose mode is Featured. As a
 * Function1 it can be passed to NewspaperCatalog.removeFilters.
 */
package app.issues;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IsFeaturedFilter extends Lambda implements Function1 {
   public static final IsFeaturedFilter INSTANCE = new IsFeaturedFilter();

   public IsFeaturedFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      NewspaperFilter filter = (NewspaperFilter) o;
      Intrinsics.checkNotNullParameter(filter, "it");
      return filter.mode == NewspaperFilter.Mode.Featured;
   }
}
