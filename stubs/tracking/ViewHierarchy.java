// Stand-in for a Facebook SDK internal (view hierarchy helpers merged into DispatchRunnable): the members it calls.
package tracking;

public class ViewHierarchy {
    public static java.util.List<android.view.View> getAllViews(android.view.View root) {
        return null;
    }
    public static String getTextOfView(android.view.View view) {
        return null;
    }
    /** The view and its children as JSON: class name, id, size and children. */
    public static org.json.JSONObject getDictionaryOfView(android.view.View view) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("classname", view.getClass().getCanonicalName());
            json.put("id", view.getId());
            json.put("width", view.getWidth());
            json.put("height", view.getHeight());
            org.json.JSONArray children = new org.json.JSONArray();
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    children.put(getDictionaryOfView(group.getChildAt(i)));
                }
            }
            json.put("childviews", children);
        } catch (org.json.JSONException e) {
        }
        return json;
    }
}
