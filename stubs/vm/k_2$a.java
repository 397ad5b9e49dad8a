// Stand-in: Piano ID SDK's Moshi adapter factory under the obfuscated name vm.k_2$a (a = the instance): adapts the SDK's TokenData.
package vm;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.piano.android.id.models.TokenData;
import io.piano.android.id.models.TokenDataJsonAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class k_2$a implements JsonAdapter.Factory {
    public static final k_2$a a = new k_2$a();

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return type == TokenData.class && annotations.isEmpty() ? new TokenDataJsonAdapter(moshi) : null;
    }
}
