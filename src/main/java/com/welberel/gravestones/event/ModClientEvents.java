/*
 * Hooks a GravestoneRenderer to each of the three gravestone block entity types when the client
 * registers entity renderers.
 */
package com.welberel.gravestones.event;

import com.welberel.gravestones.entity.ModEntities;
import com.welberel.gravestones.entity.client.GravestoneRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT limits this subscriber to the client side, where the renderer classes exist.
 */
@EventBusSubscriber(modid = "mogrulgravestones", value = Dist.CLIENT)
public class ModClientEvents
{
    @SubscribeEvent
    public static void onRendererRegister(EntityRenderersEvent.RegisterRenderers event)
    {
        // Every type shares the renderer constructor; a new gravestone block entity type needs its
        // own line here to be drawn.
        event.registerBlockEntityRenderer(ModEntities.CELTIC_GRAVESTONE_BLOCKENTITY.get(), GravestoneRenderer::new);
        event.registerBlockEntityRenderer(ModEntities.HEADSTONE_GRAVESTONE_BLOCKENTITY.get(), GravestoneRenderer::new);
        event.registerBlockEntityRenderer(ModEntities.BOULDER_GRAVESTONE_BLOCKENTITY.get(), GravestoneRenderer::new);
    }
}
