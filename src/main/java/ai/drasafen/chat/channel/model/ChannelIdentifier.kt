/*
 * Identifies a channel by its type and ID and compares by value. It crosses Android parcels by
 * writing the type's integer and then the ID, and the Parcel constructor reads them back in the
 * same order. toRSIM copies it into a ConversationIdentifier with an optional sub-channel ID.
 */
package ai.drasafen.chat.channel.model

import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.imlib.model.ConversationIdentifier

import android.os.Parcel
import android.os.Parcelable

/**
 * 频道标识符
 *
 * @property channelType 频道类型 [ChannelType]
 * @property channelId 频道 ID
 */
open class ChannelIdentifier(
    open val channelType: ChannelType,
    open val channelId: String
) : Parcelable {
    /**
     * An unknown type code falls back to DIRECT and a null ID becomes an empty string, so a
     * damaged parcel still builds an identifier, though with changed values.
     */
    constructor(parcel: Parcel) : this(
        ChannelType.fromValue(parcel.readInt()) ?: ChannelType.DIRECT,
        parcel.readString() ?: ""
    )


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any subclass instance can be equal here, since only the two shared fields are compared.
        if (other !is ChannelIdentifier) return false

        return channelType == other.channelType && channelId == other.channelId
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, so equal identifiers give equal hashes.
        var result = channelType.hashCode()
        result = 31 * result + channelId.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the constructor's read order, or the type and ID are
        // misread.
        parcel.writeInt(channelType.value)
        parcel.writeString(channelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ChannelIdentifier(channelType=$channelType, channelId='$channelId')"
    }

    /**
     * 转换为 [ConversationIdentifier]
     *
     * @param subChannelId 子频道 ID
     */
    internal fun toRSIM(subChannelId: String = "") = ConversationIdentifier().apply {
        this.convType = channelType.toRSIM()
        // The qualified this is needed because inside apply a bare channelId would mean the
        // conversation's own field, which the next line sets to the sub-channel.
        this.targetId = this@ChannelIdentifier.channelId
        this.channelId = subChannelId
    }

    companion object {
        /**
         * Android finds the Parcelable creator through a static CREATOR field, which JvmField
         * exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelIdentifier> = object : Parcelable.Creator<ChannelIdentifier> {
            override fun createFromParcel(parcel: Parcel): ChannelIdentifier {
                return ChannelIdentifier(parcel)
            }

            override fun newArray(size: Int): Array<ChannelIdentifier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
