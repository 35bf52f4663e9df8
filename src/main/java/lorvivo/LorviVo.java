/*
 * Adds a held zoom key that narrows the field of view in first person and pushes the camera back
 * in third person. The constructor registers the client config, the key mapping and the event
 * listeners, and onConfigLoading copies config values into static fields that the handlers read.
 * On every FOV computation, computeZoom compares the key with the previous frame's state in
 * wasZooming or wasZoomingOut to find press and release edges, sets target factors, and eases the
 * current factors toward them. While the key is held, onScroll rescales the active target, and
 * computeZoom saves and restores mouse sensitivity and view bobbing around each first-person zoom.
 */
package lorvivo;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lorvivo")
public class LorviVo {

    /**
     * Polled by both computeZoom and onScroll; it only reacts once onKeyRegister has registered
     * it.
     */
    private static final KeyMapping ZOOM_KEY = new KeyMapping("key.lorvivo.zoom", 86, KeyMapping.Category.GAMEPLAY);

    // Config Defaults
    private static float DEF_ZOOM;
    /**
     * Bounds that onScroll clamps the first-person factor to; these fields are filled only by
     * onConfigLoading.
     */
    private static float MIN_ZOOM;
    private static float MAX_ZOOM;
    private static float SCROLL_STEP;

    // Camera Defaults
    private static float DEF_ZOOMOUT;
    /**
     * Bounds for the third-person factor, which scales the default camera distance of 4.
     */
    private static float MIN_ZOOMOUT;
    private static float MAX_ZOOMOUT;

    // Animation Defaults
    private static float ANIM_SPEED;
    private static boolean ANIMATION;
    private static boolean BOBBING;

    private static final Minecraft MC = Minecraft.getInstance();

    // First Person Zoom
    private static double baseSensitivity = 0.5; // Default value of sens when unmodified
    private static boolean wasZooming = false;
    /**
     * Factor multiplied into the FOV, where 1 leaves it unchanged; with animation on, currentZoom
     * trails targetZoom.
     */
    public static float targetZoom = 1;
    public static float currentZoom = 1;
	/**
	 * The timer only advances when animateZoom runs.
	 */
	private static long lastZoomTime = System.nanoTime();

    // Third Person Camera Zoom
    private static boolean wasZoomingOut = false;
    public static float targetZoomOut = 1;
    public static float currentZoomOut = 1;
    private static long lastZoomOutTime = System.nanoTime();

    // View Bobbing
    private static boolean baseBob = true;

    /**
     * The FOV, scroll and key-registration listeners go on their own event buses, while config
     * loading goes through the mod bus group.
     */
    public LorviVo() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, LorviVoConfig.CONFIG_SPEC);
        ViewportEvent.ComputeFov.BUS.addListener(this::computeZoom);
        InputEvent.MouseScrollingEvent.BUS.addListener(this::onScroll);
        RegisterKeyMappingsEvent.BUS.addListener(this::onKeyRegister);
        ModConfigEvent.Loading.getBus(FMLJavaModLoadingContext.get().getModBusGroup())
                .addListener(this::onConfigLoading);
    }

    /**
     * Later config changes reach the handlers only when this event fires again.
     */
    private void onConfigLoading(ModConfigEvent.Loading event) {
        // Config values are stored as Double and converted to float
        DEF_ZOOM = LorviVoConfig.CONFIG.defZoom.get().floatValue();
        MIN_ZOOM = LorviVoConfig.CONFIG.minZoom.get().floatValue();
        MAX_ZOOM = LorviVoConfig.CONFIG.maxZoom.get().floatValue();
        SCROLL_STEP = LorviVoConfig.CONFIG.scrollStep.get().floatValue();
        DEF_ZOOMOUT = LorviVoConfig.CONFIG.defZoomOut.get().floatValue();
        MIN_ZOOMOUT = LorviVoConfig.CONFIG.minZoomOut.get().floatValue();
        MAX_ZOOMOUT = LorviVoConfig.CONFIG.maxZoomOut.get().floatValue();
        ANIM_SPEED = LorviVoConfig.CONFIG.animSpeed.get().floatValue();
        ANIMATION = LorviVoConfig.CONFIG.animation.get();
        BOBBING = LorviVoConfig.CONFIG.allowBobbing.get();
    }

    public void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(ZOOM_KEY);
    }

    public void animateZoom(){
        long currentTime = System.nanoTime();
        // A long gap since the last call gives an interpolation near 1, so the zoom jumps almost
        // straight to its target.
        float deltaSeconds = (currentTime - lastZoomTime) / 1_000_000_000F;
        lastZoomTime = currentTime;
        // With ANIM_SPEED 10 and a 0.016 s frame, exp(-0.16) is about 0.852, so interpolation is
        // about 0.148 and a zoom going from 1 toward 0.5 moves to about 0.926.
        float interpolation = 1.0F - (float)Math.exp(-ANIM_SPEED * deltaSeconds);
        currentZoom += (targetZoom-currentZoom)*interpolation;
    }

    public void animateZoomOut() {
        // Animate Zoom Out 
        long currentTime = System.nanoTime();
        float deltaSeconds = (currentTime - lastZoomOutTime) / 1_000_000_000F;
        lastZoomOutTime = currentTime;
        // Frame-rate independent exponential smoothing toward the target
        float interpolation = 1.0F - (float)Math.exp(-ANIM_SPEED * deltaSeconds);
        currentZoomOut += (targetZoomOut-currentZoomOut)*interpolation;
        // Apply the maths to the Camera Distance
        AttributeInstance cameraDistance = Minecraft.getInstance().player.getAttribute(Attributes.CAMERA_DISTANCE);
        // For example, a factor of 1.5 gives a distance of 6.
        cameraDistance.setBaseValue(4 * currentZoomOut);
    }

    public boolean computeZoom(ViewportEvent.ComputeFov event) {
        final boolean zoomKeyDown = ZOOM_KEY.isDown();
        if (MC.options.getCameraType().isFirstPerson()) {

            // First-Person Pressing the Key
            if (ANIMATION) { animateZoom(); } else { currentZoom = targetZoom; }

            if (zoomKeyDown) {
                // Press edge: saves the current sensitivity so that release can restore it.
                if (!wasZooming) { // If wasn't zooming, then it has just started to zoom
                    // First Person Zoom Setup Defaults
                    baseSensitivity = MC.options.sensitivity().get(); // Set base sens
                    targetZoom = DEF_ZOOM;
                    if (!BOBBING) { // Remember the user's bob setting, then disable it
                        baseBob = MC.options.bobView().get();
                        MC.options.bobView().set(false);
                    }
                    // Abort Third Person Zoom
                    if (wasZoomingOut) { // Stop the Third Person Zooming Out
                        // Starting a first-person zoom cancels any third-person zoom and resets
                        // the distance to the default 4.
                        wasZoomingOut = false;
                        MC.player.getAttribute(Attributes.CAMERA_DISTANCE).setBaseValue(4.0);
                        targetZoomOut = 1;
                    }
                }
                // Runs every frame the key is held so that scroll changes apply; for example, base
                // 0.5 and target 0.4 give 0.2.
                MC.options.sensitivity().set(baseSensitivity * targetZoom); // Scale sens with the zoom factor
            } else if (wasZooming) { // Not Pressing the Key but last tick it was
                // Restore First-Person Defaults
                MC.options.sensitivity().set(baseSensitivity);
                // Release edge: restores the saved sensitivity and bob setting and lets the FOV
                // ease back to 1.
                targetZoom = 1;
                if (!BOBBING) {
                    MC.options.bobView().set(baseBob);
                }
            }
            wasZooming = zoomKeyDown;
        } else {

            // Third-Person Pressing the Key
            AttributeInstance cameraDistance = MC.player.getAttribute(Attributes.CAMERA_DISTANCE);
            // FOV is not scaled outside first person, so the first-person factor snaps back to 1
            // without animation.
            currentZoom = 1;

            if (ANIMATION) { animateZoomOut();
            } else {cameraDistance.setBaseValue(4 * targetZoomOut); }
           
            if (zoomKeyDown) {
                if(!wasZoomingOut){ // Default Third Person Zoom Setup Defaults
                    targetZoomOut = DEF_ZOOMOUT;

                    // A first-person zoom still active after switching view is undone here.
                    if (wasZooming) {// Abort First Person Zoom
                        currentZoom = 1;
                        wasZooming = false;
                        targetZoom = 1;
                        if (!BOBBING) {
                            MC.options.bobView().set(baseBob);
                        }
                        MC.options.sensitivity().set(baseSensitivity);
                    }
                }
            } else if(wasZoomingOut){ // Reset the Zoom
                // On release the distance eases back to the default rather than to the factor from
                // before the press.
                targetZoomOut = 1;
            }
            wasZoomingOut = zoomKeyDown;
        }

        // In third person currentZoom is 1 here, so the FOV is unchanged.
        event.setFOV(event.getFOV() * currentZoom );
        return false;
    }

    public boolean onScroll(InputEvent.MouseScrollingEvent event) {
        if (ZOOM_KEY.isDown()) {
            if (MC.options.getCameraType().isFirstPerson()) {
                // Scrolling up multiplies by SCROLL_STEP and scrolling down divides by it, then
                // the result is clamped; for example, target 0.5 with step 0.8 becomes 0.4 on an
                // upward notch.
                targetZoom = Math.max(MIN_ZOOM,
                        Math.min(MAX_ZOOM, event.getDeltaY() > 0.0 ? targetZoom * SCROLL_STEP : targetZoom / SCROLL_STEP));
            } else {
                targetZoomOut = Math.max(MIN_ZOOMOUT,
                        Math.min(MAX_ZOOMOUT, event.getDeltaY() > 0.0 ? targetZoomOut * SCROLL_STEP : targetZoomOut / SCROLL_STEP));
            }
            // Reports the scroll as handled only while the zoom key is held.
            return true;
        } else
            return false;
    }
}
