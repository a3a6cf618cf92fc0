package com.facebook.appevents;

/** A class callers name under this shrunk name (MultiDispatcher passes its class to the crash shield). */
public class l_2 {
}
