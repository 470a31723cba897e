/*
 * Looks up backends by name, creating each through a factory that BackendDiscovery finds and
 * keeping it in a map so later calls reuse it. Each created backend gets a BackendContext built
 * from the shared BackendInitData plus its own name.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import discovery.BackendDiscovery;

import java.util.HashMap;

public final class BackendRegistry {
    public final BackendDiscovery factoryRegistry;
    public final BackendInitData config;
    public final HashMap backendCache;

    public BackendRegistry(Context context, BackendInitData backendConfig) {
        this.backendCache = new HashMap();
        BackendDiscovery backendDiscovery = new BackendDiscovery(context);
        this.factoryRegistry = backendDiscovery;
        this.config = backendConfig;
    }

    /**
     * Synchronized so two threads asking for the same name cannot both create it. A missing
     * factory returns null and is not cached, so discovery runs again on the next call; a null
     * from create is cached and returned from then on.
     */
    public final synchronized Backend getBackend(String backendName) {
        if (this.backendCache.containsKey(backendName)) {
            return (Backend)this.backendCache.get(backendName);
        }
        CctBackendFactory backendFactory = this.factoryRegistry.getBackendFactory(backendName);
        if (backendFactory == null) {
            return null;
        }
        BackendContext backendContext = new BackendContext(this.config.applicationContext, this.config.uptimeClock, this.config.wallClock, backendName);
        Backend backend = backendFactory.create(backendContext);
        this.backendCache.put(backendName, backend);
        return backend;
    }
}
