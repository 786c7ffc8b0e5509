/*
 * Holds two flags, one for the active section and one for the expired section of the received
 * alerts list. Both are fixed in the constructor and exposed only through getters.
 */
package com.lornenex.communicator.ui.alert.received;

/**
 * Which sections of the received alerts list are expanded.
 */
public class AlertsReceivedPreferences {
  private final boolean activeAlertsVisible;
  private final boolean expiredAlertsVisible;

  public AlertsReceivedPreferences(boolean activeAlertsVisible, boolean expiredAlertsVisible) {
    this.activeAlertsVisible = activeAlertsVisible;
    this.expiredAlertsVisible = expiredAlertsVisible;
  }

  public boolean isActiveAlertsVisible() {
    return activeAlertsVisible;
  }

  public boolean isExpiredAlertsVisible() {
    return expiredAlertsVisible;
  }
}
