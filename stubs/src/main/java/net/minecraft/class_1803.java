// Stand-in for Minecraft's LingeringPotionItem.
package net.minecraft;

public class class_1803 extends class_1812 {}
