package reactive;

/** Stand-in: RxJava 3 CompletableOnSubscribe under the readable name reactive.ActionListener. */
public interface ActionListener {
    void start(CompletionEmitter emitter);
}
