package com.evbetor.app.util;

import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.bumptech.glide.request.RequestOptions;
import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.transform.ExceptionTransform;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's small shared helpers: error code and message of a failed call, string joins, analytics
 * properties, screen starts, unique work and the image placeholder options.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The code of the resolved error; name and same only name the checked value. */
    public static int errorCode(Throwable error, String name, Object same) {
        return resolve(error).getCode();
    }

    /** The code of the resolved error. */
    public static int errorCode(Throwable error, Object same) {
        return resolve(error).getCode();
    }

    /** The message of the resolved error. */
    public static String errorMessage(String name, Throwable error) {
        return resolve(error).getDesc();
    }

    private static ResolvedErrorException resolve(Throwable error) {
        return ExceptionTransform.toResolvedError(error);
    }

    /** Calls the function with the argument; the names only name the checked values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object call(Function1 function, String functionName, Object arg, String argName, Object same) {
        return function.invoke(arg);
    }

    /** Analytics properties holding one value. */
    public static JSONObject properties(String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return properties;
    }

    /** Empty analytics properties, once both values are known to be non-null. */
    public static JSONObject emptyProperties(Object first, String firstName, Object second, String secondName) {
        if (first == null) {
            throw new NullPointerException(firstName);
        }
        if (second == null) {
            throw new NullPointerException(secondName);
        }
        return new JSONObject();
    }

    /** Starts the activity of the given class. */
    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /** Builds the work request of the worker registered under a tag; set by AppHelper when it loads. */
    public static kotlin.jvm.functions.Function2<String, Data, OneTimeWorkRequest> workRequests;

    /** Enqueues the worker registered under tag as unique work named uniqueName. */
    public static void enqueueUniqueWork(String tag, Data data, WorkManager workManager, String uniqueName, ExistingWorkPolicy policy) {
        workManager.enqueueUniqueWork(uniqueName, policy, workRequests.invoke(tag, data));
    }

    /** Options that show the drawable while an image loads. */
    public static RequestOptions placeholderOptions(int placeholder) {
        return new RequestOptions().placeholder(placeholder);
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** The exception for an element found where none may be. */
    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("unexpected element: " + iterator.next());
    }
}
