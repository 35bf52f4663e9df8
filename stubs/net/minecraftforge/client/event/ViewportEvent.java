// Stand-in for Forge's ViewportEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class ViewportEvent {
    public static class ComputeFov {
        public static final EventBus<ComputeFov> BUS = new EventBus<>();
        private double fov;

        /**
         * Takes only the FOV; Forge's also takes renderer, camera and partial tick.
         */
        public ComputeFov(double fov) { this.fov = fov; }
        public double getFOV() { return fov; }
        public void setFOV(double fov) { this.fov = fov; }
    }
}
