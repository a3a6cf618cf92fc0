// Stand-in for an AndroidX browser internal (the custom tabs callback stub merged into UserActionHelper).
package customtabs;

public class CallbackBinder extends android.os.Binder implements android.os.IInterface {
    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
