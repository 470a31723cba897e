/*
 * Builds one of two objects on demand from three providers, choosing the branch by switchId. The
 * providers are read again at every get(), so each call builds a new instance from their current
 * values.
 */
package app.backend;

import android.content.Context;

import factory.Factory;
import provider.Provider;
import storage.DatabaseHelper;
import time.Clock;

public final class BackendFactoryProvider implements Factory {
    public final Provider firstArg;
    public final Provider secondArg;
    public final Provider thirdArg;
    public final int switchId;

    public BackendFactoryProvider(Provider factoryProviderFirstArg, Provider factoryProviderSecondArg, Provider factoryProviderThirdArg, int factorySwitchId) {
        this.switchId = factorySwitchId;
        this.firstArg = factoryProviderFirstArg;
        this.secondArg = factoryProviderSecondArg;
        this.thirdArg = factoryProviderThirdArg;
    }

    @Override  // factory.Factory
    public final Object get() {
        // 0 builds BackendInitData from a context and two clocks; every other value builds
        // DatabaseHelper, and the providers must then yield Context, String and Integer in that
        // order.
        switch(this.switchId) {
            case 0:
                return new BackendInitData(((Context)this.firstArg.get()), ((Clock)this.secondArg.get()), ((Clock)this.thirdArg.get()));
            default: {
                Context context = (Context)this.firstArg.get();
                String name = (String)this.secondArg.get();
                // A null from thirdArg throws NullPointerException on unboxing; DatabaseHelper
                // takes the version first, then context and name.
                int version = ((Integer)this.thirdArg.get()).intValue();
                return new DatabaseHelper(version, context, name);
            }
        }
    }
}
