// Stand-in for Minecraft's BlockEntityRendererProvider and its Context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Carries only the Font, unlike Minecraft's fuller Context.
     */
    class Context {
        private final Font font;

        public Context(Font font) { this.font = font; }

        public Font getFont() { return font; }
    }
}
