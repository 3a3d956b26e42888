package com.welberel.gravestones;

import host.StandInHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

// Starts the stand-in host once for all tests, with a game directory of their own.
public final class TestHost
{
    public static final Path GAME_DIR;

    static
    {
        try
        {
            // One temporary game directory per JVM, shared by every test.
            GAME_DIR = Files.createTempDirectory("gravestones");
            StandInHost.start(GAME_DIR);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private TestHost()
    {
    }

    /**
     * Calling it runs the static block above, so the host starts before any use.
     */
    public static void start()
    {
    }

    // Writes the config file, or deletes it when null, and has the host load it again.
    public static void config(String toml) throws IOException
    {
        // The name must match the one the mod's config registers, as the host reads config/ plus
        // that file name.
        Path file = GAME_DIR.resolve("config/mogrulgravestones-common.toml");
        Files.createDirectories(file.getParent());
        if (toml == null)
            Files.deleteIfExists(file);
        else
            Files.writeString(file, toml);
        // Reloading updates the Config fields the tests read.
        StandInHost.loadConfigs();
    }

    // A survival player in block 0 64 0, facing east.
    public static Player player(Level level, String name)
    {
        Player player = new Player(level, name);
        player.setPos(0.5, 64, 0.5);
        player.setDirection(Direction.EAST);
        return player;
    }

    public static void die(Player player)
    {
        StandInHost.gameBus.post(new LivingDeathEvent(player));
    }
}
