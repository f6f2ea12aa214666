package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.http.ResourceErrorReporter;
import com.zalrerex.whiteboard.drawable.CBitmap;
import com.zalrerex.whiteboard.view.WhiteBoardView;

/**
 * Ends one queued image load. Both outcomes call processNextQueuedImage, or imageBusy would stay
 * set and the queue would stall.
 */
class WhiteboardPresenterImpl$2 implements CBitmap.OnBitmapLoadListener {
   final int index;
   final WhiteboardPresenterImpl presenter;

   WhiteboardPresenterImpl$2(final WhiteboardPresenterImpl presenter, final int index) {
      this.index = index;
      this.presenter = presenter;
   }

   @Override
   public void complete(CBitmap cBitmap) {
      WhiteBoardView view = presenter.whiteBoardView;
      if (null != view && cBitmap != null) {
         view.addImage(index, cBitmap);
      }

      presenter.processNextQueuedImage();
   }

   @Override
   public void failure(String url, String msg) {
      // The next load starts before the error is reported, so reporting never holds up the queue.
      presenter.processNextQueuedImage();

      ResourceErrorReporter.reportResourceError(url, msg,
            StatisticalConfig.cid,
            MtConfig.playType == 1 ? "4" : "5",
            StatisticalConfig.pid,
            StatisticalConfig.rid,
            StatisticalConfig.xid, MtConfig.hostGroup);
   }
}
