package net.minecraft;

/** Stand-in for the game's TooltipDisplayComponent: nothing is hidden. */
public class class_10712 {
}
