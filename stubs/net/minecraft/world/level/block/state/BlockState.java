// Stand-in for Minecraft's BlockState: a block and its facing, for a block that has FACING. A
// property the block lacks is refused.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Direction facing;

    public BlockState(Block block, Direction facing) {
        this.block = block;
        this.facing = facing;
    }

    public Block getBlock() { return block; }

    public Direction getValue(DirectionProperty property) {
        if (facing == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return facing;
    }

    public BlockState setValue(DirectionProperty property, Direction value) {
        getValue(property);
        // Any direction is kept here, up and down included, and each call makes a new state; the
        // game refuses a value the property does not allow and returns its one shared state
        // instance.
        return new BlockState(block, value);
    }

    /** Only air is replaceable here. */
    public boolean canBeReplaced() { return block == Blocks.AIR; }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return block.getShape(this, level, pos, CollisionContext.empty());
    }

    public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) {
        return block.getDestroyProgress(this, player, level, pos);
    }
}
