// Stand-in for Minecraft's CreativeModeTab: its title, icon and the contents its generator gave
// when built. An empty stack is refused, as the game does. The tab is its own builder here.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final List<ItemStack> displayItems = new ArrayList<>();
    private Component title;
    private Supplier<ItemStack> icon;
    private BiConsumer<Object, Output> generator;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }

    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }

    /** The generator's first argument, the display parameters, is left out here. */
    public CreativeModeTab displayItems(BiConsumer<Object, Output> generator) {
        this.generator = generator;
        return this;
    }

    public CreativeModeTab build() {
        generator.accept(null, stack -> {
            // Only empty stacks are refused here; the game refuses any count but 1.
            if (stack.isEmpty())
                throw new IllegalArgumentException("Stack size must be exactly 1");
            displayItems.add(stack);
        });
        return this;
    }

    public Component getDisplayName() { return title; }

    public ItemStack getIconItem() { return icon.get(); }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
}
