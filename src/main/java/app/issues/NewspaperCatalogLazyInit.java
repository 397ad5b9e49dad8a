/*
 * Zero-argument singleton factory given to LazyKt.lazy by NewspaperCatalog, so Components is asked
 * for the catalog repository only on first access.
 */
package app.issues;

import di.Components;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NewspaperCatalogLazyInit extends Lambda implements Function0 {
   public static final NewspaperCatalogLazyInit INSTANCE = new NewspaperCatalogLazyInit();

   public NewspaperCatalogLazyInit() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Components.get().catalogRepository();
   }
}
