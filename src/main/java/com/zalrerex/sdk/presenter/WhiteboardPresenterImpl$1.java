package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.http.ResourceErrorReporter;
import com.zalrerex.sdk.model.bean.PageCmd;
import com.zalrerex.whiteboard.view.WhiteBoardView;

/**
 * Callback for one gotoPage call. It keeps the PageCmd that started the load.
 */
class WhiteboardPresenterImpl$1 implements WhiteBoardView.OnGotoPageListener {
   final PageCmd pageCmd;
   final WhiteboardPresenterImpl presenter;

   WhiteboardPresenterImpl$1(final WhiteboardPresenterImpl presenter, final PageCmd pageCmd) {
      this.pageCmd = pageCmd;
      this.presenter = presenter;
   }

   @Override
   public void failure(String url, String msg) {

   }

   @Override
   public void onLoadItemFail(String url, String msg) {
      // The resource error is reported with "4" when playType is 1 and "5" otherwise.
      ResourceErrorReporter.reportResourceError(msg, url,
            StatisticalConfig.cid,
            MtConfig.playType == 1 ? "4" : "5",
            StatisticalConfig.pid,
            StatisticalConfig.rid,
            StatisticalConfig.xid, MtConfig.hostGroup);
   }

   @Override
   public void success(Object... msg) {
      // After a load with playType 1, hd "t" and a deal number other than 3, the page's commands
      // are requested, but only if the view holds no drawing for that page yet.
      if (MtConfig.playType == 1
            && "t".equals(pageCmd.getHd())
            && pageCmd.getDealNum() != 3
            && !presenter.whiteBoardView.hasPageDrawData(pageCmd.getPid())) {
         if (null != presenter.pageCommandCallback) {
            presenter.pageCommandCallback.getPageCommand(pageCmd.getPid());
         }
      }

      if (presenter.loadListener != null) {
         presenter.loadListener.onWhiteBoardLoad();
      }
   }
}
