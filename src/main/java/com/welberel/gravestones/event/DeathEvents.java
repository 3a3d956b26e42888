/*
 * Builds a gravestone when a player dies on the server. It picks a random gravestone block and
 * places it at the death position, or one block higher. It then fills the block entity with the
 * player's name, experience, UUID and every non-empty inventory slot, and only after that clears
 * the inventory. Creative deaths are skipped unless Config.creativeGravestones is set. If
 * placement fails, the inventory is left as it is.
 */
package com.welberel.gravestones.event;

import com.welberel.gravestones.Config;
import com.welberel.gravestones.block.ModBlocks;
import com.welberel.gravestones.data.InventoryItemData;
import com.welberel.gravestones.entity.custom.GravestoneBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "mogrulgravestones")
public class DeathEvents
{
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event)
    {
        if (event.getEntity() instanceof Player player) {
            // Only players reach this check, so other living entities never get a gravestone.
            if (player.isCreative() && !Config.creativeGravestones)
                return;

            Level level = player.level();
            // The handler returns on the client copy of the level, so block placement and the
            // inventory change happen only on the server.
            if (level.isClientSide())
                return;

            // Place the gravestone one block higher if the death position is occupied
            BlockPos playerBlockPos = player.blockPosition();
            // The position moves up one block only once, so if the block above is also occupied,
            // placement fails at the check below.
            if (!level.getBlockState(playerBlockPos).canBeReplaced())
                playerBlockPos = playerBlockPos.above();

            Random generator = new Random();
            // nextInt(size) gives an index from 0 to size - 1; with three gravestones, that is 0,
            // 1 or 2. An empty list makes nextInt throw. Facing is the player's direction
            // reversed, so a player looking north gets a stone facing south.
            BlockState gravestoneState = ModBlocks.GRAVESTONES.get(generator.nextInt(ModBlocks.GRAVESTONES.size())).get().defaultBlockState()
                    .setValue(HorizontalDirectionalBlock.FACING, player.getDirection().getOpposite());

            // Nothing is placed over a block that cannot be replaced, nor outside the build height.
            boolean placed = level.getBlockState(playerBlockPos).canBeReplaced() && level.setBlockAndUpdate(playerBlockPos, gravestoneState);

            // Data is written only when placement succeeded and the block entity is a gravestone;
            // otherwise the inventory is not cleared.
            if (placed && level.getBlockEntity(playerBlockPos) instanceof GravestoneBlockEntity gravestoneEntity)
            {
                gravestoneEntity.setInscription(Component.literal(player.getScoreboardName()));
                // The player's totalExperience value is copied as it was at death.
                gravestoneEntity.setXP(player.totalExperience);
                gravestoneEntity.setOwnerUUID(player.getUUID());
                gravestoneEntity.setOwned(true);
                gravestoneEntity.setOwnerName(player.getScoreboardName());

                List<InventoryItemData> playerInventory = new ArrayList<>();
                // Every slot is read, armor and offhand too, since clearContent empties them all.
                for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++)
                {
                    ItemStack itemStack = player.getInventory().getItem(slot);
                    // Empty slots are skipped, so a player with nothing carried gets an empty
                    // list.
                    if (itemStack.isEmpty())
                        continue;

                    ResourceLocation resourceLocation = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
                    // The original slot index is kept with each stack alongside its registry key
                    // and count.
                    playerInventory.add(new InventoryItemData(resourceLocation, itemStack.getCount(), slot, itemStack));
                }

                gravestoneEntity.setInventory(playerInventory);
                // Cleared only once the grave holds the items.
                player.getInventory().clearContent();
            }
        }
    }
}
