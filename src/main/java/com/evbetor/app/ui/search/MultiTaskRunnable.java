/*
 * Runs one of many unrelated jobs chosen by taskType, each case casting the stored operands first
 * and second to the types that job needs. A caller must pair taskType with matching objects, or
 * run fails with ClassCastException. The jobs include refreshing search visibility tracking, a
 * bound-service connection and its request timeouts, Play services connection and sign-in
 * handling, reactive and coroutine result delivery, task continuations and listeners, loading
 * saved ad settings, grouping MediaStore images into albums, and stopping an activity through
 * reflection. Only case 15 changes this runnable's own state after construction, replacing first
 * with the next queued task. Any throwable that escapes a case leaves run unchanged through
 * sneakyThrow.
 */
package com.evbetor.app.ui.search;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.work.p;

import com.android.billingclient.api.a0_2;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bumptech.glide.load.resource.bitmap.w;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.db0;
import com.google.android.gms.internal.ads.fk_2;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.u4_2;
import com.google.android.gms.internal.ads.zi_2;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;

import com.elritix.data.useraction.UserActionHelper;

import group.deny.platform_google.TaggedHolder;

import d9.j_2;

import f9.q_2;
import f9.y_2;

import io.reactivex.SingleObserver;

import app.parcel.r_2;

import io.reactivex.internal.operators.flowable.k_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import app.task.j2_2;
import app.task.t1_2;

import la.l_2;
import la.m_2;
import la.o_2;

import m8.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run; values outside 0 to 28 fall to the reflective default
     * branch.
     */
    public final int taskType;
    /**
     * Not final because case 15 replaces it with each task it pulls from the dispatcher queue, so
     * a re-dispatched run resumes with the pending task.
     */
    public Object first;
    public final Object second;

    // Same as the other constructor, with the two objects given in swapped positions.
    public MultiTaskRunnable(Object second, int taskType, Object first, boolean swapped) {
        this.taskType = taskType;
        this.second = second;
        this.first = first;
    }

    /**
     * Stores the selector and both operands without checks, so a mismatched type only surfaces
     * when run casts it.
     */
    public MultiTaskRunnable(int taskType, Object first, Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads the listener and calls it while holding the lock object b, so the null check and the
     * call are not split by another thread taking that lock; a null listener means nothing is
     * delivered.
     */
    private final void deliverResult() {
        synchronized (((m_2) second).b) {
            la.f_2 listener = (la.f_2) ((m_2) second).d;
            if (listener != null) {
                listener.onSuccess(((la.h_2) first).h());
            }
        }
    }

    /**
     * Copies each saved value from the private "admob" preferences into the settings object. The
     * current field value is the default for every key, so a key that was never written leaves its
     * field as it was.
     */
    private final void loadAdmobSettings() {
        c0_2 settings = (c0_2) this.first;
        Context context = (Context) this.second;
        // Forces a NullPointerException here if first is null, before any preferences are opened.
        settings.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // All fields, including the preference handles f and g, are replaced under lock a, so
        // another thread that takes that lock sees either none or all of the loaded values.
        synchronized (settings.a) {
            settings.f = sharedPreferences;
            settings.g = editor;
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            settings.h = settings.f.getBoolean("use_https", settings.h);
            settings.w = settings.f.getBoolean("content_url_opted_out", settings.w);
            settings.i = settings.f.getString("content_url_hashes", settings.i);
            settings.k = settings.f.getBoolean("gad_idless", settings.k);
            settings.x = settings.f.getBoolean("content_vertical_opted_out", settings.x);
            settings.j = settings.f.getString("content_vertical_hashes", settings.j);
            settings.t = settings.f.getInt("version_code", settings.t);
            // The stored JSON string and its timestamp fall back to the fields of the current p,
            // and both are then wrapped in a new fn that replaces it.
            String string = settings.f.getString("app_settings_json", settings.p.e);
            long lastUpdate = settings.f.getLong("app_settings_last_update_ms", settings.p.f);
            settings.p = new fn(string, lastUpdate);
            settings.q = settings.f.getLong("app_last_background_time_ms", settings.q);
            settings.s = settings.f.getInt("request_in_session_count", settings.s);
            settings.r = settings.f.getLong("first_ad_req_time_ms", settings.r);
            settings.u = settings.f.getStringSet("never_pool_slots", settings.u);
            settings.y = settings.f.getString("display_cutout", settings.y);
            settings.C = settings.f.getInt("app_measurement_npa", settings.C);
            settings.D = settings.f.getInt("sd_app_measure_npa", settings.D);
            settings.E = settings.f.getLong("sd_app_measure_npa_ts", settings.E);
            settings.z = settings.f.getString("inspector_info", settings.z);
            settings.A = settings.f.getBoolean("linked_device", settings.A);
            settings.B = settings.f.getString("linked_ad_unit", settings.B);
            settings.l = settings.f.getString("IABTCF_gdprApplies", settings.l);
            settings.n = settings.f.getString("IABTCF_PurposeConsents", settings.n);
            settings.m = settings.f.getString("IABTCF_TCString", settings.m);
            settings.o = settings.f.getInt("gad_has_consent_for_cookies", settings.o);
            // A missing key parses as the empty object; malformed JSON throws, and v keeps its
            // previous value.
            try {
                settings.v = new JSONObject(settings.f.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                db0 ignoredFlag = zi_2.A;
            }
            // Called only after every field has been loaded, and still inside the lock.
            settings.n();
        }
    }

    @Override
    public final void run() {
        // Checked exceptions from any case reach sneakyThrow and are rethrown as the same object,
        // not wrapped.
        try {
            switch (this.taskType) {
                // Runs one visibility check and only then turns change callbacks back on. Unlike
                // SearchRefreshRunnable, it does not check whether the fragment is detached or
                // visible.
                case 0: {
                    SearchFragment searchFragment = (SearchFragment) this.second;
                    searchFragment.getEpoxyVisibilityTracker().requestVisibilityCheck();
                    searchFragment.getEpoxyVisibilityTracker().setOnChangedEnabled(true);
                    return;
                }
                case 1: {
                    d9.i_2 connection = (d9.i_2) this.first;
                    IBinder iBinder = (IBinder) this.second;
                    synchronized (connection) {
                        // A null binder is reported through a(0, ...) and the stub is never
                        // created.
                        if (iBinder == null) {
                            connection.a(0, "Null service connection");
                        } else {
                            try {
                                // If building the wrapper throws RemoteException, the message is
                                // reported and the method returns before the state changes.
                                connection.c = new UserActionHelper(iBinder);
                            } catch (RemoteException e) {
                                connection.a(0, e.getMessage());
                                return;
                            }
                            // The state becomes 2 before the follow-up job is queued, and both
                            // happen while the connection lock is held.
                            connection.a = 2;
                            ((ScheduledExecutorService) connection.f.c).execute(new d9.g_2(connection, 0));
                        }
                    }
                    return;
                }
                case 2: {
                    d9.i_2 connection = (d9.i_2) this.first;
                    // Only the request id is taken from second; the live pending entry is looked
                    // up again under the lock.
                    int requestId = ((j_2) this.second).a;
                    synchronized (connection) {
                        j_2 pending = (j_2) connection.e.get(requestId);
                        // A request that was already answered is gone from e, so a late timeout
                        // does nothing. A request still present is removed and failed with code 3.
                        if (pending != null) {
                            connection.e.remove(requestId);
                            pending.b(new zzt(3, "Timed out waiting for response", (Throwable) null));
                            connection.c();
                        }
                    }
                    return;
                }
                case 3: {
                    t1_2 request = (t1_2) this.second;
                    e8.d_2 loader = (e8.d_2) this.first;
                    loader.getClass();
                    // The remote call is built from loader.a and the request. A RemoteException is
                    // swallowed, so the request is silently dropped.
                    try {
                        // Never taken; it keeps the RemoteException handler below valid.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        loader.b.V1(j2_2.a(loader.a, request));
                    } catch (RemoteException e) {
                    }
                    return;
                }
                case 4: {
                    BaseAdView baseAdView = (BaseAdView) this.first;
                    e8.f_2 adRequest = (e8.f_2) this.second;
                    // An IllegalStateException from loading is passed to the reporter with the tag
                    // "BaseAdView.loadAd" instead of escaping run.
                    try {
                        baseAdView.a.e(adRequest.a);
                    } catch (IllegalStateException e) {
                        fk_2.f(baseAdView.getContext()).e("BaseAdView.loadAd", e);
                    }
                    return;
                }
                case 5: {
                    a0_2 connectionCallback = (a0_2) this.second;
                    // The client is looked up by key c in the map j. If it is no longer
                    // registered, the connection result is dropped.
                    q_2 apiClient = (q_2) ((f9.e) connectionCallback.f).j.get((f9.a_2) connectionCallback.c);
                    if (apiClient != null) {
                        ConnectionResult result = (ConnectionResult) this.first;
                        // Error code 0 means success. Any other code goes straight to apiClient.l.
                        boolean succeeded = result.getErrorCode() == 0;
                        if (succeeded) {
                            connectionCallback.a = true;
                            com.google.android.gms.common.api.c_2 client = (com.google.android.gms.common.api.c_2) connectionCallback.b;
                            // On this path, b is called only once the account accessor d has
                            // arrived, which case 6 stores; until then, nothing more happens here.
                            if (client.m()) {
                                if (connectionCallback.a) {
                                    h9.g_2 accountAccessor = (h9.g_2) connectionCallback.d;
                                    if (accountAccessor != null) {
                                        client.b(accountAccessor, connectionCallback.e);
                                    }
                                }
                            } else {
                                try {
                                    // On the other path, b is called with a null accessor and the
                                    // client's own c(). A SecurityException disconnects the client
                                    // and reports ConnectionResult(10).
                                    client.b((h9.g_2) null, client.c());
                                } catch (SecurityException e) {
                                    client.d("Failed to get service from broker.");
                                    apiClient.l(new ConnectionResult(10), (Exception) null);
                                }
                            }
                        } else {
                            apiClient.l(result, (Exception) null);
                        }
                    }
                    return;
                }
                case 6: {
                    zak signInResponse = (zak) this.first;
                    ConnectionResult connectionResult = signInResponse.b;
                    boolean succeeded = connectionResult.getErrorCode() == 0;
                    y_2 coordinator = (y_2) this.second;
                    // There are three outcomes: the outer result failed, the sign-in succeeded but
                    // account resolution failed, or both succeeded. Every path that returns
                    // normally ends with coordinator.g.g().
                    if (succeeded) {
                        zav accountResponse = signInResponse.c;
                        r_2.i(accountResponse);
                        ConnectionResult accountResult = accountResponse.c;
                        // The early return still calls g.g(), so it matches the end of the other
                        // paths.
                        if (accountResult.getErrorCode() != 0) {
                            String valueOf = String.valueOf(accountResult);
                            Exception exc = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                            coordinator.h.b(accountResult);
                            coordinator.g.g();
                            return;
                        }
                        a0_2 callback = coordinator.h;
                        IBinder accessorBinder = accountResponse.b;
                        h9.g_2 accountAccessor = null;
                        if (accessorBinder != null) {
                            int ignoredValue = h9.a_2.b;
                            // queryLocalInterface gives the in-process object when the binder
                            // lives in this process. Otherwise, a proxy is built over the binder
                            // with the same interface descriptor.
                            IInterface queryLocalInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof h9.g_2) {
                                accountAccessor = (h9.g_2) queryLocalInterface;
                            } else {
                                accountAccessor = new h9.c0_2(accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                            }
                        }
                        callback.getClass();
                        Set scopes;
                        // Both an accessor and scopes are needed. If either is missing,
                        // ConnectionResult(4) is reported.
                        if (accountAccessor != null && (scopes = coordinator.e) != null) {
                            callback.d = accountAccessor;
                            callback.e = scopes;
                            // If case 5 has already set a, the client gets the accessor now.
                            // Otherwise, the stored d and e are used when case 5 later succeeds.
                            if (callback.a) {
                                ((com.google.android.gms.common.api.c_2) callback.b).b(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callback.b(new ConnectionResult(4));
                        }
                    } else {
                        coordinator.h.b(connectionResult);
                    }
                    coordinator.g.g();
                    return;
                }
                case 7: {
                    k_2 subscriber = (k_2) this.second;
                    // The finally block disposes d even when the downstream onError throws.
                    try {
                        subscriber.a.onError((Throwable) this.first);
                    } finally {
                        subscriber.d.dispose();
                    }
                    return;
                }
                // Passes first downstream as the next item, with no null or completion checks.
                case 8:
                    ((k_2) this.second).a.onNext(this.first);
                    return;
                case 9:
                    ((SingleObserver) ((og.a_2) this.second).b).onError((Throwable) this.first);
                    return;
                case 10:
                    ((SingleObserver) ((og.a_2) this.second).b).onSuccess(this.first);
                    return;
                case 11: {
                    w state = w.a();
                    state.getClass();
                    // Throws if not on the main thread, so the flag and listener state below are
                    // only touched from the main thread.
                    com.bumptech.glide.util.Util.assertMainThread();
                    state.d.set(true);
                    ((j4.e) this.second).b.b = true;
                    View view = ((j4.e) this.second).a;
                    j4.e drawListener = (j4.e) this.first;
                    view.getViewTreeObserver().removeOnDrawListener(drawListener);
                    ((j4.e) this.second).b.a.clear();
                    return;
                }
                case 12: {
                    // The loader starts with an "all images" entry that has an empty bucket id and
                    // is marked selected. Real buckets are added to the map b.
                    p3.b_2 loader = new p3.b_2();
                    loader.a = 1;
                    loader.b = new androidx.collection.ArrayMap(0);
                    AlbumEntity entity = new AlbumEntity();
                    entity.mBucketId = "";
                    entity.mIsSelected = true;
                    loader.c = entity;
                    loader.d = k3.a_2.b.a;
                    ContentResolver resolver = (ContentResolver) this.first;
                    String[] strArr = {"bucket_id", "bucket_display_name"};
                    Cursor cursor = null;
                    try {
                        // Only the bucket id and name columns are read for every external image,
                        // newest first.
                        cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, (String) null, (String[]) null, "date_modified desc");
                        // HashMap equality is by content, so the set keeps one map per distinct id
                        // and name pair. For example, three images in bucket "X" yield a single
                        // {buckId=X, name=...} entry.
                        HashSet hashSet = new HashSet();
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                String string = cursor.getString(cursor.getColumnIndex("bucket_id"));
                                String string2 = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                                // Rows with a null or empty bucket id are skipped.
                                if (!TextUtils.isEmpty(string)) {
                                    HashMap hashMap = new HashMap(2);
                                    hashMap.put("buckId", string);
                                    hashMap.put("name", string2);
                                    hashSet.add(hashMap);
                                }
                            } while (cursor.moveToNext());
                        }
                        Iterator bucketIterator = hashSet.iterator();
                        while (bucketIterator.hasNext()) {
                            HashMap bucket = (HashMap) bucketIterator.next();
                            // For each distinct bucket, b provides the album entity and a fills it
                            // by querying the resolver for that bucket.
                            AlbumEntity album = loader.b((String) bucket.get("name"), (String) bucket.get("buckId"));
                            if (!TextUtils.isEmpty((CharSequence) bucket.get("buckId"))) {
                                loader.a(resolver, (String) bucket.get("buckId"), album);
                            }
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    AlbumEntity allAlbum = loader.c;
                    // The total is rebuilt from zero as the sum of bucket counts; for example,
                    // buckets with 3 and 5 images give 8.
                    allAlbum.mCount = 0;
                    ArrayList arrayList = new ArrayList();
                    androidx.collection.ArrayMap albumMap = loader.b;
                    TaggedHolder callback = (TaggedHolder) this.second;
                    if (albumMap != null) {
                        Iterator iterator = ((androidx.collection.a_2) albumMap.entrySet()).iterator();
                        while (true) {
                            androidx.collection.d_2 entries = (androidx.collection.d_2) iterator;
                            if (!entries.hasNext()) {
                                break;
                            }
                            entries.next();
                            arrayList.add(entries.getValue());
                            allAlbum.mCount += ((AlbumEntity) entries.getValue()).mCount;
                        }
                        // Only when at least one album exists and the first is non-null does the
                        // all-images entry borrow that album's image list and go to index 0.
                        // Otherwise, the list holds just the buckets.
                        if (arrayList.size() > 0 && arrayList.get(0) != null) {
                            allAlbum.mImageList = ((AlbumEntity) arrayList.get(0)).mImageList;
                            arrayList.add(0, allAlbum);
                        }
                        // The list is handed to the callback before the map is cleared.
                        p3.b_2.c(callback, arrayList);
                        albumMap.clear();
                        return;
                    }
                    // With no album map, the callback gets an empty list.
                    p3.b_2.c(callback, arrayList);
                    return;
                }
                // Resumes the continuation with Unit directly on the calling thread, without going
                // through the dispatcher again.
                case 13: {
                    Unit unit = Unit.INSTANCE;
                    ((CancellableContinuation) this.second).resumeUndispatched((CoroutineDispatcher) this.first, unit);
                    return;
                }
                // Same as case 13, with the continuation and dispatcher held in the opposite
                // fields.
                case 14: {
                    Unit unit = Unit.INSTANCE;
                    ((CancellableContinuation) this.first).resumeUndispatched((CoroutineDispatcher) this.second, unit);
                    return;
                }
                // Drains the dispatcher's queue on this thread, starting with the task in first.
                case 15: {
                    int processed = 0;
                    while (true) {
                        try {
                            ((Runnable) this.first).run();
                        } catch (Throwable e) {
                            // A failing task is reported to the coroutine exception handler, and
                            // the loop continues with the next task.
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                        }
                        kotlinx.coroutines.internal.h_2 dispatcher = (kotlinx.coroutines.internal.h_2) this.second;
                        Runnable next = dispatcher.D();
                        // An empty queue ends the drain.
                        if (next == null) {
                            return;
                        }
                        // The next task is stored before any hand-off, so a re-dispatched run
                        // starts with it.
                        this.first = next;
                        processed++;
                        // After a batch of tasks, hand the rest back to the underlying dispatcher when it asks for it.
                        if (processed >= 16) {
                            CoroutineDispatcher delegate = dispatcher.a;
                            if (delegate.isDispatchNeeded(dispatcher)) {
                                delegate.dispatch(dispatcher, this);
                                return;
                            }
                        }
                    }
                }
                case 16: {
                    Unit unit = Unit.INSTANCE;
                    ((kotlinx.coroutines.selects.f_2) this.first).d((kotlinx.coroutines.selects.a_2) this.second, unit);
                    return;
                }
                case 17: {
                    p instance = p.a();
                    int ignoredValue = l2.a_2.e;
                    // The single spec is wrapped in a one-element array for a. getClass on the
                    // p.a() result only forces a null check.
                    androidx.work.impl.model.p[] specs = {(androidx.work.impl.model.p) this.first};
                    instance.getClass();
                    ((l2.a_2) this.second).a.a(specs);
                    return;
                }
                case 18: {
                    u4_2 adHost = (u4_2) this.first;
                    adHost.getClass();
                    // Unwraps the view held in second and adds it to the ad view k of the host.
                    View view = (View) u9.b_2.d4((u9.a_2) this.second);
                    ((BaseAdView) adHost.k).addView(view);
                    return;
                }
                case 19: {
                    la.h_2 task = (la.h_2) this.first;
                    boolean canceled = task.j();
                    l_2 continuation = (l_2) this.second;
                    // A canceled task skips the continuation function and only calls d.s().
                    if (canceled) {
                        continuation.d.s();
                    } else {
                        Object result;
                        try {
                            result = continuation.c.m(task);
                        } catch (RuntimeExecutionException e) {
                            // A RuntimeExecutionException is unwrapped so d receives its cause
                            // when that cause is an Exception. Otherwise, d receives the wrapper
                            // itself.
                            if (e.getCause() instanceof Exception) {
                                continuation.d.q((Exception) e.getCause());
                                return;
                            }
                            continuation.d.q(e);
                            return;
                        } catch (Exception e) {
                            continuation.d.q(e);
                            return;
                        }
                        // Reached only when the continuation function returned without throwing.
                        continuation.d.r(result);
                    }
                    return;
                }
                case 20: {
                    l_2 continuation = (l_2) this.second;
                    la.h_2 nextTask;
                    try {
                        // The function returns the next task. Its failures are unwrapped the same
                        // way as in case 19; no cancel check is made first.
                        nextTask = (la.h_2) continuation.c.m((la.h_2) this.first);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            continuation.d.q((Exception) e.getCause());
                            return;
                        }
                        continuation.d.q(e);
                        return;
                    } catch (Exception e) {
                        continuation.d.q(e);
                        return;
                    }
                    // A null task fails the continuation with a NullPointerException instead of
                    // leaving it pending.
                    if (nextTask == null) {
                        continuation.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        // continuation is handed to nextTask through d, c and a with the shared
                        // executor j_2.b, so the outcome of nextTask is passed on to it.
                        o_2 executor = la.j_2.b;
                        nextTask.d(executor, continuation);
                        nextTask.c(executor, continuation);
                        nextTask.a(executor, continuation);
                    }
                    return;
                }
                case 21:
                    // Same locking pattern as deliverResult, with the completed task itself passed
                    // to onComplete.
                    synchronized (((m_2) this.second).b) {
                        la.d_2 listener = (la.d_2) ((m_2) this.second).d;
                        if (listener != null) {
                            listener.onComplete((la.h_2) this.first);
                        }
                    }
                    return;
                case 22:
                    // Reads the task's exception while holding the lock, then passes it to the
                    // failure listener.
                    synchronized (((m_2) this.second).b) {
                        la.e listener = (la.e) ((m_2) this.second).d;
                        if (listener != null) {
                            Exception exception = ((la.h_2) this.first).g();
                            r_2.i(exception);
                            listener.onFailure(exception);
                        }
                    }
                    return;
                case 23:
                    deliverResult();
                    return;
                case 24: {
                    m_2 continuation = (m_2) this.second;
                    la.h_2 nextTask;
                    try {
                        // The function g gets the result of the finished task and returns the next
                        // task.
                        nextTask = ((la.g_2) continuation.b).g(((la.h_2) this.first).h());
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            continuation.onFailure((Exception) e.getCause());
                            return;
                        }
                        continuation.onFailure(e);
                        return;
                    } catch (CancellationException e) {
                        continuation.m();
                        return;
                    } catch (Exception e) {
                        continuation.onFailure(e);
                        return;
                    }
                    // Null and non-null results are handled the same way as in case 20.
                    if (nextTask == null) {
                        continuation.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        o_2 executor = la.j_2.b;
                        nextTask.d(executor, continuation);
                        nextTask.c(executor, continuation);
                        nextTask.a(executor, continuation);
                    }
                    return;
                }
                case 25: {
                    la.p completion = (la.p) this.first;
                    try {
                        // r receives the callable's result. An Exception goes to q as is, and any
                        // other Throwable, such as an Error, is wrapped in RuntimeException so q
                        // still gets an Exception.
                        completion.r(((Callable) this.second).call());
                    } catch (Exception e) {
                        completion.q(e);
                    } catch (Throwable e) {
                        completion.q(new RuntimeException(e));
                    }
                    return;
                }
                case 26:
                    loadAdmobSettings();
                    return;
                case 27:
                    ((n0.f_2) this.first).a = this.second;
                    return;
                case 28:
                    ((Application) this.first).unregisterActivityLifecycleCallbacks((n0.f_2) this.second);
                    return;
                default: {
                    // Stops the old activity through reflection; only a plain "Unable to stop" failure is rethrown.
                    RuntimeException failure;
                    try {
                        // The three-argument method d, which takes a reason string, is preferred.
                        // e, which takes two arguments, is used only when d is null.
                        Method stopMethod = n0.g_2.d;
                        if (stopMethod != null) {
                            stopMethod.invoke(this.first, this.second, Boolean.FALSE, "AppCompat recreation");
                            return;
                        }
                        n0.g_2.e.invoke(this.first, this.second, Boolean.FALSE);
                        return;
                    } catch (RuntimeException e) {
                        failure = e;
                    } catch (Throwable e) {
                        return;
                    }
                    // The class must be exactly RuntimeException, so a subclass is swallowed even
                    // when its message starts with "Unable to stop".
                    if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
                            && failure.getMessage().startsWith("Unable to stop")) {
                        throw failure;
                    }
                    return;
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original object is thrown unchanged and no throws
        // clause is needed at the call site. The RuntimeException return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
