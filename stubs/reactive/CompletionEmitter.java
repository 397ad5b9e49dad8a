package reactive;

/** Stand-in: RxJava 3 CompletableEmitter under the readable name reactive.CompletionEmitter; completion.CompletionSource.Callback implements it. */
public interface CompletionEmitter {
}
