package com.tapjoy;

import android.content.Context;

final class TapjoyConnectCore$2
  implements Runnable
{
  final TapjoyConnectCore connectCore;

  TapjoyConnectCore$2(TapjoyConnectCore core)
  {
    connectCore = core;
  }
  
  @Override
  public final void run()
  {
    // This static call runs before the TJAppSetId fetch below is started.
    TapjoyConnectCore.access$5500();
    TJAppSetId appSetId = new TJAppSetId();
    Context context = TapjoyConnectCore.h;
    TapjoyConnectCore$2$1 callback = new TapjoyConnectCore$2$1(this);
    appSetId.fetch(context, callback);
  }
}
