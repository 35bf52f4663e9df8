// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    /**
     * Never null here; Minecraft's player is null outside a world.
     */
    public final LocalPlayer player = new LocalPlayer();

    public static Minecraft getInstance() { return INSTANCE; }

    // The player has one attribute, the camera distance.
    public static class LocalPlayer {
        private final AttributeInstance cameraDistance = new AttributeInstance(4.0);

        public AttributeInstance getAttribute(Attributes attribute) { return cameraDistance; }
    }
}
