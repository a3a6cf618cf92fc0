// Stand-in for an AndroidX browser internal (a custom tabs session merged into UserActionHelper): its constructor.
package session;

public class TabsSession {
    public TabsSession(aidl.TabsService service, customtabs.CallbackBinder callback, android.content.ComponentName component) {
    }
}
