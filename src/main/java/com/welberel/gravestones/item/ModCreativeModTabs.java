/*
 * Declares the mod's creative tab registry and one tab that lists the three gravestone blocks,
 * with the headstone as its icon. The tab is created only once register has attached the deferred
 * register to an event bus.
 */
package com.welberel.gravestones.item;

import com.welberel.gravestones.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mogrulgravestones");

    /**
     * The builder lambda runs when the registry fills, not at class load, so the ModBlocks
     * suppliers are resolved only then.
     */
    public static final Supplier<CreativeModeTab> GRAVESTONE_ITEMS_TAB = CREATIVE_MODE_TAB.register("gravestone_items_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModBlocks.HEADSTONE_GRAVESTONE.get()))
                    .title(Component.translatable("creativetab.mogrulgravestones.gravestone_items"))
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.CELTIC_GRAVESTONE.get());
                        output.accept(ModBlocks.HEADSTONE_GRAVESTONE.get());
                        output.accept(ModBlocks.BOULDER_GRAVESTONE.get());
                    }).build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
