/*
 * Checks that potions stack to 16. Two potion stacks count as alike when their item and potion
 * contents match, whatever their name component, while other items still compare every component.
 */
package potion;

import static net.minecraft.class_1799.method_31577;
import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: potions stack to 16, and only when alike. */
class PotionStackTest {
    /**
     * A component type used only here as a custom name, to show which components potion matching
     * ignores.
     */
    static final class_9331<String> NAME = new class_9331<>();
    final class_1661 inventory = new class_1661();

    static class_1799 stack(class_1792 item, String contents, String name) {
        class_1799 stack = new class_1799(item);
        if (contents != null) stack.method_57379(class_9334.field_49651, new class_1844(contents));
        if (name != null) stack.method_57379(NAME, name);
        return stack;
    }

    @Test
    void potionsStackTo16() {
        class_1799 potions = stack(field_8574, "swiftness", null);
        potions.count = 20;
        // Twenty swiftness potions fill one slot to 16 and put the other 4 in the next free slot.
        inventory.method_7394(potions);
        assertEquals(16, inventory.main[0].count);
        assertEquals(4, inventory.main[1].count);
        assertEquals(64, stack(field_8469, null, null).method_7914());
    }

    @Test
    void alikePotionsMergeInOneSlot() {
        inventory.method_7394(stack(field_8574, "swiftness", null));
        // The named swiftness merges into slot 0, making 2, and healing, with other contents,
        // takes slot 1.
        inventory.method_7394(stack(field_8574, "swiftness", "Named"));
        inventory.method_7394(stack(field_8574, "healing", null));
        assertEquals(2, inventory.main[0].count);
        assertEquals(1, inventory.main[1].count);
    }

    @Test
    void potionsAreAlikeByItemAndContentsOnly() {
        assertTrue(method_31577(stack(field_8574, null, null), stack(field_8574, null, "Named")));
        assertFalse(method_31577(stack(field_8574, "swiftness", null), stack(field_8574, null, null)));
        assertFalse(method_31577(stack(field_8574, "swiftness", null), stack(field_8436, "swiftness", null)));
        // Glass bottles keep the strict rule, so a name alone keeps them apart.
        assertFalse(method_31577(stack(field_8469, null, null), stack(field_8469, null, "Named")));
    }
}
