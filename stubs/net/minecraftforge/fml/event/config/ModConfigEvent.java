// Stand-in for Forge's ModConfigEvent.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class ModConfigEvent {
    public static class Loading {
        private static final EventBus<Loading> BUS = new EventBus<>();

        // One mod is loaded, so there is one bus.
        public static EventBus<Loading> getBus(BusGroup group) { return BUS; }
    }
}
