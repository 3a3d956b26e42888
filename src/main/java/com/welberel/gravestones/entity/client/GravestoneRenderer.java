/*
 * Draws a gravestone's inscription as flat white text floating above the stone, placed and turned
 * to match the block's facing. Blocks whose inscription text is empty are skipped, and every
 * transform sits inside a push/pop pair so nothing leaks to other block entities.
 */
package com.welberel.gravestones.entity.client;

import com.welberel.gravestones.entity.custom.GravestoneBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

public class GravestoneRenderer implements BlockEntityRenderer<GravestoneBlockEntity>
{
    private final Font font;

    public GravestoneRenderer(BlockEntityRendererProvider.Context context)
    {
        this.font = context.getFont();
    }

    @Override
    public void render(GravestoneBlockEntity entity, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay)
    {
        String inscription = entity.getInscription().getString();

        if (inscription != null && !inscription.isEmpty())
        {
            Direction facing = entity.getBlockState().getValue(HorizontalDirectionalBlock.FACING);
            poseStack.pushPose();

            double xStart, xEnd, zStart, zEnd;

            // Horizontal bounds of the stone in block pixels, depending on facing
            switch (facing)
            {
                case SOUTH:
                    xStart = 1; xEnd = 15;
                    zStart = 0; zEnd = 10;
                    break;
                case WEST:
                    xStart = 6; xEnd = 15;
                    zStart = 1; zEnd = 15;
                    break;
                case NORTH:
                    xStart = 1; xEnd = 15;
                    zStart = 6; zEnd = 16;
                    break;
                case EAST:
                    xStart = 0; xEnd = 10;
                    zStart = 1; zEnd = 15;
                    break;
                default:
                    xStart = 0; xEnd = 16;
                    zStart = 0; zEnd = 16;
                    break;
            }

            // The centre of those bounds, converted from sixteenths of a block to block units; for
            // SOUTH, x gives (1+15)/2/16 = 0.5 and z gives (0+10)/2/16 = 0.3125.
            double centerX = (xStart + xEnd) / 2.0 / 16.0;
            double centerZ = (zStart + zEnd) / 2.0 / 16.0;
            double forwardOffset = 0.1;
            double yOffset = 1.0;

            poseStack.translate(centerX, yOffset, centerZ);
            // Turning by the negated Y rotation of the facing points the local +Z axis along the
            // facing direction, so the 0.1 push that follows moves the text toward the stone's
            // front.
            poseStack.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
            poseStack.translate(0, 0, forwardOffset);
            // Flipping 180 degrees about X turns the font's downward Y axis upright, so glyphs are
            // not drawn upside down.
            poseStack.mulPose(Axis.XP.rotationDegrees(180F));

            int width = font.width(inscription);
            float scaleFactor = 0.02f;
            // At 0.02, one font pixel is a fiftieth of a block, so an inscription 50 pixels wide
            // spans exactly one block.
            poseStack.scale(scaleFactor, scaleFactor, scaleFactor);

            // Starting at minus half the width centres the text on the stone; a 40-pixel string
            // runs from -20 to 20.
            float xOffset = -width / 2.0f;

            font.drawInBatch(inscription, xOffset, 0, 0xFFFFFF, false,
                    poseStack.last().pose(), buffer, Font.DisplayMode.NORMAL, 0, packedLight);

            poseStack.popPose();
        }
    }

}
