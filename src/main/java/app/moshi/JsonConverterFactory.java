/*
 * Retrofit converter factory that builds request and response body converters from Moshi adapters.
 * In both directions it asks Moshi for an adapter of the declared type, keyed only by the
 * annotations whose own type carries @JsonQualifier, and wraps that adapter in the matching
 * converter.
 */
package app.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Moshi moshi;

    public JsonConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    // Keeps only the annotations whose type is marked as a JSON qualifier.
    public static Set filterQualifiers(Annotation[] annotations) {
        // The set is created only when a qualifier is found, so the common no-qualifier case
        // allocates nothing and returns the shared empty set.
        LinkedHashSet linkedHashSet = null;
        int length = annotations.length;
        for (int i = 0; i < length; i++) {
            Annotation annotation = annotations[i];
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        if (linkedHashSet != null) {
            // LinkedHashSet keeps the qualifiers in declaration order, and the returned view
            // rejects changes.
            return Collections.unmodifiableSet(linkedHashSet);
        }
        return Collections.emptySet();
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the parameter annotations are filtered; methodAnnotations is not read. The null
        // argument gives Moshi no field name.
        JsonAdapter adapter = this.moshi.adapter(type, filterQualifiers(annotations), null);
        return new JsonRequestBodyConverter(adapter);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter adapter = this.moshi.adapter(type, filterQualifiers(annotations), null);
        return new JsonResponseBodyConverter(adapter);
    }
}
