/*
 * Checks the validity rules of Email and PhoneNumber, and Email's agency-address rule, on sample
 * values.
 */
package com.gartalor.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactRulesTest {
    @Test
    fun emailNeedsAnAddressOfTheMailPattern() {
        assertTrue(Email("jan@example.org").isValid())
        assertFalse(Email("   ").isValid())
        assertFalse(Email("jan.example.org").isValid())
        // The agency domain matches regardless of case, but only as the whole domain, so a longer
        // domain is not an agency address.
        assertTrue(Email("Jan@AGENCY.example").isAgencyAddress)
        assertFalse(Email("jan@agency.example.org").isAgencyAddress)
    }

    @Test
    fun phoneMayBeEmptyOnlyWhenAllowed() {
        assertTrue(PhoneNumber("0612345678").isValid())
        assertFalse(PhoneNumber("").isValid())
        assertTrue(PhoneNumber("").isValid(allowEmpty = true))
        // allowEmpty accepts only the truly empty string, and blanks still fail.
        assertFalse(PhoneNumber("  ").isValid(allowEmpty = true))
        assertFalse(PhoneNumber("call me").isValid())
    }
}
