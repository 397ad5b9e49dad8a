// Stand-in: Google Analytics' GoogleAnalytics base under the obfuscated name w5.a_2 (h = its pending start-up runnables).
package w5;

import java.util.ArrayList;

public class a_2 {
    public static final ArrayList<Runnable> h = new ArrayList<>();
}
