// Stand-in for Minecraft's Level: the blocks, block entities and entities of one side, client or
// server.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public HolderLookup.Provider registryAccess() { return registries; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Nothing is placed outside the overworld's build height, y -64 to 319. */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (pos.getY() < -64 || pos.getY() > 319)
            return false;
        // Any block entity here is replaced by a fresh one, even for the same block, while the
        // game keeps it and only updates its state.
        removeBlock(pos, false);
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null)
            blockEntity.setRemoved();
        return blocks.remove(pos) != null;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
