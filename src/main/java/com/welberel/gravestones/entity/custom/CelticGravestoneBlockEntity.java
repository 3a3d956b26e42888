/*
 * Celtic-style gravestone block entity; all inventory, inscription and owner state and its saving
 * come from GravestoneBlockEntity unchanged.
 */
package com.welberel.gravestones.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CelticGravestoneBlockEntity extends GravestoneBlockEntity
{
    public CelticGravestoneBlockEntity(BlockEntityType<?> entityType, BlockPos pos, BlockState blockState)
    {
        super(entityType, pos, blockState);
    }
}
