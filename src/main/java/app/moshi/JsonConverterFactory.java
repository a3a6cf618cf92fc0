package app.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.b0_2;
import com.squareup.moshi.m_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.j_2;
import retrofit2.k_2;
import retrofit2.n0_2;

/**
 * Builds request and response body converters from one moshi instance, looking adapters up by type
 * plus any JSON qualifier annotations.
 */
public final class JsonConverterFactory extends j_2 {
    public final b0_2 moshi;

    public JsonConverterFactory(b0_2 moshi) {
        this.moshi = moshi;
    }

    // Keeps only the annotations whose type is marked as a JSON qualifier.
    public static Set filterQualifiers(Annotation[] annotations) {
        // The set is only created once a qualifier turns up, so an array with no qualifiers
        // returns the shared empty set.
        LinkedHashSet linkedHashSet = null;
        int length = annotations.length;
        for (int i = 0; i < length; i++) {
            Annotation annotation = annotations[i];
            if (annotation.annotationType().isAnnotationPresent(m_2.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        if (linkedHashSet != null) {
            // LinkedHashSet keeps the annotations' declaration order, and the returned view is
            // read-only.
            return Collections.unmodifiableSet(linkedHashSet);
        }
        return Collections.emptySet();
    }

    @Override
    public final k_2 a(Type type, Annotation[] annotations) {
        // Both directions use the same lookup, so a type with given qualifiers gets the same
        // adapter for requests and responses.
        JsonAdapter adapter = this.moshi.a(type, filterQualifiers(annotations), null);
        return new JsonRequestBodyConverter(adapter);
    }

    @Override
    public final k_2 b(Type type, Annotation[] annotations, n0_2 retrofit) {
        JsonAdapter adapter = this.moshi.a(type, filterQualifiers(annotations), null);
        return new JsonResponseBodyConverter(adapter);
    }
}
