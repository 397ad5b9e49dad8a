// Stand-in: RxJava 3 CompletableEmitter under the obfuscated name zm.c_2; made by hn.c_2.a_2 over the real emitter.
package zm;

public interface c_2 {
}
