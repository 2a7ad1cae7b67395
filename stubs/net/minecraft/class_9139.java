package net.minecraft;

import java.util.function.Function;

/** Stand-in for the game's PacketCodec: writes a value to a buffer and reads it back. */
public interface class_9139<B, V> {
	void encode(B buf, V value);

	V decode(B buf);

	/** A codec for a value with one field: the field's codec, its getter and the value's constructor. */
	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> getter, Function<T1, C> constructor) {
		return new class_9139<>() {
			@Override
			public void encode(B buf, C value) {
				codec.encode(buf, getter.apply(value));
			}

			@Override
			public C decode(B buf) {
				return constructor.apply(codec.decode(buf));
			}
		};
	}
}
