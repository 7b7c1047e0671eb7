/*
 * Holds one game entry's ids, name, icon links and types, source, remark, link, score, tags and
 * native flag, and lets Android pass it between components as a Parcelable. writeToParcel writes
 * the fields in declaration order and Creator.createFromParcel reads them back in exactly that
 * order, so adding, removing or reordering a field means changing both together.
 */
package com.dravorio.game.box.game.bean

import android.os.Parcel
import android.os.Parcelable

data class GameModelCopy(
    val id: Long = 0,
    val parentId: Long = 0,
    val name: String = "",
    val description: String? = "",
    val iconUrl: String? = "",
    val iconType: String? = "",
    val iconHorUrl: String? = "",
    val iconHorType: String? = "01",
    val iconVerUrl: String? = "",
    val iconVerType: String? = "",
    var sourceFrom: String = "",
    var remark: String? = "",
    val forwardUrl: String? = "",
    val score: Float? = 5f,
    val tags: List<String> = mutableListOf(),
    var isNative: Boolean =false
) : Parcelable {

    class Creator : Parcelable.Creator<GameModelCopy> {
        override fun createFromParcel(parcel: Parcel): GameModelCopy {
            // The two readString()!! calls, for name and sourceFrom, fail on null, but both
            // properties are non-null, so writeToParcel never writes null for them.
            return GameModelCopy(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                // a leading 0/1 flag marks whether the score is present
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.createStringArrayList()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<GameModelCopy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameModelCopy> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(parentId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeString(iconType)
        parcel.writeString(iconHorUrl)
        parcel.writeString(iconHorType)
        parcel.writeString(iconVerUrl)
        parcel.writeString(iconVerType)
        parcel.writeString(sourceFrom)
        parcel.writeString(remark)
        parcel.writeString(forwardUrl)

        // A null score writes only 0; a score of 5f writes 1 then 5.0, and the reader checks the
        // flag before reading the float.
        if(score==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeFloat(score)
        }

        parcel.writeStringList(tags)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if(isNative)1 else 0)


    }



}
