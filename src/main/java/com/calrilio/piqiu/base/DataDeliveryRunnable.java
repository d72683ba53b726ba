/*
 * Runnable that hands a loaded page to the list fragment on the UI thread. The order matters:
 * onDataLoaded runs first, then onFirstPageLoaded if currentPage is still 1, and last
 * finishRefresh, which resets currentPage to 0. If finishRefresh ran first, the first-page hook
 * would never fire.
 */
package com.calrilio.piqiu.base;

import java.util.ArrayList;

class DataDeliveryRunnable<T>
   implements Runnable
{
   private final ArrayList<T> data;
   
   final ResponseHandler<T> handler;

   DataDeliveryRunnable(final ResponseHandler<T> handler, final ArrayList<T> data)
   {
      this.handler = handler;
      this.data = data;
   }

   @Override
   public void run()
   {
      handler.fragment.onDataLoaded(data);
      if (handler.fragment.currentPage == 1)
      {
    	  handler.fragment.onFirstPageLoaded();
      }
      handler.fragment.finishRefresh();
   }
}
