// Stand-in: Piano ID SDK's PianoIdClient under the obfuscated name vm.d_2 (c = with(OAuth provider)). Piano sign-in is an outside service: no sign-in runs here.
package vm;

import io.piano.android.id.PianoIdOAuthProvider;
import io.piano.android.id.models.PianoIdApi;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public final PianoIdApi api;
    public final ul.d0 moshi;
    public final String aid;
    public final Map<String, PianoIdOAuthProvider> providers = new HashMap<>();

    public d_2(PianoIdApi api, ul.d0 moshi, String aid) {
        this.api = api;
        this.moshi = moshi;
        this.aid = aid;
    }

    public d_2 c(PianoIdOAuthProvider provider) {
        providers.put(provider.getName(), provider);
        return this;
    }
}
