// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3324 {
    public final Set<class_11560> operators = new HashSet<>();

    public boolean method_14569(class_11560 player) {
        return operators.contains(player);
    }
}
