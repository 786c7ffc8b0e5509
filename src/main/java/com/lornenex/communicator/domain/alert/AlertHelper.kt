package com.lornenex.communicator.domain.alert

/**
 * Reduces text to the characters supported by the GSM 7-bit SMS alphabet.
 */
object AlertHelper {
  /**
   * Every replacement target in GSM_REPLACEMENTS must also be in this set, or toGsmSupported
   * removes it again after transliterating.
   */
  private val GSM_SUPPORTED: Set<Char> = setOf(
    // STD 7-BIT GSM
    '\n', '\r', // new line and line feed
    ' ' /*Space*/, '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/', // Space & Punctuation
    '_', ':', ';', '<', '=', '>', '?', '@', // Punctuation & Symbols
    '0',  '1', '2', '3', '4', '5', '6', '7', '8', '9', // Numbers
    'A',  'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', // Uppercase
    'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', // Lowercase
    '¡', '£', '¤', '¥', '§', '¿',
    'Ä', 'Å', 'Æ', 'Ç', 'É', 'Ñ', 'Ö', 'Ø', 'Ü', 'ß',
    'à', 'ä', 'å', 'æ', 'è', 'é', 'ì', 'ñ', 'ò', 'ö', 'ø', 'ù', 'ü',
  )

  // Map with conversions from non-ASCII Unicode characters to the equivalent ASCII or Extended ASCII characters
  private val GSM_REPLACEMENTS: Map<Char, Char> = mapOf(
    '«' to '"',  '»' to '"',  // LCDQ, RCDQ
    '„' to '"',  '“' to '"', '‟' to '"', '”' to '"', // DDQ 99, 66, 9, 6
    '❝' to '"',  '❞' to '"',  '❮' to '"',  '❯' to '"',  // QDP, QRP, SAQ, SAH
    '〝' to '"',  '〞' to '"', '〟' to '"', '＂' to '"',
    '‹' to '\'', '›' to '\'',// SLQ, RLQ
    '‚' to '\'',             // SDQ 9
    '‘' to '\'', '’' to '\'', '‛' to '\'', // LSQ, RSQ, SQ 6
    '\u20bc' to '\'',
    '❛' to '\'', '❜' to '\'',             // SQDLP, SQDRP
    '€' to '¤',  '₤' to '£',  '₹' to '¤', // EURO SIGN, LIRA SIGN, INDIAN RUPEE SIGN
    '＄' to '$',  '—' to '-', '–' to '-', // EM DASH, EN DASH
    '−' to '-',              '…' to '.',  '•' to '*',  // MINUS SIGN, HORIZONTAL ELLIPSIS, BULLET
    '·' to '*',              '⁄' to '/',  '\\' to '/', // MIDDLE DOT, FRACTION SLASH, REVERSE SOLIDUS
    'á' to  'a', 'â' to 'a', 'ã' to 'a',  // LATIN SMALL LETTER A WITH *
    'ç' to  'Ç',             // LATIN CAPITAL LETTER c WITH CEDILLA
    'ê' to  'e', 'ë' to 'e', // LATIN SMALL LETTER E WITH *
    'í' to  'i', 'î' to 'i', 'ï' to 'i', // LATIN SMALL LETTER I WITH *
    'ó' to  'o', 'ô' to 'o', 'õ' to 'o',  // LATIN SMALL LETTER O WITH *
    'ú' to  'u', 'û' to 'u',  // LATIN SMALL LETTER U WITH *
  )

  /**
   * Transliteration runs before filtering so that replaced characters survive. Anything still
   * unsupported is dropped, not substituted. Example: "“Hi” – café!" gives "\"Hi\" - café!", or
   * "Hi  café!" when transliterate is false. Empty input gives "".
   */
  fun toGsmSupported(input: String, transliterate: Boolean = true): String {
    return buildString {
      val transliterated = when (transliterate) {
        true -> toGsmTransliterated(input)
        else -> input
      }

      // Iterates UTF-16 units, so a character outside the BMP, such as an emoji, is two units.
      // Neither unit is in the set, so both are dropped.
      for (i in transliterated.indices) {
        val char = transliterated[i]
        if (char in GSM_SUPPORTED) {
          append(char)
        }
      }
    }
  }

  /**
   * Convert any characters like â, é, etc. to ASCII equivalents (a,e)
   */
  fun toGsmTransliterated(input: String): String {
    // Maps one character to one character, so the length is unchanged. Unmapped characters,
    // including unsupported ones, pass through.
    return input.map { GSM_REPLACEMENTS[it] ?: it }.joinToString("")
  }
}
