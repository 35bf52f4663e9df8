// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Mappings self-register; set updates every mapping bound to that key.
 */
public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    public enum Category { GAMEPLAY }
    public final String name;
    public final int key;
    private boolean down;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        ALL.add(this);
    }

    public static void set(int key, boolean down) {
        for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.down = down;
    }

    public boolean isDown() { return down; }
}
