// Stand-in for Minecraft's Direction: the six directions, each with its opposite and, for the
// horizontal ones, a Y rotation counted clockwise from south.
package net.minecraft.core;

public enum Direction {
    DOWN(1, 0), UP(0, 0), NORTH(3, 180), SOUTH(2, 0), WEST(5, 90), EAST(4, 270);

    private final int opposite;
    private final float yRot;

    Direction(int opposite, float yRot) {
        this.opposite = opposite;
        this.yRot = yRot;
    }

    public Direction getOpposite() { return values()[opposite]; }

    public float toYRot() { return yRot; }
}
