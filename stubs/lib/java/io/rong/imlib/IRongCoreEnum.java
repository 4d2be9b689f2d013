/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist. Its one error code is what every RTC call answers here.
 */
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        /** The RTC library is not here, so none of its operations is supported. */
        OPERATION_NOT_SUPPORT(20606);

        private final int value;

        CoreErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
