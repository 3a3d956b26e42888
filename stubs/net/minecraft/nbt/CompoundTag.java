// Stand-in for Minecraft's CompoundTag: named values, read back with the game's defaults when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putUUID(String key, UUID value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public boolean contains(String key) { return values.containsKey(key); }

    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }

    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public UUID getUUID(String key) { return (UUID) values.get(key); }

    /**
     * Only a stored boolean counts here, while the game reads any numeric tag, so putInt(key, 1)
     * reads true there but false here.
     */
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }

    /** The type is not checked: every list here holds compounds. */
    public ListTag getList(String key, int type) {
        return values.get(key) instanceof ListTag value ? value : new ListTag();
    }
}
