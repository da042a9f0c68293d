// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];

    /** insertStack: alike stacks first, then free slots. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.count;
        // Minecraft first tries the selected and offhand slots; this scans main in order.
        for (class_1799 slot : main) {
            if (slot != null && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.count, slot.method_7914() - slot.count);
                slot.count += moved;
                stack.count -= moved;
            }
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++)
            if (main[i] == null) main[i] = stack.method_7971(stack.method_7914());
        return stack.count < before;
    }
}
