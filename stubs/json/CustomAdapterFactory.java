// Stand-in: moshi-kotlin KotlinJsonAdapterFactory under the name json.CustomAdapterFactory; hands on to com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory.
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class CustomAdapterFactory implements JsonAdapter.Factory {
    private final KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return factory.create(type, annotations, moshi);
    }
}
