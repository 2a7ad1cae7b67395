package net.minecraft;

/** Stand-in for the game's FlyingItemEntityRenderer; the stand-in has no renderer, so it draws nothing. */
public class class_953 {
	public class_953(Object context) {
	}
}
