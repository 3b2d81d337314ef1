package com.tapjoy;

final class TapjoyConnectCore$2$1
  implements TJAppSetId.Callback
{
  final TapjoyConnectCore$2 runnable;

  TapjoyConnectCore$2$1(TapjoyConnectCore$2 fetch)
  {
    runnable = fetch;
  }

  @Override
  public final void onAppSetIdRetrieved(String id, int scope)
  {
    runnable.connectCore.setAppSetId(id, scope);
  }
}
