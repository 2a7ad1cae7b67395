package net.minecraft;

/** Stand-in for the game's FlyingItemEntity: the stack that the entity is drawn as. */
public interface class_3856 {
	class_1799 method_7495();
}
