// Stand-in for a Firebase Crashlytics internal (the breadcrumb handler merged into TaggedHolder): the members it reads.
package com.google.firebase.crashlytics.internal.common;

public class m_2 {
    public Core a;

    public static class Core {
        public long d;
        public l_2 g;
    }
}
