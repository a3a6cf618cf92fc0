// Stand-in for a Material components internal (an accessibility command merged into TaggedHolder): the member it overrides.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
