package app.resources;

/**
 * The app's resource id tables as nested names (AppResource.ViewIds.x reads the same number as
 * ViewIds.x).
 */
public abstract class AppResource {
    public abstract static class ViewIds extends app.resources.ViewIds {
    }
}
