// Stand-in for Minecraft's BlockBehaviour and its Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape FULL_BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);

    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL_BLOCK;
    }

    /** The share of the block mined each tick by a bare hand; 0 for an unbreakable block. */
    protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float destroyTime = properties.destroyTime;
        // The player's dig speed is taken as 1 here; the game uses tools and effects.
        return destroyTime < 0 ? 0 : destroyTime == 0 ? 1 : 1 / destroyTime / 30;
    }

    public static class Properties {
        private float destroyTime;

        public static Properties of() { return new Properties(); }

        public Properties strength(float strength) {
            destroyTime = strength;
            return this;
        }

        /** Occlusion only matters to the renderer, which is not stood in for. */
        public Properties noOcclusion() { return this; }
    }
}
