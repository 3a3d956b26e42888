/*
 * Holds a gravestone's saved item stacks, an inscription, an experience amount and owner details.
 * The setters store values on the server, saveAdditional writes them to NBT and loadAdditional
 * reads them back, and the same NBT doubles as the client update tag so the renderer gets the
 * inscription. The inscription also serves as the name for every Nameable method.
 */
package com.welberel.gravestones.entity.custom;

import com.welberel.gravestones.data.InventoryItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GravestoneBlockEntity extends BlockEntity implements Nameable
{
    /**
     * Live list: getInventory hands it out directly and setInventory stores the caller's list
     * itself, so outside changes alter this state without marking it changed.
     */
    private List<InventoryItemData> inventory = new ArrayList<>();
    private Component inscription = Component.literal("");
    private int xp;
    private UUID ownerUUID;
    private boolean owned;
    private String ownerName;

    public GravestoneBlockEntity(BlockEntityType<?> entityType, BlockPos pos, BlockState blockState)
    {
        super(entityType, pos, blockState);
    }

    public Component getInscription()
    {
        return inscription;
    }
    public void setInscription(Component inscription)
    {
        this.inscription = inscription;
        setChanged();
    }
    public List<InventoryItemData> getInventory()
    {
        return inventory;
    }
    public void setInventory(List<InventoryItemData> inventory)
    {
        this.inventory = inventory;
        setChanged();
    }
    public void setXP(int xp)
    {
        this.xp = xp;
        setChanged();
    }
    public int getXP()
    {
        return xp;
    }
    public void setOwned(boolean owned)
    {
        this.owned = owned;
    }
    public boolean isOwned()
    {
        return this.owned;
    }
    public void setOwnerName(String ownerName)
    {
        this.ownerName = ownerName;
    }
    public String getOwnerName()
    {
        return this.ownerName;
    }
    public void setOwnerUUID(UUID ownerUUID)
    {
        this.ownerUUID = ownerUUID;
        setChanged();
    }
    public UUID getOwnerUUID()
    {
        return ownerUUID;
    }
    /**
     * getName, getDisplayName and getCustomName all return the inscription, so an empty
     * inscription gives an empty name.
     */
    public Component getName()
    {
        return inscription;
    }
    public Component getDisplayName()
    {
        return inscription;
    }
    @Nullable
    public Component getCustomName()
    {
        return inscription;
    }
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket()
    {
        // The packet is built from getUpdateTag, so clients receive the same fields as the save,
        // including the inscription the renderer draws.
        return ClientboundBlockEntityDataPacket.create(this);
    }
    public CompoundTag getUpdateTag(HolderLookup.Provider registries)
    {
        CompoundTag tag = new CompoundTag();
        // Reuses the full save so the client copy and the disk copy share one format.
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries)
    {
        super.saveAdditional(tag, registries);

        if (inscription != null)
        {
            // Stored as JSON text so the component's styling survives the round trip.
            tag.putString("Inscription", Component.Serializer.toJson(inscription, registries));
        }

        ListTag listTag = new ListTag();
        for (InventoryItemData inventoryItemData: inventory)
        {
            CompoundTag stackTag = new CompoundTag();
            stackTag.putInt("Slot", inventoryItemData.slot);
            stackTag.putInt("Count", inventoryItemData.count);
            stackTag.putString( "Item", inventoryItemData.resourceLocation.toString());
            // Each entry keeps the slot, count and item id next to the full stack, which carries
            // its data; loading rebuilds the record from all four.
            stackTag.put("Stack", inventoryItemData.itemStack.save(registries));
            listTag.add(stackTag);
        }
        tag.put("Inventory", listTag);

        // Zero, false and null values are left out of the tag; on load a missing key leaves the
        // field as it already is.
        if (xp != 0)
        {
            tag.putInt("XP", xp);
        }

        if (ownerUUID != null)
        {
            tag.putUUID("Owner", ownerUUID);
        }
        if (owned)
        {
            tag.putBoolean("Owned", owned);
        }
        if (ownerName != null)
        {
            tag.putString("OwnerName", ownerName);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries)
    {
        super.loadAdditional(tag, registries);

        if (tag.contains("Inscription"))
        {
            inscription = Component.Serializer.fromJson(tag.getString("Inscription"), registries);
        }

        // Clearing first keeps a repeated load, such as a client update arriving for an existing
        // block, from appending stacks onto the ones already held.
        inventory.clear();
        if (tag.contains("Inventory"))
        {
            ListTag listTag = tag.getList("Inventory", Tag.TAG_COMPOUND);
            for (int i = 0; i < listTag.size(); i++)
            {
                CompoundTag stackTag = listTag.getCompound(i);
                int slot = stackTag.getInt("Slot");
                int count = stackTag.getInt("Count");
                // Turns the saved id text, for example minecraft:stone, back into a
                // ResourceLocation.
                ResourceLocation resourceLocation = ResourceLocation.parse(stackTag.getString("Item"));
                // parseOptional yields an empty stack rather than failing when the stored stack
                // tag is empty or unreadable.
                inventory.add(new InventoryItemData(resourceLocation, count, slot, ItemStack.parseOptional(registries, stackTag.getCompound("Stack"))));
            }
        }

        if (tag.contains("XP"))
        {
            xp = tag.getInt("XP");
        }

        if (tag.contains("Owner"))
        {
            ownerUUID = tag.getUUID("Owner");
        }
        if (tag.contains("Owned"))
        {
            owned = tag.getBoolean("Owned");
        }
        if (tag.contains("OwnerName"))
        {
            ownerName = tag.getString("OwnerName");
        }
    }
}
