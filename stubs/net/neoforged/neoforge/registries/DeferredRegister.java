// Stand-in for NeoForge's DeferredRegister: entries are created and registered under the namespace
// when the RegisterEvent for their registry is posted on the bus it was given.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public static Items createItems(String namespace) { return new Items(namespace); }

    /**
     * NeoForge throws on a duplicate name or once registration has run; this stub accepts every
     * call.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
        entries.put(holder, supplier);
        return holder;
    }

    /**
     * NeoForge throws on a second call; here each call adds another listener.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() == registry)
                entries.forEach(this::bind);
        });
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void bind(DeferredHolder<T, I> holder, Supplier<? extends T> supplier) {
        holder.value = (I) registry.register(holder.id, supplier.get());
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(BuiltInRegistries.ITEM, namespace); }
    }
}
