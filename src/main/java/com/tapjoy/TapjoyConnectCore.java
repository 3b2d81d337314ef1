package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TapjoyConnectCore
{

  /** The application context. */
  static Context applicationContext;

  private static String appSetId;
  private static int appSetIdScope;

  /**
   * The host app connects with its Context. The first connect fetches the App Set ID, and each
   * later one fetches it again to refresh it.
   */
  public TapjoyConnectCore(Context context)
  {
    Runnable fetch = applicationContext == null ? new AppSetIdFetch(this) : new AppSetIdRefresh(this);
    applicationContext = context.getApplicationContext();
    new Handler(Looper.getMainLooper()).post(fetch);
  }

  /** Clears the App Set ID that the last fetch recorded. */
  static void clearAppSetId()
  {
    appSetId = null;
    appSetIdScope = 0;
  }

  void setAppSetId(String id, int scope)
  {
    appSetId = id;
    appSetIdScope = scope;
  }

  public static String getAppSetId()
  {
    return appSetId;
  }

  /** Fetches the App Set ID when the app first connects. */
  static final class AppSetIdFetch
    implements Runnable
  {
    final TapjoyConnectCore connectCore;

    AppSetIdFetch(TapjoyConnectCore core)
    {
      connectCore = core;
    }

    @Override
    public void run()
    {
      clearAppSetId();
      new TJAppSetId().fetch(applicationContext, new AppSetIdCallback(connectCore));
    }
  }

  /** Fetches the App Set ID again when the app connects again. */
  static final class AppSetIdRefresh
    implements Runnable
  {
    final TapjoyConnectCore connectCore;

    AppSetIdRefresh(TapjoyConnectCore core)
    {
      connectCore = core;
    }

    @Override
    public void run()
    {
      // This static call runs before the TJAppSetId fetch below is started.
      clearAppSetId();
      new TJAppSetId().fetch(applicationContext, new AppSetIdCallback(connectCore));
    }
  }

  /** Records the fetched App Set ID on the core. */
  static final class AppSetIdCallback
    implements TJAppSetId.Callback
  {
    final TapjoyConnectCore connectCore;

    AppSetIdCallback(TapjoyConnectCore core)
    {
      connectCore = core;
    }

    @Override
    public void onAppSetIdRetrieved(String id, int scope)
    {
      connectCore.setAppSetId(id, scope);
    }
  }
}
