package potion.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Drinking a STACK:
 *  - Checks whether the return value is an empty bottle
 *  - Gives an empty bottle to the player
 *  - Leaves the remaining stack in the drinking hand
 */

@Mixin(class_1792.class)
public class ItemFinishUsingPotionMixin {

    /**
     * Runs at RETURN, after vanilla has already used up one potion from the stack, and its result
     * is in cir.
     */
    @Inject(
        method = "method_7861",
        at = @At("RETURN"),
        cancellable = true
    )
    private void potion_stackable$stackedPotionDrink(
            class_1799 stack,
            class_1937 world,
            class_1309 user,
            CallbackInfoReturnable<class_1799> cir
    ) {
        // This cast is needed to run instanceof on the target item.
        class_1792 self = (class_1792)(Object)this;

        // Only handle potions
        if (!(self instanceof class_1812)) {
            return;
        }

        if (!(user instanceof class_1657)) {
            return;
        }

        class_1657 player = (class_1657) user;

        // Creative -> unlimited
        if (player.method_31549().field_7477) {
            return;
        }

        // This is the value vanilla produced for the finished drink.
        class_1799 returned = cir.getReturnValue();

        // Only act when an empty bottle was returned
        if (!returned.method_31574(class_1802.field_8469)) {
            return;
        }

        // Only act while potions are still left in hand
        if (stack.method_7960()) {
            return;
        }

        // Give a single empty bottle to the player
        class_1799 bottle = new class_1799(class_1802.field_8469);

        // If the bottle does not fit in the inventory it is dropped instead, so it is never lost.
        if (!player.method_31548().method_7394(bottle)) {
            player.method_7328(bottle, false);
        }

        // Cancel bottle replacement -> leave the real stack in hand
        cir.setReturnValue(stack);
    }
}
