// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    public int count = 1;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7914() {
        // Minecraft reads the stack's max stack size component here; this stub uses only the
        // item's value.
        return item.maxCount;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.item == b.item;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return method_7984(a, b) && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return item.method_7861(this, world, user);
    }

    // split
    public class_1799 method_7971(int amount) {
        class_1799 part = new class_1799(item);
        part.components.putAll(components);
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }
}
