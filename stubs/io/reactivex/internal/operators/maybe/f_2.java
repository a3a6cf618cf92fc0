// Stand-in for an RxJava internal (a maybe operator merged into MultiModeHandler).
package io.reactivex.internal.operators.maybe;

public class f_2 {
}
