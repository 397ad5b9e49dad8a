package app.issues;

import di.Components;

import functions.Fn0;

import runtime.ArityLambda;

public final class NewspaperCatalogLazyInit extends ArityLambda implements Fn0 {
   public static final NewspaperCatalogLazyInit INSTANCE = new NewspaperCatalogLazyInit();

   public NewspaperCatalogLazyInit() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Components.get().catalogRepository();
   }
}
