// Stand-in for an AndroidX internal (the activity recreation watcher merged into MultiTaskRunnable): the field it sets.
package n0;

public abstract class f_2 implements android.app.Application.ActivityLifecycleCallbacks {
    public Object a;
}
