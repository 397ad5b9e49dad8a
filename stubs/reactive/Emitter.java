package reactive;

/** Stand-in: RxJava 3 SingleEmitter under the readable name reactive.Emitter; the emitters of operators.EmitterSource, reactiveops.CreateTask and emitters.ResultHolder implement it. */
public interface Emitter {
}
