/*
 * Defines every kind of payment input the checkout can collect, as one sealed hierarchy grouped by
 * the provider type that handles it: Adyen, Braintree and Razorpay, plus Affirm on its own.
 * Because the hierarchy is sealed, a when over PaymentInputMethod can cover every case without an
 * else branch. Each concrete type implements Parcelable by hand, so it can be put into a Bundle
 * and rebuilt later. In each type, writeToParcel writes the fields in a fixed order and the
 * matching CREATOR reads them back in exactly that order. Adding, removing or reordering a field
 * means changing both sides together.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.checkout.LineItem
import com.dravador.models.domains.Money
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.CardType
import com.dravador.models.payment.method.summary.UpiApp
import com.dravador.payment.v2.CheckoutType
import java.time.YearMonth

/**
 * Every leaf below is a data class or an object with its own CREATOR, so any leaf can be passed
 * wherever a Parcelable is expected.
 */
sealed interface PaymentInputMethod : Parcelable {

    /**
     * Adyen subtypes share no properties; the interface only narrows which checkout inputs are
     * handled by Adyen.
     */
    sealed interface Adyen : PaymentInputMethod {
        /**
         * Only last4 and cardType must be present; number, cvv, expiry, name and address may be
         * null, and a null is written and restored as null.
         */
        data class Card(
            val name: String?,
            val number: String?,
            val last4: String,
            val expirationDate: YearMonth?,
            val cvv: String?,
            val address: BillingAddress?,
            val cardType: CardType
        ) : Adyen {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Card> {
                    override fun createFromParcel(parcel: Parcel): Card {
                        // Reads must follow writeToParcel field for field; last4 and the enum name
                        // are asserted non-null because the writer always stores them.
                        return Card(
                            name = parcel.readString(),
                            number = parcel.readString(),
                            last4 = parcel.readString()!!,
                            expirationDate = parcel.readSerializable() as YearMonth?,
                            cvv = parcel.readString(),
                            address = parcel.readParcelable(Card::class.java.classLoader),
                            cardType = CardType.valueOf(parcel.readString()!!)
                        )
                    }

                    // Used when arrays of Card are unparcelled; the slots start null and are
                    // filled by the framework.
                    override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
                }
            }

            /**
             * Zero because no field holds a file descriptor.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(number)
                parcel.writeString(last4)
                // YearMonth is Serializable, so it goes through writeSerializable; a null expiry
                // round-trips to null via the nullable cast on read.
                parcel.writeSerializable(expirationDate)
                parcel.writeString(cvv)
                // The address is stored with its own class name, which is why the reader passes a
                // class loader to find the BillingAddress CREATOR.
                parcel.writeParcelable(address, flags)
                // The enum is stored by name and rebuilt with valueOf, so renaming a CardType
                // constant makes older parcels throw IllegalArgumentException on read.
                parcel.writeString(cardType.name)
            }
        }

        /**
         * Holds the settings for the Google Pay sheet: which countries are accepted, the currency,
         * and whether a shipping address must be collected.
         */
        data class GooglePay(
            val allowedCountryCodes: List<String>,
            val currencyCode: String,
            val requireShippingAddress: Boolean
        ) : Adyen {
            init {
                // Enforced on every construction, including createFromParcel, so an empty country
                // list fails with IllegalArgumentException even when restored from a parcel.
                require(allowedCountryCodes.isNotEmpty()) { "We need at least one." }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GooglePay> {
                    override fun createFromParcel(parcel: Parcel): GooglePay {
                        // createStringArrayList only returns null when a null list was written,
                        // which writeStringList never does here because the property is non-null.
                        return GooglePay(
                            allowedCountryCodes = parcel.createStringArrayList()!!,
                            currencyCode = parcel.readString()!!,
                            requireShippingAddress = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<GooglePay?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(allowedCountryCodes)
                parcel.writeString(currencyCode)
                // Parcel has no boolean write here, so true is stored as 1 and false as 0; the
                // reader treats any non-zero value as true.
                parcel.writeInt(if (requireShippingAddress) 1 else 0)
            }
        }
    }

    /**
     * Carries the totals, shipping details and line items needed to start an Affirm flow; every
     * field is required.
     */
    data class Affirm(
        val flowId: String,
        val totalTax: Money,
        val netBalance: Money,
        val shippingAddress: Address,
        val shippingAmount: Money,
        val lineItems: List<LineItem>
    ) : PaymentInputMethod {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Affirm> {
                // The list is built as MutableList of nullable LineItem because readParcelable
                // returns a nullable value, and the cast to List of LineItem is unchecked.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Affirm {
                    return Affirm(
                        flowId = parcel.readString()!!,
                        totalTax = parcel.readParcelable(Affirm::class.java.classLoader)!!,
                        netBalance = parcel.readParcelable(Affirm::class.java.classLoader)!!,
                        shippingAddress = parcel.readParcelable(Affirm::class.java.classLoader)!!,
                        shippingAmount = parcel.readParcelable(Affirm::class.java.classLoader)!!,
                        lineItems = mutableListOf<LineItem?>().apply {
                            // Reads the count written first and then that many items; for three
                            // line items the parcel holds 3 followed by three LineItem
                            // parcelables.
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable(Affirm::class.java.classLoader))
                            }
                        } as List<LineItem>
                    )
                }

                override fun newArray(size: Int): Array<Affirm?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(flowId)
            parcel.writeParcelable(totalTax, flags)
            parcel.writeParcelable(netBalance, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(shippingAmount, flags)
            // The size prefix must come before the items so the reader knows how many
            // readParcelable calls to make.
            parcel.writeInt(lineItems.size)
            lineItems.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    sealed interface Braintree : PaymentInputMethod {
        /**
         * A singleton with no state, so unparcelling always returns the same Venmo instance.
         */
        object Venmo : Braintree {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Venmo> {
                override fun createFromParcel(parcel: Parcel): Venmo {
                    // Consumes the marker int written by writeToParcel so that any data placed
                    // after it in the same parcel stays aligned.
                    parcel.readInt()
                    return Venmo
                }

                override fun newArray(size: Int): Array<Venmo?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A fixed marker value; writer and reader must both handle exactly one int.
                parcel.writeInt(1)
            }
        }

        /**
         * Only records whether a shipping address is required; everything else comes from the
         * Braintree flow.
         */
        data class PayPal(
            val requireShippingAddress: Boolean
        ) : Braintree {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PayPal> {
                    override fun createFromParcel(parcel: Parcel): PayPal {
                        return PayPal(requireShippingAddress = parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<PayPal?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (requireShippingAddress) 1 else 0)
            }
        }

        /**
         * Same fields, check and parcel layout as Adyen.GooglePay, but a separate type, so a when
         * on the provider interface picks which one applies.
         */
        data class GooglePay(
            val allowedCountryCodes: List<String>,
            val currencyCode: String,
            val requireShippingAddress: Boolean
        ) : Braintree {
            init {
                require(allowedCountryCodes.isNotEmpty()) { "We need at least one." }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GooglePay> {
                    override fun createFromParcel(parcel: Parcel): GooglePay {
                        return GooglePay(
                            allowedCountryCodes = parcel.createStringArrayList()!!,
                            currencyCode = parcel.readString()!!,
                            requireShippingAddress = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<GooglePay?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(allowedCountryCodes)
                parcel.writeString(currencyCode)
                parcel.writeInt(if (requireShippingAddress) 1 else 0)
            }
        }

        /**
         * Unlike Adyen.Card it has no cardholder name and no card type; last4 is the only required
         * field.
         */
        data class Card(
            val number: String?,
            val last4: String,
            val expirationDate: YearMonth?,
            val cvv: String?,
            val address: BillingAddress?
        ) : Braintree {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Card> {
                    override fun createFromParcel(parcel: Parcel): Card {
                        return Card(
                            number = parcel.readString(),
                            last4 = parcel.readString()!!,
                            expirationDate = parcel.readSerializable() as YearMonth?,
                            cvv = parcel.readString(),
                            address = parcel.readParcelable(Card::class.java.classLoader)
                        )
                    }

                    override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Field order here must match the Card constructor calls in createFromParcel: number,
             * last4, expiry, cvv, address.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(number)
                parcel.writeString(last4)
                parcel.writeSerializable(expirationDate)
                parcel.writeString(cvv)
                parcel.writeParcelable(address, flags)
            }
        }
    }

    /**
     * Every Razorpay input carries the flow id, checkout type and total, and each subtype writes
     * these three first in the same order.
     */
    sealed interface Razorpay : PaymentInputMethod {
        val flowId: String
        val flowType: CheckoutType
        val total: Money

        sealed interface Upi : Razorpay {
            /**
             * A UPI payment through a chosen UpiApp; the app is itself Parcelable and must be
             * present.
             */
            data class Direct(
                override val flowId: String,
                override val flowType: CheckoutType,
                override val total: Money,
                val upiApp: UpiApp
            ) : Upi {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Direct> {
                        override fun createFromParcel(parcel: Parcel): Direct {
                            return Direct(
                                flowId = parcel.readString()!!,
                                flowType = CheckoutType.valueOf(parcel.readString()!!),
                                total = parcel.readParcelable(Direct::class.java.classLoader)!!,
                                upiApp = parcel.readParcelable(Direct::class.java.classLoader)!!
                            )
                        }

                        override fun newArray(size: Int): Array<Direct?> = arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // The shared prefix is flowId, then flowType by enum name, then total;
                    // changing a CheckoutType constant name breaks reading older parcels.
                    parcel.writeString(flowId)
                    parcel.writeString(flowType.name)
                    parcel.writeParcelable(total, flags)
                    parcel.writeParcelable(upiApp, flags)
                }
            }

            /**
             * Inside Upi an unqualified Address means this class, not the imported address model
             * that Affirm uses for shipping.
             */
            data class Address(
                override val flowId: String,
                override val flowType: CheckoutType,
                override val total: Money,
                val paymentInfoId: String?,
                val upiId: String
            ) : Upi {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Address> {
                        override fun createFromParcel(parcel: Parcel): Address {
                            return Address(
                                flowId = parcel.readString()!!,
                                flowType = CheckoutType.valueOf(parcel.readString()!!),
                                total = parcel.readParcelable(Address::class.java.classLoader)!!,
                                paymentInfoId = parcel.readString(),
                                upiId = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(flowId)
                    parcel.writeString(flowType.name)
                    parcel.writeParcelable(total, flags)
                    // paymentInfoId may be null while upiId is required, so the reader uses a
                    // plain readString for the first and asserts the second.
                    parcel.writeString(paymentInfoId)
                    parcel.writeString(upiId)
                }
            }
        }

        /**
         * Net-banking payment identified by a bank code; paymentInfoId is optional as in
         * Upi.Address.
         */
        data class NetBanking(
            override val flowId: String,
            override val flowType: CheckoutType,
            override val total: Money,
            val paymentInfoId: String?,
            val bankCode: String
        ) : Razorpay {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<NetBanking> {
                    override fun createFromParcel(parcel: Parcel): NetBanking {
                        return NetBanking(
                            flowId = parcel.readString()!!,
                            flowType = CheckoutType.valueOf(parcel.readString()!!),
                            total = parcel.readParcelable(NetBanking::class.java.classLoader)!!,
                            paymentInfoId = parcel.readString(),
                            bankCode = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<NetBanking?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(flowId)
                parcel.writeString(flowType.name)
                parcel.writeParcelable(total, flags)
                parcel.writeString(paymentInfoId)
                parcel.writeString(bankCode)
            }
        }

        /**
         * Both card variants must supply a cvv, so callers can read it without knowing whether the
         * card is new or saved.
         */
        sealed interface Card : Razorpay {
            val cvv: String

            /**
             * All card details are required here, unlike the provider-specific cards above where
             * number, expiry and cvv may be null.
             */
            data class New(
                override val flowId: String,
                override val flowType: CheckoutType,
                override val total: Money,
                val name: String,
                val number: String,
                val expiration: YearMonth,
                override val cvv: String
            ) : Card {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<New> {
                        override fun createFromParcel(parcel: Parcel): New {
                            return New(
                                flowId = parcel.readString()!!,
                                flowType = CheckoutType.valueOf(parcel.readString()!!),
                                total = parcel.readParcelable(New::class.java.classLoader)!!,
                                name = parcel.readString()!!,
                                number = parcel.readString()!!,
                                expiration = parcel.readSerializable() as YearMonth,
                                cvv = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<New?> = arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Order is the shared Razorpay prefix, then name, number, expiry and cvv, matching
                 * the New constructor call in createFromParcel.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(flowId)
                    parcel.writeString(flowType.name)
                    parcel.writeParcelable(total, flags)
                    parcel.writeString(name)
                    parcel.writeString(number)
                    // The expiry is non-null, so the reader casts to YearMonth without a question
                    // mark; a null here would fail the cast.
                    parcel.writeSerializable(expiration)
                    parcel.writeString(cvv)
                }
            }

            /**
             * A card already on file, referenced by paymentInfoId and token; the cvv is still
             * carried alongside them.
             */
            data class Saved(
                override val flowId: String,
                override val flowType: CheckoutType,
                override val total: Money,
                val paymentInfoId: String,
                val token: String,
                override val cvv: String
            ) : Card {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Saved> {
                        override fun createFromParcel(parcel: Parcel): Saved {
                            return Saved(
                                flowId = parcel.readString()!!,
                                flowType = CheckoutType.valueOf(parcel.readString()!!),
                                total = parcel.readParcelable(Saved::class.java.classLoader)!!,
                                paymentInfoId = parcel.readString()!!,
                                token = parcel.readString()!!,
                                cvv = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Saved?> = arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * After the shared prefix come paymentInfoId, token and cvv, all read back with
                 * non-null assertions.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(flowId)
                    parcel.writeString(flowType.name)
                    parcel.writeParcelable(total, flags)
                    parcel.writeString(paymentInfoId)
                    parcel.writeString(token)
                    parcel.writeString(cvv)
                }
            }
        }
    }
}
