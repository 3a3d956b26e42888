// Stand-in for Minecraft's ItemEntity: a stack lying in the level, with its pickup delay.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        setPos(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }

    /**
     * The delay never counts down here, unlike the game, which ticks it.
     */
    public void setDefaultPickUpDelay() { pickupDelay = 10; }

    public boolean hasPickUpDelay() { return pickupDelay > 0; }
}
