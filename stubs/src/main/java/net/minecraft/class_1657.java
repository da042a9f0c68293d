// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();
    private final GameProfile profile;
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1657(class_1937 world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        // Minecraft spawns the stack as an item entity; this stub only records it.
        dropped.add(stack);
    }

    public GameProfile method_7334() {
        return profile;
    }
}
