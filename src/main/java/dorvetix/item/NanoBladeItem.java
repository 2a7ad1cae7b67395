/*
 * Defines a one-per-stack sword-style weapon on the given tool material, with attack damage and
 * attack speed values of 3.0 and -2.0; every hit it lands sets the target on fire for 4 seconds
 * and plays a sound at the attacker's position.
 */
package dorvetix.item;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class NanoBladeItem extends class_1792 {
    public NanoBladeItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52587, 3.0f, -2.0f).method_7889(1));
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        target.method_5639(4.0F);

        // Sound effect on hit
        attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(),
                class_3417.field_14706, class_3419.field_15248, 0.6f, 1.2f);
    }
}
