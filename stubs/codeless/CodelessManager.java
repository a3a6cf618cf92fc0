// Stand-in for a Facebook SDK internal (codeless event setup, which needs the Facebook app and servers): it stays switched off.
package codeless;

import java.util.concurrent.atomic.AtomicBoolean;

public class CodelessManager {
    public static final AtomicBoolean isCodelessEnabled = new AtomicBoolean(false);
}
