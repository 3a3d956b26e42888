/*
 * A Celtic-cross gravestone that inherits owner checks, breaking and facing from GravestoneBlock.
 * It supplies a wide, shallow hitbox for each facing and creates the Celtic block entity type.
 * Placement faces the block back toward the player, and getShape picks the box matching that
 * facing.
 */
package com.welberel.gravestones.block.custom;

import com.welberel.gravestones.entity.ModEntities;
import com.welberel.gravestones.entity.custom.CelticGravestoneBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CelticGravestoneBlock extends GravestoneBlock {

    /**
     * Facing north the box runs from z 6 to 16, 14 wide by 10 deep, flush against the south edge;
     * the other three boxes are this one rotated.
     */
    public static final VoxelShape SHAPE_NORTH = Block.box(1, 0, 6, 15, 16, 16);
    public static final VoxelShape SHAPE_SOUTH = Block.box(1, 0, 0, 15, 16, 10);
    public static final VoxelShape SHAPE_EAST = Block.box(0, 0, 1, 10, 16, 15);
    public static final VoxelShape SHAPE_WEST = Block.box(6, 0, 1, 16, 16, 15);

    /**
     * Built from properties only and handed to super, so codec() returns this block's codec.
     */
    public static final MapCodec<CelticGravestoneBlock> CODEC = simpleCodec(CelticGravestoneBlock::new);

    public CelticGravestoneBlock(BlockBehaviour.Properties properties) {
        super(properties, CODEC, SHAPE_NORTH, SHAPE_SOUTH, SHAPE_EAST, SHAPE_WEST);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The block entity type comes from the Celtic registration, tying saved grave data to this
        // block.
        return new CelticGravestoneBlockEntity(ModEntities.CELTIC_GRAVESTONE_BLOCKENTITY.get(), pos, state);
    }
}
