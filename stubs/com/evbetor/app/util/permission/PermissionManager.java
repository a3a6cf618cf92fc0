// Stand-in for the permission request queue (MultiModeHandler's kind 25, which nothing constructs): the fields it uses; showing a request does nothing.
package com.evbetor.app.util.permission;

public class PermissionManager {
    public static java.util.Stack<PermissionRequest> stack;
    public static PermissionRequest current;
    public static android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public static Runnable showNext = () -> { };
}
