/*
 * Builds the single shared material value REPULSOR_MAT from a four-entry defense map, an item tag
 * key and an equipment-asset key, plus fixed numbers. REPULSOR_MAT stays null until init() runs,
 * which RepulsorSkybladeArmor.onInitialize calls before registering any item.
 */
package dorvetix;

public final class ModArmorMaterials {
	public static net.minecraft.class_1741 REPULSOR_MAT;

	public static void init() {
		java.util.Map<net.minecraft.class_8051, Integer> defense = java.util.Map.of(
			net.minecraft.class_8051.field_41934, 3,
			net.minecraft.class_8051.field_41935, 8,
			net.minecraft.class_8051.field_41936, 6,
			net.minecraft.class_8051.field_41937, 3
		);

		net.minecraft.class_6862<net.minecraft.class_1792> NO_REPAIR = net.minecraft.class_6862.method_40092(
			net.minecraft.class_7923.field_41178.method_46765(),
			net.minecraft.class_2960.method_60655(RepulsorSkybladeArmor.MOD_ID, "no_repair")
		);

	// The asset key's path, dorvetix, is the same path as the chest item's id.
	REPULSOR_MAT = new net.minecraft.class_1741(
			37,
			defense,
			15,
			net.minecraft.class_3417.field_14862,
			3.0f,
			0.1f,
		NO_REPAIR,
			net.minecraft.class_5321.method_29179(
				net.minecraft.class_5321.method_29180(net.minecraft.class_2960.method_60655("minecraft", "equipment_asset")),
			net.minecraft.class_2960.method_60655(RepulsorSkybladeArmor.MOD_ID, "dorvetix")
			)
		);
	}
}
