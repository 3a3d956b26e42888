// Stand-in for Minecraft's HolderLookup: the Provider type only, as nothing here looks up holders.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
