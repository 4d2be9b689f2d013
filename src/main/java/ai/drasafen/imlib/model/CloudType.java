/*
 * Pairs each cloud kind with an int code from 0 to 2; getValue gives the code, and fromValue
 * reverses it, returning PublicCloud for unmatched input such as 5.
 */
package ai.drasafen.imlib.model;

/** @brief 云类型（公有云、私有云）。 */
public enum CloudType {

    PublicCloud(0),

    PrivateCloud(1),

    PrivateCloud104(2);

    private final int value;

    CloudType(int value) {
        this.value = value;
    }

    public static CloudType fromValue(int value) {
        for (CloudType item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return PublicCloud;
    }

    public int getValue() {
        return value;
    }
}
