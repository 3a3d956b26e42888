// Stand-in for FML's ModConfigEvent, concrete here since the bus refuses listeners of an abstract
// event.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class ModConfigEvent extends Event implements IModBusEvent {
    public static class Loading extends ModConfigEvent {
    }
}
