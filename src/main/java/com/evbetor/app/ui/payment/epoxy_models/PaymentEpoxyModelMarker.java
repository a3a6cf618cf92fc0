/*
 * Declares an interface with no members; it adds no behavior to the types that implement it.
 */
package com.evbetor.app.ui.payment.epoxy_models;

public interface PaymentEpoxyModelMarker {
}
