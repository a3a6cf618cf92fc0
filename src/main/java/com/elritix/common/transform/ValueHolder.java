/*
 * Wraps one object in a final field that only the constructor sets.
 */
package com.elritix.common.transform;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
