/*
 * Checks one round trip of the scrambler: the output differs from its input, counts as scrambled
 * while the plain JSON does not, reads back unchanged, and fails to unscramble once different key
 * parts are configured.
 */
package com.lornenex.core.utility

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScramblerTest {

    @Test
    fun scrambledValueReadsBackAndOnlyItsOwnFormatCountsAsScrambled() {
        Scrambler.configure(listOf("first key part", "second key part"))
        // The ë makes the round trip cover a character outside ASCII.
        val plain = """{"userId":"42","name":"Zoë"}"""

        val scrambled = Scrambler.scramble(plain)

        assertNotEquals(plain, scrambled)
        assertTrue(Scrambler.isScrambled(scrambled))
        assertFalse(Scrambler.isScrambled(plain))
        assertEquals(plain, Scrambler.unscramble(scrambled))

        Scrambler.configure(listOf("other key part"))
        assertTrue(runCatching { Scrambler.unscramble(scrambled) }.isFailure)
    }
}
