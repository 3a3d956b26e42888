// Stand-in for Minecraft's player Inventory: 41 slots, 0-35 the main items, 36-39 armour, 40 the
// offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public final List<ItemStack> items = slots.subList(0, 36);

    public int getContainerSize() { return slots.size(); }

    public ItemStack getItem(int slot) { return slots.get(slot); }

    public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }

    public boolean canPlaceItem(int slot, ItemStack stack) { return true; }

    public boolean add(int slot, ItemStack stack) {
        // Here -1 and occupied slots refuse the stack, while the game picks a free slot for -1 and
        // merges matching stacks.
        if (slot < 0 || !slots.get(slot).isEmpty())
            return false;
        slots.set(slot, stack);
        return true;
    }

    /** The first empty main slot, or -1. */
    public int getFreeSlot() {
        for (int slot = 0; slot < items.size(); slot++)
            if (items.get(slot).isEmpty())
                return slot;
        return -1;
    }

    public void clearContent() { Collections.fill(slots, ItemStack.EMPTY); }
}
