// Stand-in for a WorkManager internal (a work spec handed on by merged code): no member is read.
package androidx.work.impl.model;

public class p {
}
