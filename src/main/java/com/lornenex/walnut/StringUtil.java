package com.lornenex.walnut;

import java.util.Collection;
import java.util.Iterator;

/**
 * StringUtil.
 */
public class StringUtil {
  /**
   * Check if the given array contains the given value (with case-insensitive comparison).
   *
   * @param array The array
   * @param value The value to search
   * @return true if the array contains the value
   */
  public static boolean containsIgnoreCase( String[] array,  String value) {
    // A null value matches a null element, and a non-null value never matches a null element. A
    // null array throws NullPointerException.
    for ( String str : array) {
      if (value == null && str == null) {
        return true;
      }
      if (value != null && value.equalsIgnoreCase(str)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Join an array of strings with the given separator.
   *
   * @param array     The array of strings
   * @param separator The separator
   * @return the resulting string
   */
  public static String join( String[] array,  String separator) {
    int len = array.length;
    if (len == 0) {
      return "";
    }

    StringBuilder out = new StringBuilder();
    // The separator goes only between items: {"a","b","c"} with "," gives "a,b,c". Null items
    // appear as "null".
    out.append(array[0]);
    for (int i = 1; i < len; i++) {
      out.append(separator).append(array[i]);
    }
    return out.toString();
  }

  /**
   * Join a list of strings with the given separator.
   *
   * @param list      The list of strings
   * @param separator The separator
   * @return the resulting string
   */
  public static String join( Collection<String> list,  String separator) {
    // An empty collection gives "". One item gives that item with no separator.
    Iterator<String> iterator = list.iterator();
    StringBuilder out = new StringBuilder();
    if (iterator.hasNext()) {
      out.append(iterator.next());
    }
    while (iterator.hasNext()) {
      out.append(separator).append(iterator.next());
    }
    return out.toString();
  }
}
