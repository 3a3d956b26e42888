/*
 * Mod entry point: the loader calls this constructor with the mod's event bus and container. It
 * registers items, blocks, block entity types and creative tabs on that bus, then registers
 * Config.SPEC as the common config.
 */
package com.welberel.gravestones;

import com.welberel.gravestones.block.ModBlocks;
import com.welberel.gravestones.entity.ModEntities;
import com.welberel.gravestones.item.ModCreativeModTabs;
import com.welberel.gravestones.item.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(Gravestones.MODID)
public class Gravestones {

    public static final String MODID = "mogrulgravestones";

    public Gravestones(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        // The COMMON type makes one set of options apply on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
