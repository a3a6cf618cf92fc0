/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package group.deny.snsauth;

public interface AuthCallback2 {}
