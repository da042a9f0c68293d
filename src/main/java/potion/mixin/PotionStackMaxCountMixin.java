/*
 * Raises the stack limit of normal, splash and lingering potions to 16 by replacing the limit
 * query's answer at its start. Other items fall through to the normal result.
 */
package potion.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1812;
import net.minecraft.class_1828;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 *    Allow potions (and splash/lingering potions) to stack to 16.
 */
@Mixin(class_1799.class)
public class PotionStackMaxCountMixin {

    @Inject(method = "method_7914", at = @At("HEAD"), cancellable = true)
    private void potion_stackable$maxCountForPotions(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799) (Object) this;
        class_1792 item = self.method_7909();

        if (
            item instanceof class_1812      // normal potions
            || item instanceof class_1828 // splash
            || item instanceof class_1803 // lingering
        ) {
            // Setting a value in a cancellable HEAD inject skips the original method.
            cir.setReturnValue(16);
        }
    }
}
