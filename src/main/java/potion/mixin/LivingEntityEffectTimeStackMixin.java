package potion.mixin;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import potion.PotionStackable;

/**
 * Stacks potion effect durations and allows higher amplifiers to replace lower ones.
 * Intercepts both vanilla paths (with or without source), and stacks when the
 * incoming effect uses the same type even if amplifier is lower.
 *
 * SPECIAL RULE:
 * Beacon-style effects (ambient + show particles + show icon) are capped to 10
 * minutes. Multiple applications add until the cap, and amplifier upgrades are
 * preserved without exceeding the cap.
 */
@Mixin(class_1309.class)
public class LivingEntityEffectTimeStackMixin {

    // 10 minutes = 20 ticks/second * 60 seconds * 10 minutes = 12000 ticks
    private static final int TEN_MINUTES_TICKS = 20 * 60 * 10;

    /**
     * HEAD with cancellable: once handle sets cir, vanilla's own add is skipped, and if handle
     * returns early vanilla runs unchanged.
     */
    @Inject(
            method = "method_6092",
            at = @At("HEAD"),
            cancellable = true
    )
    private void potion_stackable$stack_noSource(
            class_1293 incoming,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Passing a null source here lets isBeaconLike treat this path as sourceless.
        handle((class_1309) (Object) this, incoming, null, cir);
    }

    @Inject(
            method = "method_37222",
            at = @At("HEAD"),
            cancellable = true
    )
    private void potion_stackable$stack_withSource(
            class_1293 incoming,
            @Nullable class_1297 source,
            CallbackInfoReturnable<Boolean> cir
    ) {
        handle((class_1309) (Object) this, incoming, source, cir);
    }

    private static void handle(class_1309 self,
                               class_1293 incoming,
                               @Nullable class_1297 source,
                               CallbackInfoReturnable<Boolean> cir) {

        if (self.method_73183().method_8608()) return;

        // Instant effects are left to vanilla
        if (incoming.method_5579().comp_349().method_5561()) return;

        // Ignore non-positive durations
        if (incoming.method_5584() <= 0) return;

        class_6880<class_1291> type = incoming.method_5579();
        // If there is no existing effect of this type, vanilla applies the effect as usual.
        class_1293 existing = self.method_6112(type);

        // Nothing of this type -> vanilla flow
        if (existing == null) return;

        // --- normal stacking result params (non-beacon) ---
        int combinedDuration = existing.method_5584() + incoming.method_5584();
        // Computed before the branch but used only by normal stacking.
        int combinedAmp      = Math.max(existing.method_5578(), incoming.method_5578());

        // Beacon-style effects: cap to 10 minutes with amplifier-aware replacement
        if (PotionStackable.BEACON_CAP_ENABLED && isBeaconLike(incoming, source)) {
            int existingDuration = existing.method_5584();
            int existingAmp      = existing.method_5578();
            int incomingAmp      = incoming.method_5578();

            // Stack duration up to the 10-minute cap using the ADDED duration.
            int newDuration;
            // An effect already at or past the cap, such as a longer potion, is kept as is and
            // never shortened by a beacon refresh.
            if (existingDuration >= TEN_MINUTES_TICKS) {
                newDuration = existingDuration; // already capped
            } else {
                int increased = existingDuration + incoming.method_5584(); // add (stack)
                // For example, 11800 + 400 = 12200, which is clamped to 12000.
                newDuration = Math.min(increased, TEN_MINUTES_TICKS);
                // Safety: never go below existing duration
                if (newDuration < existingDuration) {
                    newDuration = existingDuration;
                }
            }

            // amplifier: keep the higher one (existing vs incoming)
            int newAmp = Math.max(existingAmp, incomingAmp);

            // choose metadata from the higher effect (prefer incoming on ties)
            boolean preferIncoming = incomingAmp >= existingAmp;

            class_1293 result = new class_1293(
                    type,
                    newDuration,
                    newAmp,
                    preferIncoming ? incoming.method_5591() : existing.method_5591(), // ambient
                    preferIncoming ? incoming.method_5581() : existing.method_5581(), // showParticles
                    preferIncoming ? incoming.method_5592() : existing.method_5592()  // showIcon
            );

            // The merged effect is applied directly and true is returned, so vanilla never applies
            // the incoming effect separately.
            self.method_26082(result, source);
            cir.setReturnValue(true);
            return;
        }

        // Normal stacking (no beacon cap or disabled)
        // Prefer metadata from the HIGHER amplifier (prefer incoming on ties)
        boolean preferIncoming = incoming.method_5578() >= existing.method_5578();
        class_1293 combined = new class_1293(
                type,
                combinedDuration,
                combinedAmp,
                preferIncoming ? incoming.method_5591() : existing.method_5591(), // ambient
                preferIncoming ? incoming.method_5581() : existing.method_5581(), // showParticles
                preferIncoming ? incoming.method_5592() : existing.method_5592()  // showIcon
        );

        self.method_26082(combined, source);
        cir.setReturnValue(true);
    }

    /**
     * Heuristic to identify "beacon-like" effects:
     * - ambient == true
     * - showParticles == true
     * - showIcon == true
     * - source == null (beacons apply without a source entity)
     * - duration <= 600 ticks (30s)  (guards against weird cases)
     * - vanilla id is one of the common beacon buffs
     */
    private static boolean isBeaconLike(class_1293 incoming, @Nullable class_1297 source) {
        // A source entity alone rules out beacon treatment, whatever the flags are.
        if (source != null) return false;

        if (!incoming.method_5591())      return false; // ambient
        if (!incoming.method_5581())       return false; // showParticles
        if (!incoming.method_5592())     return false; // showIcon

        // Beacon treatment applies only at 600 ticks or less. Longer applications stack without
        // the cap.
        if (incoming.method_5584() > 600) return false; // > 30 seconds -> probably command/item

        String id = incoming.method_5579().method_55840(); // "minecraft:speed", etc.

        // Only these six ids qualify. Every other effect stacks without a cap even when it meets
        // the flag checks.
        return id.equals("minecraft:speed")
                || id.equals("minecraft:haste")
                || id.equals("minecraft:resistance")
                || id.equals("minecraft:jump_boost")
                || id.equals("minecraft:strength")
                || id.equals("minecraft:regeneration");
    }
}
