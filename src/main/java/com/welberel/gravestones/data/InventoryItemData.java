package com.welberel.gravestones.data;

import net.minecraft.resources.ResourceLocation;

/**
 * One saved item stack of a gravestone: item id, stack size and the inventory slot it came from.
 */
public class InventoryItemData
{
    public ResourceLocation resourceLocation;
    public int count;
    public int slot;

    public InventoryItemData(ResourceLocation resourceLocation, int count, int slot)
    {
        this.resourceLocation = resourceLocation;
        this.count = count;
        this.slot = slot;
    }
}
