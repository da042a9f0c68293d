// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8469 = new class_1792(64); // GLASS_BOTTLE
    public static final class_1792 field_8574 = new class_1812(); // POTION
    public static final class_1792 field_8436 = new class_1828(); // SPLASH_POTION
    public static final class_1792 field_8150 = new class_1803(); // LINGERING_POTION
}
