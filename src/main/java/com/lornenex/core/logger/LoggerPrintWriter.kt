package com.lornenex.core.logger

import java.io.PrintWriter
import java.io.Writer

/**
 * Cuts every printed string, such as one stack trace line, to [maxLength] characters.
 */
class LoggerPrintWriter(out: Writer, autoFlush: Boolean, private val maxLength: Int) : PrintWriter(out, autoFlush) {
    override fun print(s: String?) {
        super.print(s?.take(maxLength))
    }
}
