// Stand-in for the Minecraft client's start: loads the mod, then plays the input.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Scanner;
import net.minecraft.client.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.event.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    private static final Minecraft MC = Minecraft.getInstance();

    /**
     * Unlike Minecraft's main, which reads launch options and opens the game, this constructs the
     * class named in args[0], prints its key mappings, loads its config and answers each stdin
     * line through play.
     */
    public static void main(String[] args) throws Exception {
        Class<?> mod = Class.forName(args[0]);
        mod.getConstructor().newInstance();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        RegisterKeyMappingsEvent.BUS.post(keys);
        for (KeyMapping key : keys.mappings) System.out.println("control " + key.name + " key " + key.key);
        loadConfig(Path.of("config", mod.getAnnotation(Mod.class).value() + "-client.toml"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String shown = play(in.nextLine());
            if (shown != null) System.out.println(shown);
        }
    }

    public static void loadConfig(Path file) {
        ModLoadingContext.get().clientConfig.load(file);
        ModConfigEvent.Loading.getBus(FMLJavaModLoadingContext.get().getModBusGroup()).post(new ModConfigEvent.Loading());
    }

    // Plays the actions, one a line, and gives the last thing the player then sees, if anything.
    public static String play(String actions) {
        String shown = null;
        for (String line : actions.split("\n")) shown = act(line);
        return shown;
    }

    private static String act(String line) {
        String[] word = line.trim().split("\\s+");
        try {
            switch (word[0]) {
                case "press", "release" -> KeyMapping.set(Integer.parseInt(word[1]), word[0].equals("press"));
                case "camera" -> MC.options.cameraType = CameraType.valueOf(word[1]);
                case "scroll" -> {
                    return InputEvent.MouseScrollingEvent.BUS.post(new InputEvent.MouseScrollingEvent(
                            Double.parseDouble(word[1]))) ? "scroll taken" : "scroll passed on";
                }
                case "frames" -> {
                    ViewportEvent.ComputeFov frame = new ViewportEvent.ComputeFov(70);
                    for (int i = Integer.parseInt(word[1]); i > 0; i--) {
                        Thread.sleep(16);
                        // Each frame posts a fresh event starting at 70, and only the last frame's
                        // FOV is printed.
                        ViewportEvent.ComputeFov.BUS.post(frame = new ViewportEvent.ComputeFov(70));
                    }
                    return String.format("fov %.2f sensitivity %.3f bobbing %b distance %.2f", frame.getFOV(),
                            MC.options.sensitivity().get(), MC.options.bobView().get(),
                            MC.player.getAttribute(Attributes.CAMERA_DISTANCE).getBaseValue());
                }
                default -> throw new IllegalArgumentException();
            }
            return null;
        } catch (Exception e) {
            return "unknown action: " + line;
        }
    }
}
