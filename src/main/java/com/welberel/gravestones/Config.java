/*
 * Declares two boolean server options, whether creative-mode players get gravestones and whether
 * gravestones can be broken, both defaulting to false. onLoad copies their current values into
 * public static fields whenever a config event fires, so other code reads plain booleans instead
 * of the spec values.
 */
package com.welberel.gravestones;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = Gravestones.MODID)
public class Config
{
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue CREATIVE_GRAVESTONES = BUILDER
            .comment("Should people in creative mode spawn gravestones?")
            .define("creativeGravestones", false);

    private static final ModConfigSpec.BooleanValue BREAK_GRAVESTONES = BUILDER
            .comment("Should gravestones be able to be broken?")
            .define("breakGravestones", false);


    /**
     * Built after both define calls so the spec contains both options; Gravestones registers it as
     * the common config.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean creativeGravestones;
    public static boolean breakGravestones;

    /**
     * ModConfigEvent covers both loading and reloading, so edits to the config file refresh the
     * static copies.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        creativeGravestones = CREATIVE_GRAVESTONES.get();
        breakGravestones = BREAK_GRAVESTONES.get();
    }
}
