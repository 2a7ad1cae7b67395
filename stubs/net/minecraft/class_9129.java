package net.minecraft;

import java.nio.ByteBuffer;

/** Stand-in for the game's packet buffer: bytes written in order and read back in the same order. */
public class class_9129 {
	/**
	 * Fixed at 1024 bytes; the game's buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int readIndex;

	public void writeInt(int value) {
		bytes.putInt(value);
	}

	public int readInt() {
		int value = bytes.getInt(readIndex);
		readIndex += 4;
		return value;
	}
}
