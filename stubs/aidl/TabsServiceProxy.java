// Stand-in for an AndroidX browser internal (the custom tabs service proxy merged into UserActionHelper): the member it calls.
package aidl;

public class TabsServiceProxy implements TabsService {
    public boolean newSession(Object callback) throws android.os.RemoteException {
        return false;
    }
}
