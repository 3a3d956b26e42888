/*
 * Creates the mod's deferred item register and attaches it to the event bus passed to register.
 */
package com.welberel.gravestones.item;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("mogrulgravestones");
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
