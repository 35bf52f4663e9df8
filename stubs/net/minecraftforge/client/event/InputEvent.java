// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class InputEvent {
    public static class MouseScrollingEvent {
        public static final EventBus<MouseScrollingEvent> BUS = new EventBus<>();
        /**
         * Only the vertical delta; Forge's event also has mouse position and buttons.
         */
        private final double deltaY;

        public MouseScrollingEvent(double deltaY) { this.deltaY = deltaY; }
        public double getDeltaY() { return deltaY; }
    }
}
