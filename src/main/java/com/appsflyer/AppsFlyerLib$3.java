/*
 * Merges attribution data from a q.e callback into the shared params map. It stores the map as
 * JSON under the "deeplinkAttribution" key and then hands it to AppsFlyerLib.access$8400. On
 * failure it stores the unchanged map and reports the error to the static listener.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3
  implements q.e
{
  private AppsFlyerLib appsFlyerLib;
  private Map params;
  /**
   * Held weakly, so caching is skipped once the Context has been collected.
   */
  private WeakReference contextRef;

  AppsFlyerLib$3(AppsFlyerLib paramAppsFlyerLib, Map paramMap, WeakReference paramWeakReference)
  {
    this.appsFlyerLib = paramAppsFlyerLib;
    this.params = paramMap;
    this.contextRef = paramWeakReference;
  }
  
  @Override
  public final void ॱ(Map<String, String> paramMap)
  {
    for (String str : paramMap.keySet())
    {
      // Incoming values overwrite any existing params entries that have the same key.
      this.params.put(str, paramMap.get(str));
    }
    cacheDeeplinkAttribution(this.params);
    AppsFlyerLib.access$8400(this.params);
  }
  
  private void cacheDeeplinkAttribution(Map<String, String> paramMap)
  {
    if (this.contextRef.get() != null)
    {
      String json = new JSONObject(paramMap).toString();
      AppsFlyerLib.access$7100((Context)this.contextRef.get(), "deeplinkAttribution", json);
    }
  }
  
  @Override
  public final void ˋ(String paramString)
  {
    if (AppsFlyerLib.ˏॱ != null)
    {
      cacheDeeplinkAttribution(this.params);
      AppsFlyerLib.ˏॱ.onAttributionFailure(paramString);
    }
  }
}
