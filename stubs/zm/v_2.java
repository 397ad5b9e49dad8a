// Stand-in: RxJava 3 SingleEmitter under the obfuscated name zm.v_2; made by mn.b_2.a_2 over the real emitter.
package zm;

public interface v_2<T> {
}
