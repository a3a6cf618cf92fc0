/*
 * Adapts a Kotlin function to RxJava in two roles. As a Consumer, it hands each item to one of
 * three search repository callbacks chosen by kind. As a Function, it passes the item and the
 * function to a shared helper and casts the result to BookListPage. The kind is set once at
 * construction, so each instance is meant for one role.
 */
package com.elritix.data.search;

import app.bookstore.model.BookListPage;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class SearchConsumer implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public SearchConsumer(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 1 pick the two hot-word callbacks. Every other kind, including those used
        // with apply, falls to the placeholder-list callback.
        switch (this.kind) {
            case 0:
                SearchDataRepository$searchHotWord$1.a(this.function, obj);
                return;
            case 1:
                SearchDataRepository$searchHotWordNew$1.a(this.function, obj);
                return;
            default:
                SearchDataRepository$searchPlaceholderList$1.a(this.function, obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch makes the same call, so apply behaves the same for every kind.
        switch (this.kind) {
            case 3:
                return (BookListPage) com.evbetor.app.util.SharedHelpers.call(this.function, "$tmp0", obj, "p0", obj);
            case 4:
                return (BookListPage) com.evbetor.app.util.SharedHelpers.call(this.function, "$tmp0", obj, "p0", obj);
            case 5:
                return (BookListPage) com.evbetor.app.util.SharedHelpers.call(this.function, "$tmp0", obj, "p0", obj);
            case 6:
                return (BookListPage) com.evbetor.app.util.SharedHelpers.call(this.function, "$tmp0", obj, "p0", obj);
            default:
                return (BookListPage) com.evbetor.app.util.SharedHelpers.call(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
