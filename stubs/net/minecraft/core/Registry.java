// Stand-in for Minecraft's Registry: ids to values and back; a defaulted registry answers an
// unknown id with its default value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final ResourceLocation defaultId;

    public Registry(ResourceLocation defaultId, T defaultValue) {
        this.defaultId = defaultId;
        if (defaultId != null)
            register(defaultId, defaultValue);
    }

    /**
     * Only a duplicate id is refused, while Minecraft's registry also refuses a duplicate value
     * and freezes after loading.
     */
    public T register(ResourceLocation id, T value) {
        if (byId.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id);
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.getOrDefault(id, defaultId == null ? null : byId.get(defaultId));
    }

    public ResourceLocation getKey(T value) { return byValue.getOrDefault(value, defaultId); }
}
