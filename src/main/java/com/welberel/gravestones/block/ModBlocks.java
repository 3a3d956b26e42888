/*
 * Registers three gravestone block kinds through a NeoForge DeferredRegister. Each kind is paired
 * with a block item of the same name in ModItems.ITEMS, and all three are collected in
 * GRAVESTONES. Every kind is built from the same properties. The suppliers resolve only after
 * register has attached BLOCKS to the mod bus and the registry event has run.
 */
package com.welberel.gravestones.block;

import com.welberel.gravestones.Gravestones;
import com.welberel.gravestones.block.custom.BoulderGravestoneBlock;
import com.welberel.gravestones.block.custom.CelticGravestoneBlock;
import com.welberel.gravestones.block.custom.HeadstoneGravestoneBlock;
import com.welberel.gravestones.item.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks
{
    /**
     * This field must stay above the three gravestone fields. Static fields initialize from top to
     * bottom, and registerBlock reads BLOCKS while those fields are being set.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, Gravestones.MODID);

    public static final Supplier<Block> CELTIC_GRAVESTONE =
            registerBlock("celtic_gravestone", () -> new CelticGravestoneBlock(gravestoneProperties()));
    public static final Supplier<Block> HEADSTONE_GRAVESTONE =
            registerBlock("headstone_gravestone", () -> new HeadstoneGravestoneBlock(gravestoneProperties()));
    public static final Supplier<Block> BOULDER_GRAVESTONE =
            registerBlock("boulder_gravestone", () -> new BoulderGravestoneBlock(gravestoneProperties()));

    /**
     * The kinds a death picks from at random.
     */
    public static final List<Supplier<Block>> GRAVESTONES = List.of(CELTIC_GRAVESTONE, HEADSTONE_GRAVESTONE, BOULDER_GRAVESTONE);

    /**
     * Stone-like and mined by hand; noOcclusion since no shape fills the whole block.
     */
    private static BlockBehaviour.Properties gravestoneProperties()
    {
        // strength(1.5f) sets hardness and blast resistance to the same 1.5. Because no
        // correct-tool requirement is added, bare hands can mine and harvest the block.
        return BlockBehaviour.Properties.of().strength(1.5f).noOcclusion();
    }

    /**
     * Each gravestone also gets its block item under the same name.
     */
    private static Supplier<Block> registerBlock(String name, Supplier<Block> block)
    {
        Supplier<Block> holder = BLOCKS.register(name, block);
        // The item's supplier calls holder.get() only when the item registry is filled. The block
        // it wraps is already registered by then, because the block registry fills first.
        ModItems.ITEMS.register(name, () -> new BlockItem(holder.get(), new Item.Properties()));
        return holder;
    }

    public static void register(IEventBus eventBus)
    {
        // Until this runs, no block entry is created, and calling get() on the three suppliers
        // cannot resolve a block.
        BLOCKS.register(eventBus);
    }
}
