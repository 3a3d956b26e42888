// Stand-in for Minecraft's DirectionProperty, the type of FACING.
package net.minecraft.world.level.block.state.properties;

public record DirectionProperty(String name) {
}
