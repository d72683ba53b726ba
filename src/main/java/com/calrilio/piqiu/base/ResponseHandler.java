/*
 * Network callback for a list fragment's page request. A failure is logged, then reported to
 * onLoadError with a null message (so the default load_error text is shown) and the refresh is
 * ended. A success posts the data to the EmptyLayout's view queue, 200 ms later, as a
 * DataDeliveryRunnable. Both paths act only if the target is non-null and still added.
 */
package com.calrilio.piqiu.base;

import com.calrilio.piqiu.api.callback.WeakResponseHandler;
import com.calrilio.piqiu.util.Logger;

import java.util.ArrayList;

import org.apache.http.Header;

class ResponseHandler<T>
   extends WeakResponseHandler<BaseRecycleViewFragment<T>, ArrayList<T>>
{
   final BaseRecycleViewFragment<T> fragment;

   public ResponseHandler(final BaseRecycleViewFragment<T> fragment, final BaseRecycleViewFragment<T> reference)
   {
      super(reference);
      this.fragment = fragment;
   }

   @Override
   public void handleFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable, final BaseRecycleViewFragment<T> target)
   {
      Logger.log(BaseRecycleViewFragment.tag, "ResponseHandler:" + throwable.toString() + " data=" + responseString);
      if ((target != null) && (target.isAdded()))
      {
         target.onLoadError(null);
         target.finishRefresh();
      }
   }

   @Override
   public void handleSuccess(final int statusCode, final Header[] headers, final String responseString, final ArrayList<T> data, final BaseRecycleViewFragment<T> target)
   {
      if ((target != null) && (target.isAdded()))
      {
         // Delivery goes through the view's message queue, so onDataLoaded runs on the UI thread
         // that owns the list; it runs on the fragment field, not on target.
         fragment.emptyLayout.postDelayed(new DataDeliveryRunnable<T>(this, data), 200L);
      }
   }
}
