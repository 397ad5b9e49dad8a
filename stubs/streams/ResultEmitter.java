// Stand-in: RxJava 3 SingleEmitter under the readable name streams.ResultEmitter; sources.CallbackSource.Emitter implements it.
package streams;

public interface ResultEmitter {
}
