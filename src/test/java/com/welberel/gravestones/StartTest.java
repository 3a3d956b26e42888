/*
 * Checks what starting the host registers. Each gravestone name gets a gravestone block, its block
 * item, and a block entity type under the name plus "_entity" that accepts the block's default
 * state. A creative tab titled Gravestones has the headstone as its icon and lists the three items
 * in the order of ModBlocks.GRAVESTONES.
 */
package com.welberel.gravestones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberel.gravestones.block.ModBlocks;
import com.welberel.gravestones.block.custom.GravestoneBlock;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class StartTest
{
    @Test
    void startRegistersTheGravestonesAndTheirTab()
    {
        TestHost.start();
        for (String name : List.of("celtic_gravestone", "headstone_gravestone", "boulder_gravestone"))
        {
            Block block = BuiltInRegistries.BLOCK.get(id(name));
            assertInstanceOf(GravestoneBlock.class, block);
            Item item = BuiltInRegistries.ITEM.get(id(name));
            // The item registry is defaulted, so an unknown id would return air. A result other
            // than air shows the item was registered.
            assertNotSame(Items.AIR, item);
            assertSame(item, block.asItem());
            // isValid is true only when this block entity type accepts the block's state.
            assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id(name + "_entity")).isValid(block.defaultBlockState()));
        }

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("gravestone_items_tab"));
        assertEquals("Gravestones", tab.getDisplayName().getString());
        assertSame(ModBlocks.HEADSTONE_GRAVESTONE.get().asItem(), tab.getIconItem().getItem());
        // The tab's items must match GRAVESTONES both in content and in order.
        assertEquals(ModBlocks.GRAVESTONES.stream().map(Supplier::get).map(Block::asItem).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    /**
     * Builds ids in the mod's namespace, so every lookup targets this mod's entries.
     */
    private static ResourceLocation id(String path)
    {
        return ResourceLocation.fromNamespaceAndPath(Gravestones.MODID, path);
    }
}
