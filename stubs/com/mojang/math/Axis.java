// Stand-in for Minecraft's com.mojang.math.Axis: rotations about X and Y as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * Minecraft's Axis also has XN, YN, ZP, ZN.
 */
public interface Axis {
    Axis XP = radians -> new Quaternionf().rotationX(radians);
    Axis YP = radians -> new Quaternionf().rotationY(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
