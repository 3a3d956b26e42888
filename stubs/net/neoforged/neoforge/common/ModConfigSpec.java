// Stand-in for NeoForge's ModConfigSpec: boolean entries that take their value from a loaded
// config, or their default where it lacks the entry or holds no boolean.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<BooleanValue> values;

    private ModConfigSpec(List<BooleanValue> values) { this.values = values; }

    /** A null config gives every entry its default. */
    public void acceptConfig(UnmodifiableConfig config) {
        for (BooleanValue value : values)
            value.value = config != null && config.get(value.path) instanceof Boolean loaded ? loaded : value.defaultValue;
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        /**
         * Ignores the comment, unlike NeoForge, which writes it above the next entry in the file.
         */
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class BooleanValue {
        private final String path;
        private final boolean defaultValue;
        private boolean value;

        private BooleanValue(String path, boolean defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public Boolean get() { return value; }
    }
}
