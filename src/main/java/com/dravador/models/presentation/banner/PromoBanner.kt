/*
 * Parcels a promo banner with text, colours, two optional icons, an optional target and an
 * optional destination Uri. Fields are written and read by position, so writeToParcel and
 * CREATOR.createFromParcel must keep the same sequence. Adding or reordering a field in only one
 * of them shifts every later read.
 */
package com.dravador.models.presentation.banner

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.presentation.image.ImageIcon
import com.dravador.models.target.Target

data class PromoBanner(
        val name:String?,
        val text: String?,
        val textColor: String?,
        val bgColor: String,
        val imageIcon: ImageIcon?,
        val rightIcon:ImageIcon?,
        val target:Target?,
        val destinationUri: Uri?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        // Each optional custom object is preceded by a 0/1 presence int, and the same pattern
        // repeats for rightIcon and target.
        if(imageIcon==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            imageIcon.writeToParcel(parcel, flags)
        }
        if(rightIcon==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            rightIcon.writeToParcel(parcel, flags)
        }
        if(target==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            target.writeToParcel(parcel, flags)
        }
        // The Uri goes through writeParcelable, which records its class and handles null itself,
        // so it needs no manual flag.
        parcel.writeParcelable(destinationUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoBanner> {
        override fun createFromParcel(parcel: Parcel): PromoBanner {
            // Each flagged field is read as an int, and its CREATOR runs only on 1. The Uri is
            // rebuilt with this class's class loader.
            return PromoBanner(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if(parcel.readInt()==0) null else ImageIcon.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt()==0) null else ImageIcon.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt()==0) null else Target.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(PromoBanner::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PromoBanner?> {
            return arrayOfNulls(size)
        }
    }
}
