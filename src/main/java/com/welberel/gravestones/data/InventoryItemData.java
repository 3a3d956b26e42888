package com.welberel.gravestones.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * One saved item stack of a gravestone: item id, stack size, the inventory slot it came from and
 * the whole stack with its data.
 */
public class InventoryItemData
{
    public ResourceLocation resourceLocation;
    public int count;
    public int slot;
    public ItemStack itemStack;

    public InventoryItemData(ResourceLocation resourceLocation, int count, int slot, ItemStack itemStack)
    {
        this.resourceLocation = resourceLocation;
        this.count = count;
        this.slot = slot;
        this.itemStack = itemStack;
    }
}
