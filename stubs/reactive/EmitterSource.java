package reactive;

/** Stand-in: RxJava 3 SingleOnSubscribe under the readable name reactive.EmitterSource. */
public interface EmitterSource {
    void subscribe(ResultEmitter emitter);
}
