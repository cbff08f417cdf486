/*
 * Carries card details across Android Parcel boundaries, so writeToParcel and
 * CREATOR.createFromParcel must handle the five string fields in the same order: cardholder name,
 * checkout token, CVV, expiration, number. Every field except the checkout token is preceded by an
 * int flag, where 0 means a string follows and 1 means null with no string written.
 */
package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CardDetails extends $AutoValue_CardDetails {

    public static final Parcelable.Creator<AutoValue_CardDetails> CREATOR
            = new Parcelable.Creator<AutoValue_CardDetails>() {
        @Override
        public AutoValue_CardDetails createFromParcel(Parcel in) {
            // Argument order matches the write order. For a null cvv the reader sees flag 1 and
            // reads no string, so the next int it reads is the expiration flag.
            return new AutoValue_CardDetails(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_CardDetails[] newArray(int size) {
            return new AutoValue_CardDetails[size];
        }
    };

    AutoValue_CardDetails(
            String cardholderName,
            String checkoutToken,
            String cvv,
            String expiration,
            String number) {
        super(cardholderName, checkoutToken, cvv, expiration, number);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (cardholderName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cardholderName());
        }
        // No presence flag here because Parcel.writeString records null itself, so the plain
        // readString above returns it unchanged.
        dest.writeString(checkoutToken());
        if (cvv() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cvv());
        }
        if (expiration() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(expiration());
        }
        if (number() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(number());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
