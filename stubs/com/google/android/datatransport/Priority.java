// Stand-in for the Firebase data transport (it sends analytics to Google servers, absent here): event priorities.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
