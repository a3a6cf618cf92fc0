/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.evbetor.app;

public interface FragmentClickListener {
}
