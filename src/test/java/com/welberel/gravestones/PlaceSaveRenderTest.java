package com.welberel.gravestones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welberel.gravestones.block.ModBlocks;
import com.welberel.gravestones.block.custom.CelticGravestoneBlock;
import com.welberel.gravestones.block.custom.HeadstoneGravestoneBlock;
import com.welberel.gravestones.entity.ModEntities;
import com.welberel.gravestones.entity.custom.GravestoneBlockEntity;

import host.StandInHost;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class PlaceSaveRenderTest
{
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void placedGraveFacesThePlayerWithItsKindsShape()
    {
        // The call body is empty, but touching TestHost runs its static initializer, which starts
        // the host. Registries must be filled before CELTIC_GRAVESTONE.get() can resolve.
        TestHost.start();
        Level level = new Level(false);
        Player player = TestHost.player(level, "Steve");
        player.setDirection(Direction.NORTH);
        BlockState state = ModBlocks.CELTIC_GRAVESTONE.get().getStateForPlacement(new BlockPlaceContext(player));
        // The player faces north, so the grave faces the opposite way, south.
        assertEquals(Direction.SOUTH, state.getValue(HorizontalDirectionalBlock.FACING));
        level.setBlockAndUpdate(POS, state);
        // Each facing maps to one shared shape constant, so assertSame checks that the exact
        // constant for south is used.
        assertSame(CelticGravestoneBlock.SHAPE_SOUTH, level.getBlockState(POS).getShape(level, POS));

        player.setDirection(Direction.WEST);
        state = ModBlocks.HEADSTONE_GRAVESTONE.get().getStateForPlacement(new BlockPlaceContext(player));
        // Facing west gives an east-facing grave, and the headstone's east shape.
        assertSame(HeadstoneGravestoneBlock.SHAPE_EAST, state.getShape(level, POS));
    }

    @Test
    void savedGraveLoadsWithTheSameData()
    {
        Level level = new Level(false);
        Player owner = TestHost.player(level, "Steve");
        owner.totalExperience = 7;
        owner.getInventory().setItem(2, new ItemStack(Items.DIAMOND, 5));
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        helmet.setDamageValue(9);
        owner.getInventory().setItem(39, helmet);
        TestHost.die(owner);
        GravestoneBlockEntity grave = (GravestoneBlockEntity) level.getBlockEntity(POS);
        // saveWithoutMetadata writes only the entity's own data, without its id or position.
        CompoundTag tag = grave.saveWithoutMetadata(level.registryAccess());

        // Loaded twice into a new block entity, as the game makes it for a saved grave.
        BlockState state = level.getBlockState(POS);
        GravestoneBlockEntity loaded = (GravestoneBlockEntity) ((EntityBlock) state.getBlock()).newBlockEntity(POS, state);
        loaded.loadWithComponents(tag, level.registryAccess());
        // The tag is loaded twice, yet the expected list still has two stacks, not four. Loading
        // must therefore replace the saved stacks rather than add to them.
        loaded.loadWithComponents(tag, level.registryAccess());
        // Damage values travel with the stacks: 0 for the diamonds and 9 for the helmet.
        assertEquals(List.of("Steve", 7, owner.getUUID(), true, "Steve", List.of("2: 5 minecraft:diamond 0", "39: 1 minecraft:iron_helmet 9")),
                List.of(loaded.getInscription().getString(), loaded.getXP(), loaded.getOwnerUUID(), loaded.isOwned(), loaded.getOwnerName(),
                        loaded.getInventory().stream().map(data -> data.slot + ": " + data.count + " " + data.resourceLocation + " " + data.itemStack.getDamageValue()).toList()));
    }

    @Test
    void clientGetsTheInscriptionAndDrawsItCentredOverTheStone()
    {
        TestHost.start();
        // The state is set with facing south directly, bypassing placement, so the geometry below
        // is fixed.
        BlockState state = ModBlocks.CELTIC_GRAVESTONE.get().defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH);
        Level server = new Level(false);
        Level client = new Level(true);
        server.setBlockAndUpdate(POS, state);
        // Both levels get the same state, so each creates its own block entity. Only the server
        // copy is then given an inscription.
        client.setBlockAndUpdate(POS, state);
        GravestoneBlockEntity grave = (GravestoneBlockEntity) server.getBlockEntity(POS);
        grave.setInscription(Component.literal("Steve"));
        GravestoneBlockEntity onClient = (GravestoneBlockEntity) client.getBlockEntity(POS);
        // This mirrors the network sync: the client copy loads the tag carried by the server
        // copy's update packet.
        onClient.loadWithComponents(((ClientboundBlockEntityDataPacket) grave.getUpdatePacket()).getTag(), client.registryAccess());

        // A renderer provider must be registered for each of the three block entity types, not
        // only for the one drawn below.
        for (BlockEntityType<?> type : List.of(ModEntities.CELTIC_GRAVESTONE_BLOCKENTITY.get(),
                ModEntities.HEADSTONE_GRAVESTONE_BLOCKENTITY.get(), ModEntities.BOULDER_GRAVESTONE_BLOCKENTITY.get()))
            assertNotNull(StandInHost.renderers.getProvider(type));
        Font font = new Font();
        BlockEntityRenderer<GravestoneBlockEntity> renderer = StandInHost.renderers
                .<GravestoneBlockEntity>getProvider(ModEntities.CELTIC_GRAVESTONE_BLOCKENTITY.get()).create(new BlockEntityRendererProvider.Context(font));
        renderer.render(onClient, 0, new PoseStack(), null, 0, 0);
        assertEquals(1, font.drawn.size());
        assertEquals("Steve", font.drawn.get(0).text());
        // A south-facing stone spans x 1 to 15 and z 0 to 10: the text is centred one block up over
        // its middle, 0.1 in front.
        Vector3f middle = font.drawn.get(0).start().add(font.drawn.get(0).end()).div(2);
        assertTrue(middle.equals(new Vector3f(0.5f, 1f, 0.4125f), 1e-5f), middle.toString());

        // With an empty inscription nothing new is drawn, so the count stays at 1.
        onClient.setInscription(Component.literal(""));
        renderer.render(onClient, 0, new PoseStack(), null, 0, 0);
        assertEquals(1, font.drawn.size());
    }
}
