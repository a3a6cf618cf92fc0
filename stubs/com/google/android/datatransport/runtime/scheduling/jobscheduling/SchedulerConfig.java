// Stand-in for the Firebase data transport (it sends analytics to Google servers, absent here): upload scheduling settings.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class SchedulerConfig {
    public enum Flag {
        NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
    }
}
