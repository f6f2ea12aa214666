/*
 * Logs into life live rooms and checks the goods list, the mall link, the recommended goods shown
 * when the live starts, the store QR code and the teacher's pop-ups. Each test follows a tap on a
 * real view either to the page the app opens or to what the teacher's side records. Native
 * graphics mode is set for the whole class, so images such as the QR codes and pop-up pictures are
 * drawn by real graphics code. browsed() takes the next started activity and insists that it is a
 * view intent, and secondRow() opens a list dialog and binds its second row so the test can reach
 * that row's buttons.
 */
package com.zalrerex.cloudlive.lifelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.lifelive.activity.LifeLiveActivity;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemGoodsBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemPopupBinding;
import com.zalrerex.cloudlive.lifelive.fragment.GoodsDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.MoreFeaturesDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.PopupListDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.QRCodeDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.RecommendGoodsFragment;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.comon_ui.fragment.PopupAdDialogFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.Teacher;

/**
 * Jobs 39, 40 and 43: the goods, pop-ups and banners of a life live room, as the app shows them
 * after a login to the room.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifeLivePromotionTest extends AppTestCase {

    @Test
    public void theGoodsListAndTheMallOpenTheirPages() {
        LifeLiveActivity live = logInTo("400301", "3001", "Kim", LifeLiveActivity.class);
        waitFor("the store", () -> live.findViewById(R.id.ivGoods).isShown());
        // The badge already reads two goods before the list is opened.
        assertEquals("2", ((TextView) live.findViewById(R.id.tvGoodsNum)).getText().toString());
        // The second row of the goods dialog is bound so its link button can be clicked.
        LifeItemGoodsBinding oil = secondRow(live, R.id.ivGoods, "goodsDialog", GoodsDialogFragment.class, "Olive oil, 1 l|");
        oil.btnLink.performClick();
        assertEquals("https://shop.liveclass.example/goods/2", browsed());

        // the badge's frame took the place of the "more" icon
        ((ViewGroup) live.findViewById(R.id.ivMore)).getChildAt(0).performClick();
        MoreFeaturesDialogFragment more = shown(live, "morefearturesDialog", MoreFeaturesDialogFragment.class);
        RecyclerView features = more.getView().findViewById(R.id.rcv_feature);
        // The mall is the first feature in the panel, and its row shows that single text and
        // nothing else.
        assertEquals(live.getString(R.string.mall) + "|", shownTexts(row(features, 0).itemView));
        ((ViewGroup) row(features, 0).itemView).getChildAt(0).performClick();
        assertEquals("https://shop.liveclass.example/", browsed());
    }

    @Test
    public void theLiveStartsWithItsRecommendedGoodsAndTheStoreShowsItsQrCode() {
        LifeLiveActivity live = logInTo("400303", "3003", "Kim", LifeLiveActivity.class);
        // The live is started only once the server counts four members, the point at which the
        // app's socket is taken to be in the room.
        waitFor("the room's socket", () -> server.teacher(400303).memberTotal() == 4);
        server.teacher(400303).startLive();
        // Starting the live from the teacher's side is what brings up the recommended goods
        // dialog.
        RecommendGoodsFragment recommended = shown(live, "recommendGoods", RecommendGoodsFragment.class);
        RecyclerView rows = recommended.getView().findViewById(R.id.recycler_view);
        // startsWith is used because the row shows more texts after the name.
        assertTrue(shownTexts(row(rows, 0).itemView).startsWith("Pasta maker|"));
        // bought by scanning (pay 2): the app reads the goods' QR code and opens the page it holds
        row(rows, 0).itemView.performClick();
        assertEquals("https://shop.liveclass.example/goods/1", browsed());

        // The store icon may appear only after the live has started, so it is waited for before
        // the tap.
        waitFor("the store", () -> live.findViewById(R.id.ivGoods).isShown());
        live.findViewById(R.id.ivGoods).performClick();
        QRCodeDialogFragment store = shown(live, "storeQrcodeDialog", QRCodeDialogFragment.class);
        assertEquals(live.getString(R.string.enter_goods_store_tips), ((TextView) store.getView().findViewById(R.id.tvLabel)).getText().toString());
        ImageView code = store.getView().findViewById(R.id.ivQRcode);
        waitFor("the QR code", () -> code.getDrawable() != null);
        // A long press on the code saves it, which the app confirms with a toast.
        code.performLongClick();
        assertEquals(live.getString(R.string.qrcode_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeachersPopupShowsItsClickIsLoggedAndTheListShowsAnother() {
        LifeLiveActivity live = logInTo("400301", "3001", "Kim", LifeLiveActivity.class);
        Teacher teacher = server.teacher(400301);
        waitFor("the room's socket", () -> teacher.memberTotal() == 4);
        // popup returns the uuid that the click log must echo back; the second pop-up below passes
        // 2 in the last argument where this one passes 1.
        String uuid = teacher.popup("Fresh basil", "https://shop.liveclass.example/basil", 1);
        PopupAdDialogFragment popup = shown(live, "popupDialog", PopupAdDialogFragment.class);
        ImageView picture = popup.getView().findViewById(R.id.ivPopup);
        waitFor("the picture", () -> picture.getDrawable() != null);
        picture.performClick();
        assertEquals("https://shop.liveclass.example/basil", browsed());
        // The click is logged apart from the browser launch, so the log is waited for on its own.
        waitFor("the click's log", () -> teacher.popupClicks().size() == 1);
        assertEquals(uuid, teacher.popupClicks().get(0).get("uuid").getAsString());
        assertEquals("Fresh basil", teacher.popupClicks().get(0).get("title").getAsString());
        // The first pop-up is closed so that the one shown next under the same tag can be told
        // apart from it.
        popup.getView().findViewById(R.id.ivClose).performClick();

        // a pop-up for the list: the side bar's list holds both, and shows the one tapped
        teacher.popup("Pasta flour", "https://shop.liveclass.example/flour", 2);
        // The view model is read directly, since its dispatched list holds both pop-ups once the
        // second one has arrived.
        LifeLiveViewModel viewModel = ViewModelProviders.of(live).get(LifeLiveViewModel.class);
        waitFor("the list's pop-up", () -> viewModel.dispatchedPopupList.getValue().size() == 2);
        LifeItemPopupBinding flour = secondRow(live, R.id.btnPopupList, "popupListDialog", PopupListDialogFragment.class, "Pasta flour|");
        flour.btnOpen.performClick();
        // The tag is reused, so the new dialog is recognised by not being the closed instance and
        // by being resumed.
        waitFor("the list's pop-up shown", () -> {
            Fragment shown = live.getSupportFragmentManager().findFragmentByTag("popupDialog");
            return shown != popup && shown != null && shown.isResumed();
        });
        live.getSupportFragmentManager().findFragmentByTag("popupDialog").getView().findViewById(R.id.ivPopup).performClick();
        assertEquals("https://shop.liveclass.example/flour", browsed());
    }

    /** Taps the button; the binding of the second row of the list that it opens, which shows the text. */
    private static <B extends ViewDataBinding> B secondRow(LifeLiveActivity live, int button, String dialog, Class<? extends Fragment> type, String text) {
        // Tapping the button opens the dialog under the given tag, whose list is looked up by a
        // shared recycler view id.
        live.findViewById(button).performClick();
        RecyclerView rows = shown(live, dialog, type).getView().findViewById(R.id.recycler_view);
        // The row's text is checked before binding, so a wrong list fails here rather than at a
        // button click.
        assertTrue(shownTexts(row(rows, 1).itemView).contains(text));
        // DataBindingUtil.bind returns the binding typed by the caller's expected type.
        return DataBindingUtil.bind(row(rows, 1).itemView);
    }

    /** The address of the page that the app last opened in the browser. */
    private static String browsed() {
        // The queue is peeked first, because taking from it would consume the intent; each call
        // uses up one started activity, so two links in a row need two calls.
        waitFor("the browser", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
