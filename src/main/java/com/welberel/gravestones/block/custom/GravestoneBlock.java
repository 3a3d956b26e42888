package com.welberel.gravestones.block.custom;

import com.welberel.gravestones.Config;
import com.welberel.gravestones.data.InventoryItemData;
import com.welberel.gravestones.entity.custom.GravestoneBlockEntity;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * This is the base class for gravestones. Subclasses supply the four facing shapes and their own
 * codec, and override newBlockEntity. The base returns null, so no block entity is created.
 */
public class GravestoneBlock extends HorizontalDirectionalBlock implements EntityBlock {

    private VoxelShape SHAPE_NORTH;
    private VoxelShape SHAPE_SOUTH;
    private VoxelShape SHAPE_EAST;
    private VoxelShape SHAPE_WEST;

    public MapCodec<? extends HorizontalDirectionalBlock> CODEC;

    /**
     * The codec is stored per instance because each subclass passes its own simpleCodec, and
     * codec() returns it.
     */
    public GravestoneBlock(BlockBehaviour.Properties properties, MapCodec<? extends HorizontalDirectionalBlock> CODEC, VoxelShape SHAPE_NORTH, VoxelShape SHAPE_SOUTH, VoxelShape SHAPE_EAST, VoxelShape SHAPE_WEST) {
        super(properties);
        this.SHAPE_NORTH = SHAPE_NORTH;
        this.SHAPE_SOUTH = SHAPE_SOUTH;
        this.SHAPE_EAST = SHAPE_EAST;
        this.SHAPE_WEST = SHAPE_WEST;

        this.CODEC = CODEC;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {

        // On the client, addPlayerInventory always returns true, so the client reports success
        // without checking ownership.
        if(!addPlayerInventory(level, pos, player, level.getBlockEntity(pos))) {
            if(level.getBlockEntity(pos) instanceof GravestoneBlockEntity gravestoneBlockEntity) {
                // Anyone but the owner of a live grave is told whose grave it is.
                if(!gravestoneBlockEntity.isRemoved()) {
                    player.sendSystemMessage(Component.translatable("block.mogrulgravestones.messages.use", gravestoneBlockEntity.getDisplayName()));
                } else {
                    return InteractionResult.PASS;
                }
            } else {
                return InteractionResult.PASS;
            }

        }

        // sidedSuccess swings the arm on the client and consumes the use on the server.
        return InteractionResult.sidedSuccess(level.isClientSide());

    }

    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity entity, ItemStack tool) {
        // The super call runs first and handles normal drops and exhaustion. The grave contents
        // are handled only afterwards.
        super.playerDestroy(level, player, pos, state, entity, tool);
        if(entity instanceof GravestoneBlockEntity gravestoneBlockEntity) {
            // Check if goverstone is owned.
            if(gravestoneBlockEntity.isOwned()) {
                if(!level.isClientSide()) {
                    // getOwnerUUID is reached only after isOwned, so it is expected to be non-null
                    // here.
                    if(gravestoneBlockEntity.getOwnerUUID().equals(player.getUUID())) {
                        // If owner mined the grave, then add it to the inventory, and remove block.
                        addPlayerInventory(level, pos, player, gravestoneBlockEntity);
                    } else {
                        // Give a message saying what grave has been broken, and who its owned by.
                        player.sendSystemMessage(Component.translatable("block.mogrulgravestones.messages.break", gravestoneBlockEntity.getOwnerName()));
                    }
                }
            }
        }
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return super.canHarvestBlock(state, level, pos, player);
    }

    @Override
    protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Gravestones can only be mined when the config allows it.
        return Config.breakGravestones ? super.getDestroyProgress(state, player, level, pos) : 0;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A state facing UP or DOWN cannot happen with this property, and the default branch falls
        // back to the north shape.
        return switch (state.getValue(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }


    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front of the grave faces the player who places it.
        return defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }


    /**
     * Returns true when the grave was emptied and removed, or whenever it runs on the client.
     * Returns false when there is no gravestone block entity, the grave has no owner, or the
     * player is not the owner.
     */
    private boolean addPlayerInventory(Level level, BlockPos pos, Player player, BlockEntity blockEntity) {
        // Add Inventory to player, and remove the blockState.
        if (!level.isClientSide()) {
            if (blockEntity instanceof GravestoneBlockEntity gravestoneBlockEntity) {
                // Check if goverstone is owned.
                if (!gravestoneBlockEntity.isOwned()) {
                    // If its not owned, then interact fails, and let main break function apply.
                    return false;
                }

                // Ownership is checked by UUID, so a name change does not lose access.
                if (!gravestoneBlockEntity.getOwnerUUID().equals(player.getUUID())) {
                    // If the player doesn't own the grave, then interact fail.
                    return false;
                }

                Inventory currentInventory = player.getInventory();

                // Make sure we get Items in order without missing items.
                // This is incase the player doesn't have an empty inventory.
                List<ItemStack> remainingItems = new ArrayList<>();

                // Successfully opened grave. Add items to player inventory.
                for (InventoryItemData itemData : gravestoneBlockEntity.getInventory()) {
                    // Each item is its saved stack, or in an older grave, rebuilt from its id and count.
                    Item item = BuiltInRegistries.ITEM.get(itemData.resourceLocation);
                    ItemStack itemStack = itemData.itemStack.isEmpty() ? new ItemStack(item, itemData.count) : itemData.itemStack;
                    ItemStack slotStack = currentInventory.getItem(itemData.slot);

                    // An item goes back to its saved slot only when that slot is empty and accepts
                    // it. Otherwise it is queued, so an occupied slot is never overwritten.
                    if (currentInventory.canPlaceItem(itemData.slot, itemStack) && (slotStack.isEmpty() || slotStack.getItem().equals(Items.AIR))) {
                        // Place item in the correct slot that its supposed to be.
                        currentInventory.add(itemData.slot, itemStack);
                    } else {
                        // The slot is occupied, so this item must be added to remainingItems.
                        remainingItems.add(itemStack);
                    }
                }

                // Extra precaution to make sure no items are lost.
                for ( ItemStack stack : remainingItems ) {
                    // getFreeSlot returns -1 when the main inventory is full.
                    int freeSlot = currentInventory.getFreeSlot();
                    if (freeSlot != -1) {
                        currentInventory.add(freeSlot, stack);
                    } else {
                        // There are no more free slots on the player. Drop the extra items at the grave.
                        ItemEntity rejectItem = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), stack);
                        // The pickup delay stops the dropped stack being picked up at once.
                        rejectItem.setDefaultPickUpDelay();
                        level.addFreshEntity(rejectItem);
                    }
                }

                // Remove the gravestone block.
                level.removeBlock(pos, false);
            } else {
                return false;
            }
        }

        return true;
    }

}
