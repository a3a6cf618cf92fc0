// Stand-in for a Facebook SDK internal (an instrumentation entry merged into MultiDispatcher): its constructor.
package com.facebook.appevents;

public class k_2 {
}
