/*
 * Wraps the MyLibraryDependencies bundle given at construction and exposes it as a public final
 * field.
 */
package app.mylibrary;

/** The My Library screens' component. */
public final class MyLibraryComponentImpl {
    public final MyLibraryDependencies dependencies;

    public MyLibraryComponentImpl(MyLibraryDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
