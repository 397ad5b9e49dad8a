/*
 * Supplies a new CatalogViewModel on every get(). SingletonHolder keeps one shared provider
 * instance, created when the holder class is first used.
 */
package app.search;

import yn.a_2;

public final class CatalogViewModelProvider implements a_2 {
  @Override
  public final Object get() {
    return new CatalogViewModel();
  }

  public static final class SingletonHolder {
    public static final CatalogViewModelProvider instance = new CatalogViewModelProvider();
  }
}
