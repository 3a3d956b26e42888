/*
 * Tests the gravestone life cycle. Config flags are read from the game directory, a death moves
 * every non-empty slot into a grave, and the owner or others then open or mine it. Config is
 * static shared state, and TestHost starts the host and its registries once per JVM. Tests that
 * depend on a flag therefore rewrite or delete the config file first, through TestHost.config.
 * Deaths are posted as LivingDeathEvent on the game bus, so the mod's own listener places each
 * grave.
 */
package com.welberel.gravestones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberel.gravestones.block.ModBlocks;
import com.welberel.gravestones.entity.custom.GravestoneBlockEntity;

import host.StandInHost;

import java.io.IOException;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class GraveTest
{
    /**
     * TestHost.player stands every player at 0.5, 64, 0.5, so the block a player dies in is this
     * position.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void configIsReadFromTheGameDirectory() throws IOException
    {
        TestHost.config("creativeGravestones = true\nbreakGravestones = true\n");
        assertTrue(Config.creativeGravestones);
        assertTrue(Config.breakGravestones);

        // A null argument deletes the file, so both flags fall back to their default of false.
        TestHost.config(null);
        assertFalse(Config.creativeGravestones);
        assertFalse(Config.breakGravestones);
    }

    @Test
    void deathPlacesAGraveHoldingEverySlot() throws IOException
    {
        TestHost.config(null);
        Level level = new Level(false);
        Player player = TestHost.player(level, "Steve");
        player.totalExperience = 42;
        player.getInventory().setItem(3, new ItemStack(Items.DIAMOND, 5));
        // In Minecraft's numbering, slots 36 to 39 hold armour and slot 40 the offhand. This
        // checks that armour and offhand slots are saved along with the main slots.
        player.getInventory().setItem(38, new ItemStack(Items.IRON_HELMET));
        player.getInventory().setItem(40, new ItemStack(Items.SHIELD));
        TestHost.die(player);

        BlockState state = level.getBlockState(POS);
        assertTrue(ModBlocks.GRAVESTONES.stream().anyMatch(block -> block.get() == state.getBlock()));
        // TestHost.player faces east, and the grave faces the opposite way, west.
        assertEquals(Direction.WEST, state.getValue(HorizontalDirectionalBlock.FACING));
        GravestoneBlockEntity grave = (GravestoneBlockEntity) level.getBlockEntity(POS);
        assertEquals("Steve", grave.getInscription().getString());
        assertEquals(42, grave.getXP());
        assertEquals(List.of(player.getUUID(), true, "Steve"), List.of(grave.getOwnerUUID(), grave.isOwned(), grave.getOwnerName()));
        // Only the non-empty slots are recorded, each with its slot number, count and item id, in
        // slot order.
        assertEquals(List.of("3: 5 minecraft:diamond", "38: 1 minecraft:iron_helmet", "40: 1 minecraft:shield"),
                grave.getInventory().stream().map(data -> data.slot + ": " + data.count + " " + data.resourceLocation).toList());
        // Every slot must be empty afterwards: the items moved into the grave rather than being
        // dropped.
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++)
            assertTrue(player.getInventory().getItem(slot).isEmpty());

        // The death block now holds a grave, so the next one goes a block up.
        TestHost.die(player);
        // assertInstanceOf returns the cast entity, which is kept so the third death can be
        // checked not to replace it.
        GravestoneBlockEntity above = assertInstanceOf(GravestoneBlockEntity.class, level.getBlockEntity(POS.above()));

        // With both blocks taken, or below the world, no grave is placed and the items stay.
        player.getInventory().setItem(0, new ItemStack(Items.DIAMOND));
        TestHost.die(player);
        // At the third death, both POS and the block above are graves. assertSame proves the upper
        // grave is still the same object, not overwritten.
        assertSame(above, level.getBlockEntity(POS.above()));
        player.setPos(0.5, -70, 0.5);
        TestHost.die(player);
        // The diamond set before the third death survives both failed deaths. When no grave can be
        // placed, the inventory is left as it is.
        assertSame(Items.DIAMOND, player.getInventory().getItem(0).getItem());
    }

    @Test
    void noGraveForACreativePlayerUnlessConfigured() throws IOException
    {
        TestHost.config(null);
        Level level = new Level(false);
        Player player = TestHost.player(level, "Steve");
        player.setCreative(true);
        // The player is creative and the config was deleted, so creativeGravestones is false and
        // no grave appears.
        TestHost.die(player);
        assertNull(level.getBlockEntity(POS));

        // The same creative player dies again after the file is rewritten, and the freshly loaded
        // flag now allows the grave.
        TestHost.config("creativeGravestones = true\n");
        TestHost.die(player);
        assertInstanceOf(GravestoneBlockEntity.class, level.getBlockEntity(POS));
    }

    @Test
    void ownerOpeningGetsEachStackBackOthersAreToldWhoseGraveItIs()
    {
        Level level = new Level(false);
        Player owner = TestHost.player(level, "Steve");
        Inventory inventory = owner.getInventory();
        inventory.setItem(0, new ItemStack(Items.DIAMOND, 5));
        inventory.setItem(1, new ItemStack(Items.STONE, 32));
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        helmet.setDamageValue(9);
        inventory.setItem(39, helmet);
        TestHost.die(owner);
        BlockState grave = level.getBlockState(POS);

        Player other = TestHost.player(level, "Alex");
        // A non-owner opening the grave gets CONSUME and a message naming the owner.
        assertEquals(InteractionResult.CONSUME, grave.useWithoutItem(level, other, new BlockHitResult(POS)));
        assertEquals("This is the grave of Steve.", other.messages.get(0).getString());
        // The grave still holds all three stacks, so a non-owner takes nothing.
        assertEquals(3, ((GravestoneBlockEntity) level.getBlockEntity(POS)).getInventory().size());

        // Slots 0 to 34 are taken, so the diamond goes to slot 35 and the stone, with no slot left,
        // is dropped at the grave.
        for (int slot = 0; slot < 35; slot++)
            inventory.setItem(slot, new ItemStack(Items.SHIELD));
        // The helmet's saved slot 39 is free, so it goes back there with its damage of 9 kept. The
        // diamond's slot 0 is taken, so it goes to the first free slot, 35.
        assertEquals(InteractionResult.CONSUME, grave.useWithoutItem(level, owner, new BlockHitResult(POS)));
        assertEquals(5, inventory.getItem(35).getCount());
        assertSame(Items.IRON_HELMET, inventory.getItem(39).getItem());
        assertEquals(9, inventory.getItem(39).getDamageValue());
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertEquals(32, dropped.getItem().getCount());
        // The stone is dropped at the grave's height, 64, with a pick-up delay set.
        assertEquals(64.0, dropped.getY());
        assertTrue(dropped.hasPickUpDelay());
        // Once every stack is handed back or dropped, the grave block entity is gone.
        assertNull(level.getBlockEntity(POS));
    }

    @Test
    void gravesAreMinedOnlyWhenConfigured() throws IOException
    {
        Level level = new Level(false);
        Player owner = TestHost.player(level, "Steve");
        Player other = TestHost.player(level, "Alex");
        owner.getInventory().setItem(7, new ItemStack(Items.DIAMOND, 5));
        TestHost.die(owner);

        TestHost.config(null);
        // With breakGravestones false, the owner's mining attempt leaves the grave in place.
        StandInHost.breakBlock(level, owner, POS);
        assertInstanceOf(GravestoneBlockEntity.class, level.getBlockEntity(POS));

        TestHost.config("breakGravestones = true\n");
        StandInHost.breakBlock(level, owner, POS);
        assertNull(level.getBlockEntity(POS));
        // Mining by the owner puts the diamond back in its saved slot, 7, with all 5 items.
        assertEquals(5, owner.getInventory().getItem(7).getCount());

        TestHost.die(owner);
        // A grave mined by another player is removed, and that player is told whose grave it was.
        // Alex has received no message before this point, so the message is at index 0.
        StandInHost.breakBlock(level, other, POS);
        assertNull(level.getBlockEntity(POS));
        assertEquals("You broke the grave of Steve.", other.messages.get(0).getString());
    }
}
