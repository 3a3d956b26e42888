// Stand-in for Minecraft's MultiBufferSource: the type only, as the stand-in Font draws into no buffer.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
