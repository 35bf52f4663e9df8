// Stand-in for Minecraft's options.
package net.minecraft.client;

public class Options {
    /**
     * Public here; Minecraft keeps it private behind setCameraType.
     */
    public CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5);
    private final OptionInstance<Boolean> bobView = new OptionInstance<>(true);

    public CameraType getCameraType() { return cameraType; }
    public OptionInstance<Double> sensitivity() { return sensitivity; }
    public OptionInstance<Boolean> bobView() { return bobView; }
}
