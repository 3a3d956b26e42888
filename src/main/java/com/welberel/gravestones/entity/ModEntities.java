/*
 * Registers three block entity types, one per gravestone block, under the mogrulgravestones
 * namespace through a deferred register. Each type's factory builds the matching
 * GravestoneBlockEntity subclass and binds it to a single block from ModBlocks. The suppliers can
 * only be resolved after register has attached the deferred register to the mod event bus and
 * registration has run.
 */
package com.welberel.gravestones.entity;

import com.welberel.gravestones.block.ModBlocks;
import com.welberel.gravestones.entity.custom.BoulderGravestoneBlockEntity;
import com.welberel.gravestones.entity.custom.CelticGravestoneBlockEntity;
import com.welberel.gravestones.entity.custom.HeadstoneGravestoneBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities
{
    /**
     * Holds the pending entries until the registry event; the lambdas passed to it run then, not
     * when this class loads.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "mogrulgravestones");

    /**
     * The factory reads CELTIC_GRAVESTONE_BLOCKENTITY from inside its own initializer; this works
     * because the lambda runs only when a block entity is created, by which time the field is set.
     */
    public static final Supplier<BlockEntityType<CelticGravestoneBlockEntity>> CELTIC_GRAVESTONE_BLOCKENTITY =
            BLOCK_ENTITY_TYPES.register("celtic_gravestone_entity", () ->
                    BlockEntityType.Builder.of(
                            (pos, blockState) -> new CelticGravestoneBlockEntity(ModEntities.CELTIC_GRAVESTONE_BLOCKENTITY.get(), pos, blockState),
                            ModBlocks.CELTIC_GRAVESTONE.get()
                    ).build(null)
            );

    public static final Supplier<BlockEntityType<HeadstoneGravestoneBlockEntity>> HEADSTONE_GRAVESTONE_BLOCKENTITY =
            BLOCK_ENTITY_TYPES.register("headstone_gravestone_entity", () ->
                    BlockEntityType.Builder.of(
                            (pos, blockState) -> new HeadstoneGravestoneBlockEntity(ModEntities.HEADSTONE_GRAVESTONE_BLOCKENTITY.get(), pos, blockState),
                            ModBlocks.HEADSTONE_GRAVESTONE.get()
                    ).build(null)
            );

    public static final Supplier<BlockEntityType<BoulderGravestoneBlockEntity>> BOULDER_GRAVESTONE_BLOCKENTITY =
            BLOCK_ENTITY_TYPES.register("boulder_gravestone_entity", () ->
                    BlockEntityType.Builder.of(
                            (pos, blockState) -> new BoulderGravestoneBlockEntity(ModEntities.BOULDER_GRAVESTONE_BLOCKENTITY.get(), pos, blockState),
                            ModBlocks.BOULDER_GRAVESTONE.get()
                    ).build(null)
            );

    public static void register(IEventBus eventBus)
    {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
