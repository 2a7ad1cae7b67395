package net.minecraft;

/** Stand-in for the game's BlockHitResult. */
public class class_3965 extends class_239 {
	public final BlockPos pos;

	public class_3965(BlockPos pos) {
		super(class_240.BLOCK);
		this.pos = pos;
	}
}
