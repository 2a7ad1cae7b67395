package net.minecraft;

/** Stand-in for the game's StatusEffectInstance: an effect with the ticks it has left and its amplifier. */
public class class_1293 {
	public final String effect;
	public int duration;
	public final int amplifier;

	/**
	 * ambient, showParticles and showIcon are ignored here; the game keeps them on the instance.
	 */
	public class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		return effect + " " + amplifier + " (" + duration + " ticks)";
	}
}
