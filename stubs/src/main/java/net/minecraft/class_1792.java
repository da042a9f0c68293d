// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    final int maxCount;

    public class_1792(int maxCount) {
        this.maxCount = maxCount;
    }

    /** finishUsing: one taken unless creative; a potion gives back a glass bottle. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!(user instanceof class_1657 player && player.method_31549().field_7477)) stack.count--;
        return this instanceof class_1812 ? new class_1799(class_1802.field_8469) : stack;
    }
}
