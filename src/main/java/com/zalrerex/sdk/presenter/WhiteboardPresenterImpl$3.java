package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.draw.MessageSender;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CDrawableGroup;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.model.PageBean;

/**
 * Sends strokes drawn locally to MessageSender under MtConfig.xid. Page operations coming from the
 * view are ignored.
 */
class WhiteboardPresenterImpl$3 implements OnWhiteboardOperateListener {
   final WhiteboardPresenterImpl presenter;

   WhiteboardPresenterImpl$3(final WhiteboardPresenterImpl presenter) {
      this.presenter = presenter;
   }

   @Override
   public void addDrawData(int pageIndex, CDrawable drawable) {
      if (null == drawable) {
         return;
      }
      // A group is never sent as one item. Each non-null member is sent separately, with the
      // group's page index.
      if (drawable instanceof CDrawableGroup) {
         CDrawableGroup drawableGroup = (CDrawableGroup) drawable;
         for (CDrawable draw : drawableGroup.getDrawablesList()) {
            if (draw != null) {
               MessageSender.getInstance().sendDrawMessage(MtConfig.xid, pageIndex, draw);
            }
         }
      } else {
         MessageSender.getInstance().sendDrawMessage(MtConfig.xid, pageIndex, drawable);
      }
   }

   @Override
   public void addWhiteBoard(int pageIndex, int subPageIndex) {

   }

   @Override
   public void assistantGotoPage(PageBean bean, int pageIndex, boolean isComplete, float left, float top) {

   }

   @Override
   public void clearPPT(int pageIndex, int subPageIndex) {

   }

   @Override
   public void clearPage(int pageIndex) {

   }

   @Override
   public void gotoPage(PageBean bean, int pageIndex, boolean isComplete, float left, float top) {

   }
}
