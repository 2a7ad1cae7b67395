/*
 * Defines a consumable that stacks to 16 and, when used on the server, fully repairs every damaged
 * suit piece the user is wearing. It checks the head, chest, legs and feet slots and resets damage
 * to zero on each worn stack that is one of the four suit items and is damaged. If anything was
 * repaired it plays a sound and uses up one charger unless the player is in creative mode.
 * Otherwise it shows a gray action-bar message and passes.
 */
package dorvetix.item;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import dorvetix.RepulsorSkybladeArmor;

public class ArmorChargerItem extends class_1792 {
    public ArmorChargerItem(class_1792.class_1793 settings) {
        super(settings.method_7889(16));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236) {
            // Check if any armor needs repair
            boolean repairedAny = false;
            // Only equipped slots are checked, so a damaged suit piece held in a hand or stored in
            // the inventory is not repaired.
            for (class_1304 slot : new class_1304[]{
                    class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
            }) {
                class_1799 armor = user.method_6118(slot);
                // Skipping undamaged stacks keeps a use with an already repaired suit from
                // consuming a charger.
                if (!armor.method_7960() && armor.method_7963() && armor.method_7919() > 0) {
                    // Matching is by item, so damaged armor that is not part of the suit is left
                    // untouched.
                    if (armor.method_31574(RepulsorSkybladeArmor.IRON_MAN_HELMET_ITEM) ||
                            armor.method_31574(RepulsorSkybladeArmor.REPULSOR_FLIGHT_ARMOR_ITEM) ||
                            armor.method_31574(RepulsorSkybladeArmor.IRON_MAN_LEGGINGS_ITEM) ||
                            armor.method_31574(RepulsorSkybladeArmor.IRON_MAN_BOOTS_ITEM)) {
                        // Damage 0 means full durability.
                        armor.method_7974(0);
                        repairedAny = true;
                    }
                }
            }

            if (repairedAny) {
                // Play repair sound
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14891, class_3419.field_15248, 0.8f, 1.3f);
                // One charger is used per use however many pieces were fixed; repairing all four
                // still costs 1.
                if (!user.method_68878()) stack.method_7934(1);
                return class_1269.field_5812;
            } else {
                user.method_7353(class_2561.method_43471("item.repulsor-skyblade-armor-dsnuvwau.armor_charger.no_damage")
                        .method_27692(class_124.field_1080), true);
                return class_1269.field_5811;
            }
        }

        // The client reports success without looking at the armor; only the server branch above
        // repairs and consumes.
        return class_1269.field_5812;
    }
}
