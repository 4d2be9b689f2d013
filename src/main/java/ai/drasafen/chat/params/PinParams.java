package ai.drasafen.chat.params;

/**
 * 设置 Pin 状态的参数类。
 */
public final class PinParams {
    /**
     * This defaults to true, so the operation time is updated unless the caller sets false.
     */
    private boolean updateOperationTime = true;

    /**
     * 获取是否更新操作时间。
     * `true`：会更新操作时间。
     * `false`：不会更新操作时间。
     * @return 返回布尔值。
     */
    public final boolean getUpdateOperationTime() {
        return this.updateOperationTime;
    }

    /**
     * 设置是否更新操作时间。
     * @param value 是否更新操作时间。
     */
    public final void setUpdateOperationTime(boolean value) {
        this.updateOperationTime = value;
    }
}
