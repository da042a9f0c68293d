package potion.mixin;

import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1812;
import net.minecraft.class_1828;
import net.minecraft.class_1844;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fix stack merging for potions:
 *  - Treat potion stacks as equal if BOTH potion contents are null (empty), OR
 *  - If both have potion contents, compare only those.
 */
@Mixin(class_1799.class)
public class PotionEqualityMixin {

    private static boolean isAnyPotion(class_1799 s) {
        class_1792 it = s.method_7909();
        return it instanceof class_1812
            || it instanceof class_1828
            || it instanceof class_1803;
    }

    /**
     * Static hook at HEAD. When either stack is not a potion, cir is left unset and vanilla's
     * comparison decides.
     */
    @Inject(method = "method_31577", at = @At("HEAD"), cancellable = true)
    private static void potion_stackable$potionEquality(class_1799 a, class_1799 b, CallbackInfoReturnable<Boolean> cir) {
        if (isAnyPotion(a) && isAnyPotion(b)) {
            // Both must be the same item
            if (!class_1799.method_7984(a, b)) {
                cir.setReturnValue(false);
                return;
            }

            // treat potions without contents as equal if BOTH are null
            class_1844 ca = a.method_58694(class_9334.field_49651);
            class_1844 cb = b.method_58694(class_9334.field_49651);

            // Two stacks that both lack contents merge with each other.
            if (ca == null && cb == null) {
                cir.setReturnValue(true);
                return;
            }

            if (ca != null && cb != null) {
                // Delegates to the contents' own equals, which decides whether two potions match.
                cir.setReturnValue(Objects.equals(ca, cb));
                return;
            }

            // One has contents, the other doesn't => not equal
            cir.setReturnValue(false);
        }
    }
}
