// Stand-in for Minecraft's Font: a fixed 6-pixel advance per character, and each drawn text kept
// with where its start and end landed, so a run can read what was drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public final List<Drawn> drawn = new ArrayList<>();

    public int width(String text) { return text.length() * 6; }

    public int drawInBatch(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                           MultiBufferSource buffer, DisplayMode displayMode, int backgroundColor, int packedLight) {
        float end = x + width(text);
        drawn.add(new Drawn(text, pose.transformPosition(new Vector3f(x, y, 0)), pose.transformPosition(new Vector3f(end, y, 0))));
        return (int) end;
    }

    public record Drawn(String text, Vector3f start, Vector3f end) {
    }

    public enum DisplayMode {
        NORMAL
    }
}
