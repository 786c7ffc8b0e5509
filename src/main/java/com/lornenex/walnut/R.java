package com.lornenex.walnut;

/**
 * <code>R</code> is a utility class.
 */
public final class R {

   private R() {}

}
