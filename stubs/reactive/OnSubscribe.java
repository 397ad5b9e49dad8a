package reactive;

/** Stand-in: RxJava 3 SingleOnSubscribe under the readable name reactive.OnSubscribe. */
public interface OnSubscribe {
    void onSubscribe(Emitter emitter);
}
