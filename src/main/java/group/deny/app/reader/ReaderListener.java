/*
 * Empty marker interface that declares no methods for implementers.
 */
package group.deny.app.reader;

public interface ReaderListener {}
