package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TapjoyConnectCore
{

  /** The application context. */
  static Context h;

  private static String appSetId;
  private static int appSetIdScope;

  /**
   * The host app connects with its Context. The first connect fetches the App Set ID, and each
   * later one fetches it again to refresh it.
   */
  public TapjoyConnectCore(Context context)
  {
    Runnable fetch = h == null ? new TapjoyConnectCore$1(this) : new TapjoyConnectCore$2(this);
    h = context.getApplicationContext();
    new Handler(Looper.getMainLooper()).post(fetch);
  }

  /** Clears the App Set ID that the last fetch recorded. */
  static void access$5500()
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
}
