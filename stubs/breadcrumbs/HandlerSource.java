// Stand-in for a Firebase Crashlytics internal (the breadcrumb handler registration, merged into TaggedHolder): the member it overrides.
package breadcrumbs;

import com.google.firebase.crashlytics.internal.common.m_2;

public interface HandlerSource {
    void registerFeatureModuleListener(m_2 handler);
}
