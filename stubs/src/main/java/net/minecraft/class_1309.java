// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();

    public class_1309(class_1937 world) {
        super(world);
    }

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    /** addStatusEffect: keeps the stronger effect, as Minecraft does. */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 old = method_6112(effect.method_5579());
        // Minecraft keeps a weaker, longer effect hidden to resume later; this stub drops it.
        if (old != null && (effect.method_5578() < old.method_5578()
                || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) return false;
        method_26082(effect, source);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type);
    }

    public void method_26082(class_1293 effect, class_1297 source) {
        effects.put(effect.method_5579(), effect);
    }
}
