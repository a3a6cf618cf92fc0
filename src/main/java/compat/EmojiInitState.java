/*
 * Shared emoji state: a config and dispatcher kept volatile so other threads see replacements,
 * plus a fixed holder object.
 */
package compat;

import callback.InitStateHandler;
import deferred.DeferredValue;
import noop.NoopDispatcher;
import placeholder.PlaceholderConfig;

import java.util.ArrayList;

public final class EmojiInitState {
    public volatile Object config;
    public volatile Object dispatcher;
    public final Object holder;

    public EmojiInitState(EmojiCompatState value) {
        holder = value;
    }

    /**
     * Starts with a placeholder config, a no-op dispatcher and an empty list as holder, then
     * registers a handler for the deferred value.
     */
    public EmojiInitState(DeferredValue value) {
        PlaceholderConfig placeholderConfig = new PlaceholderConfig();
        NoopDispatcher noopDispatcher = new NoopDispatcher();

        config = placeholderConfig;
        holder = new ArrayList<>();
        dispatcher = noopDispatcher;
        value.whenAvailable(new InitStateHandler(this));
    }
}
