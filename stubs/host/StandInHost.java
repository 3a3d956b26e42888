// Stand-in host: the part of the NeoForge loader that starts the mod, the game's survival mining,
// and a short scene for the start command. Minecraft and NeoForge are not run here.
package host;

import com.electronwill.nightconfig.toml.TomlParser;
import com.welberel.gravestones.Config;
import com.welberel.gravestones.Gravestones;
import com.welberel.gravestones.entity.custom.GravestoneBlockEntity;
import com.welberel.gravestones.event.DeathEvents;
import com.welberel.gravestones.event.ModClientEvents;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInHost {
    public static IEventBus modBus;
    public static IEventBus gameBus;
    public static EntityRenderersEvent.RegisterRenderers renderers;
    private static ModContainer container;
    private static Path gameDir;

    /** Starts the mod once per JVM, as the loader does on a client with its own server. */
    public static synchronized void start(Path dir) throws IOException {
        if (gameDir != null)
            return;
        gameDir = dir;
        // The bus logs through Log4j; the game's logging setup is not stood in for.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        modBus = BusBuilder.builder().build();
        gameBus = BusBuilder.builder().build();
        String modId = Gravestones.class.getAnnotation(Mod.class).value();
        container = new ModContainer(modId);
        new Gravestones(modBus, container);
        for (Class<?> subscriber : List.of(Config.class, DeathEvents.class, ModClientEvents.class))
            subscribe(subscriber, modId);
        // Only these four registries get a RegisterEvent, while NeoForge's loader posts one for
        // every registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB))
            modBus.post(new RegisterEvent(registry));
        loadConfigs();
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** A subscriber goes on the mod bus when its listeners take mod bus events, else on the game bus. */
    private static void subscribe(Class<?> subscriber, String modId) {
        EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
        if (!annotation.modid().equals(modId) || !Arrays.asList(annotation.value()).contains(Dist.CLIENT))
            return;
        boolean modBusEvents = Arrays.stream(subscriber.getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                .anyMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
        (modBusEvents ? modBus : gameBus).register(subscriber);
    }

    /** Reads each registered config from the game directory, defaults where there is no file. */
    public static void loadConfigs() throws IOException {
        for (ModConfig config : container.configs) {
            Path file = gameDir.resolve("config").resolve(config.fileName());
            // When the file is missing, the spec gets null and no file is written here, while
            // NeoForge writes a default config file.
            config.spec().acceptConfig(Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : null);
            modBus.post(new ModConfigEvent.Loading());
        }
    }

    /** Survival mining: the block and its block entity go first, then the block's playerDestroy. */
    public static void breakBlock(Level level, Player player, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.getDestroyProgress(player, level, pos) == 0)
            return;
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Before removal, the game runs playerWillDestroy and NeoForge's BlockEvent.BreakEvent,
        // and this skips both. playerDestroy also gets ItemStack.EMPTY instead of the held tool.
        level.removeBlock(pos, false);
        if (!player.isCreative() && state.getBlock().canHarvestBlock(state, level, pos, player))
            state.getBlock().playerDestroy(level, player, pos, state, blockEntity, ItemStack.EMPTY);
    }

    public static void main(String[] args) throws IOException {
        start(Path.of("run"));
        Level level = new Level(false);
        Player steve = new Player(level, "Steve");
        steve.setDirection(Direction.EAST);
        steve.totalExperience = 120;
        steve.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 5));
        steve.getInventory().setItem(39, new ItemStack(Items.IRON_HELMET));
        System.out.println("Steve dies facing east with 120 XP, 5 diamond in slot 0 and an iron helmet in 39.");
        gameBus.post(new LivingDeathEvent(steve));

        BlockPos pos = steve.blockPosition();
        BlockState grave = level.getBlockState(pos);
        GravestoneBlockEntity entity = (GravestoneBlockEntity) level.getBlockEntity(pos);
        System.out.println("Grave placed: " + BuiltInRegistries.BLOCK.getKey(grave.getBlock()) + " facing "
                + grave.getValue(HorizontalDirectionalBlock.FACING) + ", inscription " + entity.getInscription().getString()
                + ", XP " + entity.getXP() + ", owner " + entity.getOwnerName() + " " + entity.getOwnerUUID());
        entity.getInventory().forEach(data -> System.out.println("  slot " + data.slot + ": " + data.count + " " + data.resourceLocation));

        Player alex = new Player(level, "Alex");
        System.out.println("Alex right-clicks it: " + grave.useWithoutItem(level, alex, new BlockHitResult(pos))
                + ", messages " + alex.messages.stream().map(Component::getString).toList());
        System.out.println("Steve right-clicks it: " + grave.useWithoutItem(level, steve, new BlockHitResult(pos)));
        for (int slot = 0; slot < steve.getInventory().getContainerSize(); slot++) {
            ItemStack stack = steve.getInventory().getItem(slot);
            if (!stack.isEmpty())
                System.out.println("  slot " + slot + ": " + stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
        }
        System.out.println("Grave gone: " + level.getBlockState(pos).canBeReplaced());
    }
}
