// Stand-in for NeoForge's EntityRenderersEvent: RegisterRenderers keeps each block entity
// renderer provider by type, for a run to get.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class EntityRenderersEvent {
    public static class RegisterRenderers extends Event implements IModBusEvent {
        private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();

        /**
         * This stub only keeps the provider in its own map, while NeoForge hands it to
         * BlockEntityRenderers.register.
         */
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            providers.put(type, provider);
        }

        @SuppressWarnings("unchecked")
        public <T extends BlockEntity> BlockEntityRendererProvider<T> getProvider(BlockEntityType<? extends T> type) {
            return (BlockEntityRendererProvider<T>) providers.get(type);
        }
    }
}
