/*
 * Defines the suit's chest piece on the shared suit armor material, limited to one per stack and
 * always glinting. Using it moves one from the held stack into the chest slot when that slot is
 * empty and reports success, or passes if the slot is already filled. Its tooltip appends a fixed
 * sequence of translated lines, separated by literal lines. One more literal line is added only
 * when advanced tooltips are on.
 */
package dorvetix.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_8051;

import dorvetix.ModArmorMaterials;

public class RepulsorSkybladeArmorItem extends class_1792 {
    public RepulsorSkybladeArmorItem(class_1792.class_1793 settings) {
        super(settings.method_66332(ModArmorMaterials.REPULSOR_MAT, class_8051.field_41935).method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        class_1799 slot = user.method_6118(class_1304.field_6174);

        if (slot.method_7960()) {
            // Splitting off one item empties the hand, since the stack limit is 1; checking the
            // slot first keeps a worn chest piece from being replaced and lost.
            user.method_5673(class_1304.field_6174, held.method_7971(1));
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The title combines two formats; each following translated line uses a single color.
        textConsumer.accept(class_2561.method_43471("item.repulsor-skyblade-armor-dsnuvwau.dorvetix.tooltip")
                .method_27695(class_124.field_1065, class_124.field_1067));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43471("item.repulsor-skyblade-armor-dsnuvwau.dorvetix.tooltip.flight")
                .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.repulsor-skyblade-armor-dsnuvwau.dorvetix.tooltip.projectile")
                .method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43471("item.repulsor-skyblade-armor-dsnuvwau.dorvetix.tooltip.controls")
                .method_27695(class_124.field_1080, class_124.field_1056));

        // Only with advanced tooltips enabled does the tooltip gain the separator and the extra
        // literal line after the controls line.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Advanced Arc Reactor Technology")
                    .method_27695(class_124.field_1064, class_124.field_1056));
        }
    }
}
