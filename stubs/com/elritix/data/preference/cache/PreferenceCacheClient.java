// Stand-in for a preference cache client that only MultiModeHandler's kind-27 constructor names (nothing calls that constructor): no member is used.
package com.elritix.data.preference.cache;

public class PreferenceCacheClient {
}
