package net.minecraft;

/** Stand-in for the game's EquipmentType: helmet, chestplate, leggings, boots, with their base durability. */
public enum class_8051 {
	field_41934(11), field_41935(16), field_41936(15), field_41937(13);

	public final int baseDurability;

	class_8051(int baseDurability) {
		this.baseDurability = baseDurability;
	}
}
