/*
 * Holds a single public, mutable AppDependencies field and nothing else.
 */
package app.di;

public final class AppModule {

    public app.di2.AppDependencies appDependencies;

}
