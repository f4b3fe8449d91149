package flags;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

// Holds the flag in force, as a name and a value; set() puts another in force.
public final class FeatureFlags extends AtomicReference<Map.Entry<String, Object>> {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
        // Initial flag is source=false, a Boolean, until set() swaps the entry.
        super(new AbstractMap.SimpleEntry<>("source", Boolean.FALSE));
    }
}
