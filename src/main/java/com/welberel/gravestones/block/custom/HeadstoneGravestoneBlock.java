/*
 * A thin headstone gravestone that inherits owner checks, breaking and facing from
 * GravestoneBlock. It provides a slab-like hitbox for each of the four facings and creates its own
 * headstone block entity. Because placement turns the block to face the player, the slab sits at
 * the far side of the block space.
 */
package com.welberel.gravestones.block.custom;

import com.welberel.gravestones.entity.ModEntities;
import com.welberel.gravestones.entity.custom.HeadstoneGravestoneBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class HeadstoneGravestoneBlock extends GravestoneBlock {

    /**
     * Facing north the slab spans x 2 to 14 and z 13 to 16, 12 wide by 3 deep, against the south
     * edge; each other box is this one rotated.
     */
    public static final VoxelShape SHAPE_NORTH = Block.box(2, 0, 13, 14, 16, 16);
    public static final VoxelShape SHAPE_SOUTH = Block.box(2, 0, 0, 14, 16, 3);
    public static final VoxelShape SHAPE_EAST = Block.box(0, 0, 2, 3, 16, 14);
    public static final VoxelShape SHAPE_WEST = Block.box(13, 0, 2, 16, 16, 14);

    /**
     * Built from properties only and passed to super so that codec() returns it.
     */
    public static final MapCodec<HeadstoneGravestoneBlock> CODEC = simpleCodec(HeadstoneGravestoneBlock::new);

    public HeadstoneGravestoneBlock(BlockBehaviour.Properties properties) {
        super(properties, CODEC, SHAPE_NORTH, SHAPE_SOUTH, SHAPE_EAST, SHAPE_WEST);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Unlike the other variants, this one uses a dedicated headstone block entity class with
        // its own registered type.
        return new HeadstoneGravestoneBlockEntity(ModEntities.HEADSTONE_GRAVESTONE_BLOCKENTITY.get(), pos, state);
    }
}
