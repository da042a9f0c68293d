/*
 * Checks how effects of one type combine on a living entity. Durations add, the higher amplifier
 * stays, and instant, zero-length and client-side additions replace as usual. Speed with all three
 * flags set stops at 12,000 ticks (ten minutes at 20 ticks a second) while
 * PotionStackable.BEACON_CAP_ENABLED is true.
 */
package potion;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Jobs 4 and 5: effect durations stack; the beacon cap. */
class EffectStackTest {
    static final class_6880<class_1291> SPEED = new class_6880<>(new class_1291(false), "minecraft:speed");
    final class_1309 entity = new class_1309(new class_1937(false));

    static class_1293 beacon(class_6880<class_1291> type, int duration, int amplifier) {
        return new class_1293(type, duration, amplifier, true, true, true);
    }

    /** Adds the effects without a source; gives the resulting effect of their type. */
    static class_1293 add(class_1309 entity, class_1293... effects) {
        for (class_1293 effect : effects) entity.method_6092(effect);
        return entity.method_6112(effects[0].method_5579());
    }

    @Test
    void durationsStackWithTheHigherAmplifier() {
        add(entity, beacon(SPEED, 300, 2));
        entity.method_37222(new class_1293(SPEED, 200, 1, false, false, false), entity);
        // 300 + 200 gives 500 at amplifier 2, and the result keeps the flags of the first effect,
        // the one with the higher amplifier.
        assertEquals(beacon(SPEED, 500, 2), entity.method_6112(SPEED));
        class_1293 tie = new class_1293(SPEED, 100, 2, false, true, false);
        // At an equal amplifier the sum is 500 + 100 = 600, and the added effect's flags win.
        assertEquals(new class_1293(SPEED, 600, 2, false, true, false), add(entity, tie));
    }

    @Test
    void instantZeroAndClientEffectsAreLeftToTheHost() {
        class_6880<class_1291> healing = new class_6880<>(new class_1291(true), "minecraft:instant_health");
        assertEquals(beacon(healing, 1, 0), add(entity, beacon(healing, 1, 0), beacon(healing, 1, 0)));
        // A zero-length effect replaces rather than adds, so the result is 0 ticks at amplifier 1,
        // not 100.
        assertEquals(beacon(SPEED, 0, 1), add(entity, beacon(SPEED, 100, 0), beacon(SPEED, 0, 1)));
        class_1309 client = new class_1309(new class_1937(true));
        assertEquals(beacon(SPEED, 200, 0), add(client, beacon(SPEED, 100, 0), beacon(SPEED, 200, 0)));
    }

    @Test
    void beaconEffectsStackOnlyToTenMinutesWhileTheCapIsOn() {
        PotionStackable.BEACON_CAP_ENABLED = true;
        // 11,900 + 200 = 12,100, which is cut to the cap of 12,000.
        assertEquals(beacon(SPEED, 12_000, 0), add(entity, beacon(SPEED, 11_900, 0), beacon(SPEED, 200, 0)));
        class_1309 other = new class_1309(new class_1937(false));
        // An effect already past the cap is neither trimmed to 12,000 nor extended to 12,700; only
        // the amplifier rises.
        assertEquals(beacon(SPEED, 12_500, 1), add(other, beacon(SPEED, 12_500, 0), beacon(SPEED, 200, 1)));
    }

    @Test
    void otherEffectsAndTheCapOffStackWithoutLimit() {
        PotionStackable.BEACON_CAP_ENABLED = true;
        class_6880<class_1291> poison = new class_6880<>(new class_1291(false), "minecraft:poison");
        assertEquals(beacon(poison, 12_100, 0), add(entity, beacon(poison, 11_900, 0), beacon(poison, 200, 0)));
        add(entity, beacon(SPEED, 11_900, 0));
        entity.method_37222(beacon(SPEED, 200, 0), entity);
        add(entity, beacon(SPEED, 601, 0));
        PotionStackable.BEACON_CAP_ENABLED = false;
        // The capped steps still count: 11,900 + 200 + 601 + 200 = 12,901, not 12,000 + 200.
        assertEquals(beacon(SPEED, 12_901, 0), add(entity, beacon(SPEED, 200, 0)));
    }
}
