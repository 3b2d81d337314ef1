package com.tapjoy;

import android.content.Context;

final class TapjoyConnectCore$1
  implements Runnable
{
  final TapjoyConnectCore connectCore;

  TapjoyConnectCore$1(TapjoyConnectCore core)
  {
    connectCore = core;
  }
  
  @Override
  public final void run()
  {
    TapjoyConnectCore.access$5500();
    TJAppSetId appSetId = new TJAppSetId();
    Context context = TapjoyConnectCore.h;
    TapjoyConnectCore$1$1 callback = new TapjoyConnectCore$1$1(this);
    appSetId.fetch(context, callback);
  }
}
