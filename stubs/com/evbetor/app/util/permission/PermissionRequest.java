// Stand-in for a permission request queue entry (MultiModeHandler's kind 25, which nothing constructs): the fields it uses.
package com.evbetor.app.util.permission;

public class PermissionRequest {
    public java.util.List<String> permissions = new java.util.ArrayList<>();
    public long startTime;
}
