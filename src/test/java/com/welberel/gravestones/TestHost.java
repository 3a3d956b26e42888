package com.welberel.gravestones;

import host.StandInHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the stand-in host once for all tests, with a game directory of their own.
 */
public final class TestHost
{
    public static final Path GAME_DIR;

    static
    {
        try
        {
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

    public static void start()
    {
    }
}
