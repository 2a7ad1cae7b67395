package net.minecraft;

/** Stand-in for the game's EquipmentSlot. */
public enum class_1304 {
	field_6169("head"), field_6174("chest"), field_6172("legs"), field_6166("feet"), MAINHAND("main hand"), OFFHAND("off hand");

	/** The four armour slots, head to feet. */
	public static final class_1304[] ARMOR = {field_6169, field_6174, field_6172, field_6166};

	private final String name;

	class_1304(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
