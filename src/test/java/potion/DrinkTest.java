/*
 * Checks what finishing a drink from a potion stack does to the stack, the user's inventory and
 * the returned stack, for a survival player, a creative player and a plain living entity.
 */
package potion;

import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.Arrays;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Job 3: drinking from a stack. */
class DrinkTest {
    final class_1937 world = new class_1937(false);
    final class_3222 player = new class_3222(world, new GameProfile("Steve"));

    static class_1799 potions(int count) {
        class_1799 stack = new class_1799(field_8574);
        // Count is set directly, so a potion stack can hold more than one potion without going
        // through insertion.
        stack.count = count;
        return stack;
    }

    @Test
    void drinkingFromAStackLeavesTheRestAndOneBottle() {
        class_1799 stack = potions(3);
        // With potions left, the same stack comes back one fewer, and the empty bottle goes into
        // the first free slot.
        assertSame(stack, stack.method_7910(world, player));
        assertEquals(2, stack.count);
        assertTrue(player.method_31548().main[0].method_31574(field_8469));
        assertEquals(1, player.method_31548().main[0].count);
        assertNull(player.method_31548().main[1]);
    }

    @Test
    void lastPotionFullInventoryCreativeAndOtherEntities() {
        assertTrue(potions(1).method_7910(world, player).method_31574(field_8469));
        assertNull(player.method_31548().main[0]);

        // Every slot holds the same potion object, and a bottle is not alike with a potion, so the
        // bottle can only be dropped.
        Arrays.fill(player.method_31548().main, potions(1));
        field_8574.method_7861(potions(3), world, player);
        assertEquals(1, player.dropped.size());

        class_3222 creative = new class_3222(world, new GameProfile("Alex"));
        creative.method_31549().field_7477 = true;
        class_1799 stack = potions(3);
        stack.method_7910(world, creative);
        assertEquals(3, stack.count);
        assertNull(creative.method_31548().main[0]);

        // A non-player entity still uses up one potion but gets the bottle back instead of the
        // stack.
        assertTrue(stack.method_7910(world, new class_1309(world)).method_31574(field_8469));
        assertEquals(2, stack.count);
    }
}
