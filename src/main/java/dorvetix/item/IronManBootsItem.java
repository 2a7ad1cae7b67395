/*
 * Defines suit boots on the shared suit armor material, limited to one per stack and always shown
 * with an enchantment glint. Using them moves one from the held stack into the feet slot only when
 * that slot is empty, and reports success; if the slot is already filled, the use passes. The
 * tooltip adds a translated title with two formats and a second translated line in another color.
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

public class IronManBootsItem extends class_1792 {
    public IronManBootsItem(class_1792.class_1793 settings) {
        super(settings.method_66332(ModArmorMaterials.REPULSOR_MAT, class_8051.field_41937).method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        class_1799 slot = user.method_6118(class_1304.field_6166);
        if (slot.method_7960()) {
            // Splitting off one item removes it from the hand, which holds only one since the
            // stack limit is 1; the empty-slot check keeps worn boots from being overwritten and
            // lost.
            user.method_5673(class_1304.field_6166, held.method_7971(1));
            return class_1269.field_5812;
        }
        // Passing leaves the use to other handling when the feet slot is already filled.
        return class_1269.field_5811;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Lines appear in the order they are passed to the consumer, title first.
        textConsumer.accept(class_2561.method_43471("item.repulsor-skyblade-armor-dsnuvwau.iron_man_boots.tooltip")
                .method_27695(class_124.field_1065, class_124.field_1067));
        textConsumer.accept(class_2561.method_43471("item.repulsor-skyblade-armor-dsnuvwau.iron_man_boots.tooltip.fall")
                .method_27692(class_124.field_1075));
    }
}
