// Stand-in for Minecraft's Player: name, inventory, game mode, experience, and the system messages
// it was sent, kept for a run to read.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    public int totalExperience;
    private final String name;
    private final Inventory inventory = new Inventory();
    private boolean creative;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public String getScoreboardName() { return name; }

    public Inventory getInventory() { return inventory; }

    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public void sendSystemMessage(Component message) { messages.add(message); }
}
