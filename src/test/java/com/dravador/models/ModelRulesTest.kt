/*
 * Rules of the data models that checkout, address forms and the cookie store rest on: a country
 * crosses a Parcel whole (with and without its optional parts, inside a billing address), state
 * lookups by code and by name, and cookie expiry.
 */
package com.dravador.models

import android.os.Parcel
import com.dravador.models.cookies.PersistentCookie
import com.dravador.models.cookies.hasExpired
import com.dravador.models.cookies.uniqueName
import com.dravador.models.i18n.AddressFieldStatus
import com.dravador.models.i18n.AddressFields
import com.dravador.models.i18n.AddressLabels
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.PaymentCcLabels
import com.dravador.models.i18n.State
import com.dravador.models.i18n.StateNotFoundException
import com.dravador.models.i18n.getState
import com.dravador.models.i18n.getStateOrNull
import com.dravador.models.i18n.lookupState
import com.dravador.models.payment.BillingAddress
import com.dravador.models.user.UserReference
import com.dravador.models.user.UserReferenceList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    private val labels = AddressLabels("Name", "Street", "Apt", "City", "State", "ZIP", "Country", "Phone")
    /**
     * The last two field rules are null, so a parcel round trip of the country also covers absent
     * field rules.
     */
    private val fields = AddressFields(
        AddressFieldStatus.REQUIRED, AddressFieldStatus.REQUIRED, AddressFieldStatus.OPTIONAL,
        AddressFieldStatus.REQUIRED, AddressFieldStatus.REQUIRED, AddressFieldStatus.REQUIRED, null, null
    )
    /**
     * A country with two states, TX before CA, and its payment labels set, one optional part left
     * null; it is the full case for the parcel test.
     */
    private val us = Country(
        "us", "United States", "s.png", "l.png", "1",
        listOf(State("TX", "Texas"), State("CA", "California")),
        labels, null, fields, fields, PaymentCcLabels("Name on card", "Card number", "Expiry", "CVV")
    )

    @Test
    fun userListDropsRepeatedIdsFromAReadOnlyListAndLeavesItAsGiven() {
        fun user(id: String) = UserReference(id, "u$id", "@u$id", "U", null, "U $id", null, false)
        val given = listOf(user("a"), user("b"), user("a"))
        // Repeated ids keep only their first occurrence, in order, so a, b, a gives a, b.
        assertEquals(listOf("a", "b"), UserReferenceList(given).deDupUsers.map { it.id })
        // The input list still holds its three users after deduplication.
        assertEquals(3, given.size)
    }

    @Test
    fun countryAndBillingAddressCrossAParcel() {
        // This copy clears the billing fields, card labels and states, so reading it back
        // exercises the null and empty branches.
        val ca = us.copy(countryCode = "ca", billingAddressFields = null, paymentCcLabels = null, states = emptyList())
        val address = BillingAddress("1 Main St", null, "Austin", us.getState("TX"), "78701", null, "Ann Lee", us)
        val parcel = Parcel.obtain()
        // All three objects share one parcel and are written back to back; each read must consume
        // exactly what its write produced, or the next object is read from the wrong position.
        us.writeToParcel(parcel, 0)
        ca.writeToParcel(parcel, 0)
        address.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(us, Country.CREATOR.createFromParcel(parcel))
        assertEquals(ca, Country.CREATOR.createFromParcel(parcel))
        assertEquals(address, BillingAddress.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun statesAreFoundByCodeAndOlderAddressesByName() {
        assertEquals("California", us.getState("CA").displayName)
        // getStateOrNull matches codes only, so a lowercase state name finds nothing.
        assertNull(us.getStateOrNull("california"))
        // lookupState also matches names, here regardless of case, so an address that stored a
        // state name still resolves to CA, while a name from another country gives null.
        assertEquals("CA", us.lookupState("california")?.code)
        assertNull(us.lookupState("Ontario"))
        // getState throws instead of returning null, and its message starts with the missing code.
        val e = runCatching { us.getState("ON") }.exceptionOrNull()
        assertTrue(e is StateNotFoundException)
        assertEquals("ON State Not found", e?.message)
    }

    @Test
    fun cookieExpiresAfterItsMaxAgeOnlyWhenItHasOne() {
        fun cookie(maxAge: Long) = PersistentCookie("s", "v", "example.test", 1_000, null, null, "/", null,
            true, true, false, maxAge, 1)
        // A max age of 0 counts as expired at once, and a max age of -1 never expires, even at the
        // largest possible time.
        assertTrue(cookie(0).hasExpired(now = 1_000))
        assertFalse(cookie(-1).hasExpired(now = Long.MAX_VALUE))
        // With the 1_000 passed when the cookie is built, a max age of 60 is still live at 61_000
        // and has expired by 62_000.
        assertFalse(cookie(60).hasExpired(now = 61_000))
        assertTrue(cookie(60).hasExpired(now = 62_000))
        // The unique name joins the domain and the path, then a bar, then the cookie name:
        // example.test + / + | + s.
        assertEquals("example.test/|s", cookie(60).uniqueName())
    }
}
