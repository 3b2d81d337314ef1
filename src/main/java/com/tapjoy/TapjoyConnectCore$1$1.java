package com.tapjoy;

final class TapjoyConnectCore$1$1
  implements TJAppSetId.Callback
{
  final TapjoyConnectCore$1 runnable;

  TapjoyConnectCore$1$1(TapjoyConnectCore$1 fetch)
  {
    runnable = fetch;
  }

  @Override
  public final void onAppSetIdRetrieved(String id, int scope)
  {
    runnable.connectCore.setAppSetId(id, scope);
  }
}
