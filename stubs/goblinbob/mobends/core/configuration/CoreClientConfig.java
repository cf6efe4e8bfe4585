// Stand-in for Mo' Bends' client config.
package goblinbob.mobends.core.configuration;

import java.util.HashMap;
import java.util.Map;

public class CoreClientConfig {
    private static CoreClientConfig instance;
    private final Map<String, Boolean> animated = new HashMap<>();

    public static CoreClientConfig getInstance() { return instance; }

    public static CoreClientConfig load() { return instance = new CoreClientConfig(); }

    public boolean isEntityAnimated(String key) { return animated.getOrDefault(key, true); }

    public void setEntityAnimated(String key, boolean animate) { animated.put(key, animate); }
}
