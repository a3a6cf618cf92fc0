// Stand-in for an AndroidX internal (an accessibility page command merged into the switchboards): the member they override.
package commands;

public interface ViewCommand {
    boolean c(android.view.View view);
}
