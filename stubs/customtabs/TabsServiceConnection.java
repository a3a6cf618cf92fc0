// Stand-in for an AndroidX browser internal (the custom tabs service connection merged into UserActionHelper): the field it sets.
package customtabs;

public abstract class TabsServiceConnection implements android.content.ServiceConnection {
    public android.content.Context context;
}
