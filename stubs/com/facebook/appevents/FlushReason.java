// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): why app events are sent.
package com.facebook.appevents;

public enum FlushReason {
    EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}
