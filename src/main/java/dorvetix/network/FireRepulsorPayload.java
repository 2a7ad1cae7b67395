package dorvetix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import dorvetix.RepulsorSkybladeArmor;

/**
 * The int field is the action code: 0 fires a beam, 1 toggles the nano blade and 2 fires a rocket.
 */
public record FireRepulsorPayload(int action) implements class_8710 {
    public static final class_8710.class_9154<FireRepulsorPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(RepulsorSkybladeArmor.MOD_ID, "fire_repulsor"));
    /**
     * Encoding and decoding must stay symmetric: one int written, then read back through the
     * record constructor.
     */
    public static final class_9139<class_9129, FireRepulsorPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, FireRepulsorPayload::action,
            FireRepulsorPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
