/*
 * Supplies SendbirdConnection instances from five providers, one of which is handed over as a Lazy
 * instead of a resolved value. get resolves four providers at once and wraps the fifth with
 * DoubleCheck.lazy. That fifth dependency is therefore obtained only when the connection first
 * calls get on its Lazy, and the Lazy reuses it after that.
 */
package com.lornenex.communicator.service.chat;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendbirdConnection_Factory implements Provider<SendbirdConnection> {
  private final Provider<SendbirdWrapper> sendbirdProvider;

  // Declared as a raw Provider with no type argument, which is why the unchecked and rawtypes
  // warnings are suppressed on this class.
  private final Provider policyLazyProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Session> sessionProvider;

  public SendbirdConnection_Factory(Provider<SendbirdWrapper> sendbirdProvider,
      Provider policyLazyProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<Session> sessionProvider) {
    this.sendbirdProvider = sendbirdProvider;
    this.policyLazyProvider = policyLazyProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SendbirdConnection get() {
    // DoubleCheck.lazy builds a fresh Lazy on each call, so memoization is per connection: two
    // connections from two get calls each resolve the policy provider separately.
    return newInstance(sendbirdProvider.get(), DoubleCheck.lazy(policyLazyProvider), prefManagerProvider.get(), analyticsProvider.get(), sessionProvider.get());
  }

  public static SendbirdConnection_Factory create(Provider<SendbirdWrapper> sendbirdProvider,
      Provider policyLazyProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<Session> sessionProvider) {
    return new SendbirdConnection_Factory(sendbirdProvider, policyLazyProvider, prefManagerProvider, analyticsProvider, sessionProvider);
  }

  public static SendbirdConnection newInstance(SendbirdWrapper sendbird, Lazy policyLazy,
      SharedPrefManager prefManager, AnalyticsManager analyticsManager, Session session) {
    return new SendbirdConnection(sendbird, policyLazy, prefManager, analyticsManager, session);
  }
}
