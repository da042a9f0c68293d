/*
 * Registers a server command, beaconcap, with the subcommands status, on, off and toggle, for
 * reading or changing the shared BEACON_CAP_ENABLED flag. The effect-stacking mixin reads this
 * static flag and applies its ten-minute cap to beacon-like effects only while the flag is true.
 * Every subcommand replies with text that describes the resulting state.
 */
package potion;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_11560;
import net.minecraft.class_1297;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class PotionStackable implements ModInitializer {

   /**
    * Static and volatile, so a change made by the command is seen by code that reads the flag on
    * another thread. It starts true, so the cap is active until someone turns it off.
    */
   public static volatile boolean BEACON_CAP_ENABLED = true;

    @Override
    public void onInitialize() {
        // Command: /beaconcap -> status, on, off, toggle
        CommandRegistrationCallback.EVENT.register((dispatcher, reg, env) ->
                dispatcher.register(class_2170.method_9247("beaconcap")
                        .requires(src -> {
                            // console/function runs allowed
                            if (src.method_9228() == null)
                                return true;

                            // Reaching this line means the source has an entity, so the cast below
                            // only has to handle which kind of entity it is.
                            class_1297 sourceEntity = src.method_9228();

                            // player only
                            if (!(sourceEntity instanceof class_3222)) {
                                // An entity source that is not a class_3222 is refused even if the
                                // command came from an allowed context.
                                return false;
                            }

                            // op check
                            class_3222 sourcePlayer = (class_3222) sourceEntity;
                            // Access for a player depends only on this lookup, keyed by the value
                            // method_7334 returns wrapped in a class_11560.
                            return src.method_9211().method_3760()
                                    .method_14569(new class_11560(sourcePlayer.method_7334()));
                        })
                        .then(class_2170.method_9247("status")
                                .executes(ctx -> {
                                    ctx.getSource().method_9226(() -> class_2561.method_43470(
                                            "Beacon cap is " + (BEACON_CAP_ENABLED ? "ON (10 minutes max)" : "OFF (unlimited)")
                                    ), false);
                                    // Each branch returns 1 to Brigadier as its result count.
                                    return 1;
                                })
                        )
                        .then(class_2170.method_9247("on")
                                .executes(ctx -> {
                                    BEACON_CAP_ENABLED = true;
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Beacon cap: ON (10 minutes max)"), true);
                                    return 1;
                                })
                        )
                        .then(class_2170.method_9247("off")
                                .executes(ctx -> {
                                    BEACON_CAP_ENABLED = false;
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Beacon cap: OFF (unlimited)"), true);
                                    return 1;
                                })
                        )
                        .then(class_2170.method_9247("toggle")
                                .executes(ctx -> {
                                    // The message below reads the flag after it flips, so it
                                    // reports the new state: OFF becomes ON (10 minutes max).
                                    BEACON_CAP_ENABLED = !BEACON_CAP_ENABLED;
                                    ctx.getSource().method_9226(() -> class_2561.method_43470(
                                            "Beacon cap is now " + (BEACON_CAP_ENABLED ? "ON (10 minutes max)" : "OFF (unlimited)")
                                    ), true);
                                    return 1;
                                })
                        )
        ));
    }
}
