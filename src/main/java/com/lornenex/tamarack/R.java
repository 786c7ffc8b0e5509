package com.lornenex.tamarack;

public final class R {
  private R() {}
}
