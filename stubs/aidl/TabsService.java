// Stand-in for an AndroidX browser internal (the custom tabs service interface merged into UserActionHelper).
package aidl;

public interface TabsService {
}
