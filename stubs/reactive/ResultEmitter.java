package reactive;

/** Stand-in: RxJava 3 SingleEmitter under the readable name reactive.ResultEmitter; operators.CreateOperation.Sink implements it. */
public interface ResultEmitter {
}
