/*
 * A boulder-style gravestone that uses all the owner-checking, breaking and facing behaviour of
 * GravestoneBlock. It differs only in its hitbox and in the block entity type it creates. Its four
 * facing shapes are the same box, so rotating the block leaves the outline unchanged.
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

public class BoulderGravestoneBlock extends GravestoneBlock {

    /**
     * Spans pixels 2 to 13 on X and Z (11 wide) and the full 16 in height, so there are 2 pixels
     * of margin on one side and 3 on the other.
     */
    public static final VoxelShape SHAPE_NORTH = Block.box(2, 0, 2, 13, 16, 13);
    public static final VoxelShape SHAPE_SOUTH = Block.box(2, 0, 2, 13, 16, 13);
    public static final VoxelShape SHAPE_EAST = Block.box(2, 0, 2, 13, 16, 13);
    public static final VoxelShape SHAPE_WEST = Block.box(2, 0, 2, 13, 16, 13);

    /**
     * simpleCodec rebuilds the block from its properties alone; passing it to super makes codec()
     * return it.
     */
    public static final MapCodec<BoulderGravestoneBlock> CODEC = simpleCodec(BoulderGravestoneBlock::new);

    public BoulderGravestoneBlock(BlockBehaviour.Properties properties) {
        super(properties, CODEC, SHAPE_NORTH, SHAPE_SOUTH, SHAPE_EAST, SHAPE_WEST);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Reuses the Celtic block entity class but with the boulder's own registered type, sharing
        // its data handling while keeping the type distinct.
        return new CelticGravestoneBlockEntity(ModEntities.BOULDER_GRAVESTONE_BLOCKENTITY.get(), pos, state);
    }
}
