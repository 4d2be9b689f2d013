/*
 * An enum of service regions, each with an int code. toRSIM maps each constant to the same-named
 * constant of the imlib AreaCode enum. The codes are not contiguous: 4 is skipped between NA (3)
 * and SA (5), so a code cannot be derived from ordinal().
 */
package ai.drasafen.chat.params;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 区域代码枚举。
 */
public enum AreaCode {
    /**
     * 北京区域代码。
     */
    BJ(1),

    /**
     * 新加坡区域代码。
     */
    SG(2),

    /**
     * 北美区域代码。
     */

    NA(3),

    /**
     * 南美区域代码。
     */
    SA(5),

    /**
     * 阿曼区域代码。
     */
    OM(6);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    /**
     * 获取枚举值。
     * @return 返回枚举值
     */
    public final int getValue() {
        return value;
    }

    /**
     * The code is fixed per constant here, so getValue for SA returns 5 even though SA is the
     * fourth constant.
     */
    AreaCode(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * 内部方法，将枚举值转换为RSIM SDK的枚举值。
     * @return 返回AreaCode
     */
    public final ai.drasafen.imlib.model.AreaCode toRSIM() {
        // Each constant has its own case; a new constant added without a case here would fall to
        // default and make toRSIM throw.
        switch (this) {
            case BJ:
                return ai.drasafen.imlib.model.AreaCode.Bj;
            case SG:
                return ai.drasafen.imlib.model.AreaCode.Sg;
            case NA:
                return ai.drasafen.imlib.model.AreaCode.Na;
            case SA:
                return ai.drasafen.imlib.model.AreaCode.Sa;
            case OM:
                return ai.drasafen.imlib.model.AreaCode.Om;
            default:
                // Reached only by a constant with no case above; NoWhenBranchMatchedException is
                // Kotlin's error for an unmatched when.
                throw new NoWhenBranchMatchedException();
        }
    }

}
