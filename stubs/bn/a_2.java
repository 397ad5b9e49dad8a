// Stand-in: RxJava 3 CompositeDisposable under the obfuscated name bn.a_2; see bn.CompositeDisposable.
package bn;

public class a_2 extends CompositeDisposable {
}
