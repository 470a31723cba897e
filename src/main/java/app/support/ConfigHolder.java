/*
 * Holds an identifier, a settable level that starts at T3, and a level-to-binding map that the
 * constructor leaves null, so getBindings returns null.
 */
package app.support;

import java.util.HashMap;

public class ConfigHolder implements config.Configurable {
    public final identity.Identifier identifier;
    public Level level;
    public final HashMap bindings;
    public ConfigHolder() {
        super();
        identifier = new identity.Identifier();
        level = Level.T3;
        bindings = null;
    }
    @Override
    public final identity.Identifier getId() {
        return identifier;
    }
    @Override
    public Level getLevel() {
        return level;
    }
    @Override
    public void setLevel(Level level) {
        this.level = level;
    }
    @Override
    public final Binding getBinding(Level level) {
        // While the map is null, a lookup returns null instead of throwing; a present map is
        // looked up with the Level itself as key.
        return bindings == null ? null : (Binding) bindings.get(level);
    }
    @Override
    public final boolean isEnabled() {
        return false;
    }
    @Override
    public final HashMap getBindings() {
        return bindings;
    }
}
