package androidx.datastore.preferences.protobuf;

import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.transform.ExceptionTransform;

/** The app's helper that turns a failure into its error code and message. */
public final class d1_2 {
    private d1_2() {
    }

    public static ResolvedErrorException k(Throwable error) {
        return ExceptionTransform.toResolvedError(error);
    }
}
