/*
 * Serves many unrelated roles from one class. The int kind records the role, and the untyped
 * source and target fields hold whatever that role needs. Each method casts those fields, so
 * calling it on an instance built for another role fails with ClassCastException. The int-only
 * constructor sets up kinds 8 and 12, and any other kind gets a head entry plus a HashMap. put,
 * touchAndPollLast, pollLeastRecent and the kind-3 toString use that pair as a map from each key
 * to a list of values, with entries kept in a ring linked through their c and d fields. The other
 * roles wrap Rx observers, a Room table watcher, a custom-tabs session, share parameters and a
 * query-error script.
 */
package com.elritix.data.useraction;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.room.b0_2;
import androidx.room.RxRoom;
import androidx.room.RoomDatabase;

import aidl.TabsCallback;
import aidl.TabsService;
import aidl.TabsServiceProxy;

import com.bumptech.glide.load.engine.bitmap_recycle.d_2;
import com.bumptech.glide.load.engine.bitmap_recycle.i_2;
import com.facebook.internal.m_2;
import com.facebook.share.model.ShareContent;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.zi_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.linecorp.linesdk.SendMessageResponse;

import customtabs.CallbackBinder;
import customtabs.TabsServiceConnection;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import io.reactivex.CompletableObserver;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.SingleObserver;

import session.TabsSession;

import tasks.TaskSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class UserActionHelper implements FlowableOnSubscribe, CompletableObserver, SingleObserver, m_2 {
	/**
	 * Role code, set by every constructor and read by toString, onError and onSubscribe.
	 */
	public final int kind;
	public Object source;
	public Object target;

	public UserActionHelper(int kind, Object source, Object target) {
		this.kind = kind;
		this.source = source;
		this.target = target;
	}

	/**
	 * Leaves source and target null, so any method that casts them needs them assigned first.
	 */
	public UserActionHelper(int kind, boolean flag) {
		this.kind = kind;
	}

	public UserActionHelper(Object target, int kind, Object source, boolean flag) {
		this.kind = kind;
		this.target = target;
		this.source = source;
	}

	/**
	 * Kind 8 gets two synchronized weak-key maps for cancelAll, and kind 12 gets an
	 * AtomicReference and an ArrayMap. Every other kind gets the head entry and key map used by
	 * put and the two poll methods.
	 */
	public UserActionHelper(int kind) {
		this.kind = kind;
		switch (kind) {
			case 8:
				this.source = Collections.synchronizedMap(new WeakHashMap<>());
				this.target = Collections.synchronizedMap(new WeakHashMap<>());
				return;
			case 12:
				this.source = new AtomicReference<>();
				this.target = new androidx.collection.ArrayMap(0);
				return;
			default:
				this.source = new d_2(null);
				this.target = new HashMap<>();
				return;
		}
	}

	/**
	 * Kind 9: target is the object whose class name is printed, and source collects the strings
	 * added by appendParam.
	 */
	public UserActionHelper(Object object) {
		this.kind = 9;
		this.target = object;
		this.source = new ArrayList<>();
	}

	public UserActionHelper(d4_2 info) {
		this.kind = 16;
		this.source = (String) info.b;
		this.target = (String) info.c;
	}

	/**
	 * Kind 7: sets exactly one of source and target from the binder's interface descriptor and
	 * leaves the other null. Any other descriptor, including null, throws RemoteException.
	 */
	public UserActionHelper(IBinder iBinder) throws RemoteException {
		this.kind = 7;
		String interfaceDescriptor = iBinder.getInterfaceDescriptor();
		if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
			this.source = new Messenger(iBinder);
			this.target = null;
		} else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
			this.target = new zzd(iBinder);
			this.source = null;
		} else {
			String valueOf = String.valueOf(interfaceDescriptor);
			"Invalid interface descriptor: ".concat(valueOf);
			throw new RemoteException();
		}
	}

	/**
	 * Stores the application context on the connection before binding, and restricts the intent to
	 * a package only when str is non-empty. Returns the result of bindService.
	 */
	public static boolean bindCustomTabsService(Context context, String str, TabsServiceConnection customTabsServiceConnection) {
		customTabsServiceConnection.context = context.getApplicationContext();
		Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
		if (!TextUtils.isEmpty(str)) {
			intent.setPackage(str);
		}
		return context.bindService(intent, customTabsServiceConnection, 33);
	}

	@Override
	public void subscribe(FlowableEmitter emitter) {
		androidx.room.z_2 callable = new androidx.room.z_2((String[]) this.source, emitter, 1);
		if (!emitter.isCancelled()) {
			((RoomDatabase) this.target).getInvalidationTracker().addObserver(callable);
			emitter.setDisposable(Disposables.fromAction(new b0_2(this, callable)));
		}
		// Emits one NOTHING item straight away, so downstream gets a first signal before any table
		// change.
		if (!emitter.isCancelled()) {
			emitter.onNext(RxRoom.NOTHING);
		}
	}

	/**
	 * Adds one string built from str, "=" and the value to the list that the kind-9 toString
	 * prints.
	 */
	public void appendParam(Object obj, String str) {
		String param = com.evbetor.app.util.SharedHelpers.concat(str, "=", String.valueOf(obj));
		((ArrayList) this.source).add(param);
	}

	@Override
	public Bundle d() {
		return app.util.MergedSdkHelpers.shareParameters(((com.facebook.internal.a_2) this.source).a(), (ShareContent) this.target);
	}

	// Moves the entry for the key to the head of the list and takes its most recent value.
	public Object touchAndPollLast(i_2 key) {
		HashMap hashMap = (HashMap) this.target;
		d_2 entry = (d_2) hashMap.get(key);
		if (entry == null) {
			entry = new d_2(key);
			hashMap.put(key, entry);
		} else {
			// An existing entry keeps its stored key, and the key passed in only has a() called on
			// it.
			key.a();
		}
		// Unlinks the entry by joining its two neighbours, then relinks it next to the head on the
		// head's c side, the end that pollLeastRecent reaches last.
		d_2 previous = entry.d;
		previous.c = entry.c;
		entry.c.d = previous;
		(entry.c = (entry.d = (d_2) this.source).c).d = entry;
		entry.d.c = entry;
		ArrayList arrayList = entry.b;
		// Removes the last value in the list, so values come back newest first. An entry with no
		// values returns null but stays linked.
		int size = arrayList != null ? arrayList.size() : 0;
		Object value = null;
		if (size > 0) {
			value = arrayList.remove(size - 1);
		}
		return value;
	}

	public TabsSession connect() {
		// Returns null when the service refuses the session or the call throws RemoteException, so
		// callers must check for null. Otherwise the session keeps the service, the callback stub
		// and the target's component name.
		CallbackBinder stub = new CallbackBinder();
		stub.attachInterface(stub, TabsCallback.DESCRIPTOR);
		new Handler(Looper.getMainLooper());
		TabsService service = (TabsService) this.source;
		TabsSession session = null;
		try {
			if (!((TabsServiceProxy) service).newSession(stub)) {
				return session;
			}
		} catch (RemoteException e) {
			return session;
		}
		session = new TabsSession(service, stub, (ComponentName) this.target);
		return session;
	}

	public void reportQueryError(String error) {
		zi_2.y("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(error)));
		// Fills the paw_id slot with source and the error slot with error. The script's result is
		// ignored because its callback is null.
		String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", (String) this.source, error);
		((com.google.android.gms.ads.nonagon.signalgeneration.a_2) this.target).b.evaluateJavascript(script, null);
	}

	@Override
	public Bundle getParameters() {
		return app.util.MergedSdkHelpers.shareParameters(((com.facebook.internal.a_2) this.source).a(), (ShareContent) this.target);
	}

	@Override
	public void onComplete() {
		// A supplier, when present, takes precedence over the stored completion value. If the
		// supplier throws, the error goes to the observer, and throwIfFatal rethrows only fatal
		// errors.
		CompletableToSingle toSingle = (CompletableToSingle) this.target;
		Callable supplier = io.reactivex.internal.operators.completable.ToSingleFields.supplier(toSingle);
		SingleObserver observer = (SingleObserver) this.source;
		Object value;
		if (supplier != null) {
			try {
				value = supplier.call();
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				observer.onError(e);
				return;
			}
		} else {
			value = io.reactivex.internal.operators.completable.ToSingleFields.completionValue(toSingle);
		}
		// A null value (supplied, or no default given) ends here, so each completion yields exactly
		// one success or one error.
		if (value == null) {
			observer.onError(new NullPointerException("The value supplied is null"));
		} else {
			observer.onSuccess(value);
		}
	}

	@Override
	public void onError(Throwable e) {
		// Both branches forward to the source observer, so the kind does not change the outcome;
		// onSubscribe below works the same way.
		switch (this.kind) {
			case 10:
				((SingleObserver) this.source).onError(e);
				return;
			default:
				((SingleObserver) this.source).onError(e);
		}
	}

	@Override
	public void onSubscribe(Disposable disposable) {
		switch (this.kind) {
			case 10:
				((SingleObserver) this.source).onSubscribe(disposable);
				return;
			default:
				((SingleObserver) this.source).onSubscribe(disposable);
		}
	}

	@Override
	public void onSuccess(Object obj) {
		// Runs the doOnSuccess callback first. If it throws, the observer gets only onError and
		// the value is dropped; otherwise the same value goes to onSuccess.
		SingleObserver observer = (SingleObserver) this.source;
		try {
			io.reactivex.internal.operators.single.DoOnSuccessFields.onSuccess((SingleDoOnSuccess) this.target).accept(obj);
		} catch (Throwable e) {
			Exceptions.throwIfFatal(e);
			observer.onError(e);
			return;
		}
		observer.onSuccess(obj);
	}

	public Object pollLeastRecent() {
		// Walks from the head along d and returns the last value of the first entry that still has
		// one. Each empty entry met on the way is unlinked, removed from the map, and has a()
		// called on its key. Returns null once the walk comes back to the head, for example when
		// every entry is empty.
		d_2 head = (d_2) this.source;
		d_2 entry = head.d;
		while (true) {
			Object obj = null;
			if (entry.equals(head)) {
				return null;
			}
			ArrayList arrayList = entry.b;
			int size = arrayList != null ? arrayList.size() : 0;
			if (size > 0) {
				obj = arrayList.remove(size - 1);
			}
			if (obj != null) {
				return obj;
			}
			entry.d.c = entry.c;
			entry.c.d = entry.d;
			((HashMap) this.target).remove(entry.a);
			entry.a.a();
			// The unlinked entry still holds its own d neighbour, so the walk can continue from
			// it.
			entry = entry.d;
		}
	}

	public void put(i_2 key, Object obj) {
		// A new key gets an entry linked next to the head on the d side, which is the first place
		// pollLeastRecent looks. An existing key keeps its entry and position, and only has a()
		// called on the key passed in. The value list is created on first use.
		HashMap hashMap = (HashMap) this.target;
		d_2 entry = (d_2) hashMap.get(key);
		if (entry == null) {
			entry = new d_2(key);
			entry.d = entry;
			d_2 head = (d_2) this.source;
			entry.d = head.d;
			entry.c = head;
			head.d = entry;
			entry.d.c = entry;
			hashMap.put(key, entry);
		} else {
			key.a();
		}
		if (entry.b == null) {
			entry.b = new ArrayList<>();
		}
		entry.b.add(obj);
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 9:
				// Kind 9 prints the target's simple class name and then the appendParam strings in
				// order, so two entries give Name{first, second}.
				StringBuilder sb = new StringBuilder(100);
				sb.append(this.target.getClass().getSimpleName());
				sb.append('{');
				ArrayList arrayList = (ArrayList) this.source;
				int size = arrayList.size();
				for (int i2 = 0; i2 < size; i2++) {
					sb.append((String) arrayList.get(i2));
					if (i2 < size - 1) {
						sb.append(", ");
					}
				}
				sb.append('}');
				return sb.toString();
			case 15:
				// Kind 15 expects a String in source and a status in target.
				return "SendMessageResponse{receiverId='" + ((String) this.source) + "', status='" + ((SendMessageResponse.Status) this.target) + "'}";
			case 3:
				// Kind 3 walks c from head.c and prints each key with its value count, such as
				// GroupedLinkedMap( {k:2}, {j:0} ). The trailing ", " is cut only when an entry
				// was printed, so an empty map gives GroupedLinkedMap(  ).
				StringBuilder sb2 = new StringBuilder("GroupedLinkedMap( ");
				d_2 head = (d_2) this.source;
				d_2 entry = head.c;
				boolean hasEntries = false;
				while (!entry.equals(head)) {
					sb2.append('{');
					sb2.append(entry.a);
					sb2.append(':');
					ArrayList arrayList2 = entry.b;
					sb2.append(arrayList2 != null ? arrayList2.size() : 0);
					sb2.append("}, ");
					entry = entry.c;
					hasEntries = true;
				}
				if (hasEntries) {
					sb2.delete(sb2.length() - 2, sb2.length());
				}
				sb2.append(" )");
				return sb2.toString();
			default:
				return super.toString();
		}
	}

	public void cancelAll(boolean all, Status status) {
		HashMap hashMap;
		// Copies each map under its own lock and then loops over the copies without holding either
		// lock, so changes made to the maps during the loops do not affect them.
		synchronized ((Map) this.source) {
			hashMap = new HashMap<>((Map) this.source);
		}
		HashMap hashMap2;
		synchronized ((Map) this.target) {
			hashMap2 = new HashMap<>((Map) this.target);
		}
		for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
			// When all is false, only entries mapped to true are handled. Pending results get
			// v(status), and task sources get an ApiException carrying the status.
			if (all || (Boolean) entry.getValue()) {
				((BasePendingResult) entry.getKey()).v(status);
			}
		}
		for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
			if (all || (Boolean) entry2.getValue()) {
				((TaskSource) entry2.getKey()).setException(new ApiException(status));
			}
		}
	}
}
