// Stand-in: Play services Tasks' Continuation under the obfuscated name g7.a_2 (h = then), taking the g7.g_2 wrapper.
package g7;

public interface a_2 {
    Object h(g_2 task) throws Exception;
}
