/*
 * An enum of log verbosity levels from NONE (0) to VERBOSE (5). order gives each level's rank, and
 * a larger order means more output. toRSIM maps each level onto the imlib LogLevel enum.
 */
package ai.drasafen.chat.params;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * LogLevel类。
 */
public enum LogLevel {
    /**
     * 不打印日志
     */
    NONE(0),

    /**
     * 打印错误日志
     */
    ERROR(1),

    /**
     * 打印警告日志
     */
    WARN(2),

    /**
     * 打印信息日志
     */
    INFO(3),

    /**
     * 打印调试日志
     */
    DEBUG(4),

    /**
     * 打印详细日志
     */

    VERBOSE(5);

    LogLevel(int i) {
        this.order = i;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Rank taken from the constructor argument. It equals ordinal() here because the codes run 0
     * to 5 in declaration order.
     */
    private final int order;

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * 获取日志等级。
     * @return 返回等级
     */
    public final int getOrder() {
        return order;
    }

    /**
     * 内部方法，转换成对应RSIM的日志等级。
     * @return 返回LogLevel
     */
    public final ai.drasafen.imlib.model.LogLevel
    toRSIM() {
        switch (this) {
            case NONE:
                return ai.drasafen.imlib.model.LogLevel.None;
            case ERROR:
                return ai.drasafen.imlib.model.LogLevel.Error;
            case WARN:
                return ai.drasafen.imlib.model.LogLevel.Warn;
            case INFO:
                return ai.drasafen.imlib.model.LogLevel.Info;
            case DEBUG:
                return ai.drasafen.imlib.model.LogLevel.Debug;
            // VERBOSE also maps to Debug, so the conversion loses the difference between DEBUG and
            // VERBOSE.
            case VERBOSE:
                return ai.drasafen.imlib.model.LogLevel.Debug;
            default:
                // Reached only by a constant lacking a case above; the Kotlin exception marks an
                // unmatched branch.
                throw new NoWhenBranchMatchedException();
        }
    }
}
