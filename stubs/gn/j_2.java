// Stand-in: an RxJava 3 internal observer under the obfuscated name gn.j_2; callers only hold and dispose it.
package gn;

public interface j_2 extends bn.b_2 {
}
