// Stand-in for Minecraft's Items: air and the few plain items a run needs.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = BuiltInRegistries.ITEM.get(ResourceLocation.parse("air"));
    public static final Item DIAMOND = register("diamond");
    public static final Item STONE = register("stone");
    public static final Item IRON_HELMET = register("iron_helmet");
    public static final Item SHIELD = register("shield");

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), new Item(new Item.Properties()));
    }
}
