// Stand-in for an AndroidX browser internal (the custom tabs callback interface merged into UserActionHelper).
package aidl;

public interface TabsCallback {
    public static String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
