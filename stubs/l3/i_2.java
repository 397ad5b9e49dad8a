// Stand-in: Play Billing's product details listener under the obfuscated name l3.i_2 (e = on response).
package l3;

import java.util.List;

public interface i_2 {
    void e(f_2 result, List list);
}
