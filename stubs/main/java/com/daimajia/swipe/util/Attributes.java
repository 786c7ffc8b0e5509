// Stands in for daimajia swipe's Attributes (com.daimajia.swipe:library, not served).
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single, Multiple }
}
