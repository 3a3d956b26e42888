// Stand-in for Minecraft's BuiltInRegistries: the four registries the mod uses.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(ResourceLocation.parse("air"), new Item(new Item.Properties()));
    /**
     * The game's block registry defaults to air; this one is given no default key or value.
     */
    public static final Registry<Block> BLOCK = new Registry<>(null, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(null, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(null, null);
}
