/*
 * Asks Google Play services for the device's App Set ID and passes its id and scope to the
 * Callback; only success is listened for, so a failed lookup never calls back.
 */
package com.tapjoy;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public class TJAppSetId
{

  interface Callback
  {
    void onAppSetIdRetrieved(String id, int scope);
  }

  public void fetch(Context context, final Callback callback)
  {
    AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>()
    {
      @Override
      public void onSuccess(AppSetIdInfo info)
      {
        callback.onAppSetIdRetrieved(info.getId(), info.getScope());
      }
    });
  }
}
