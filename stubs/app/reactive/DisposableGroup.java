// Stand-in: RxJava 3 CompositeDisposable under the readable name app.reactive.DisposableGroup; it is bn.a_2.
package app.reactive;

public final class DisposableGroup extends bn.a_2 {
}
