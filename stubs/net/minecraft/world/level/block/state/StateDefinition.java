// Stand-in for Minecraft's StateDefinition: its Builder takes the block's properties, FACING at most.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class StateDefinition {
    public static class Builder<O, S> {
        public boolean hasFacing;

        public Builder<O, S> add(DirectionProperty... properties) {
            hasFacing |= properties.length > 0;
            return this;
        }
    }
}
