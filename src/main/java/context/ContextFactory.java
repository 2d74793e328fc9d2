/*
 * Supplies a Logger for Dagger: get pulls a Context from the injected provider and passes it to
 * newInstance, which constructs the Logger.
 */
package context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Logger> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Logger get() {
        // newInstance always constructs with new, so every call yields a fresh Logger.
        return newInstance(contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static Logger newInstance(Context context) {
        return new Logger(context);
    }
}
