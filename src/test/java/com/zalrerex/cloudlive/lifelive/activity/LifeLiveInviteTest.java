/*
 * Checks, after a login to room 400301, that the invitation card carries a QR code of the
 * platform's per-user link, and that the ranking lists members by how many people they invited.
 * qrCode reads the code off the card's bitmap with ZXing. The test then long-presses the card and
 * decodes the JPEG the app wrote through the content resolver, checking the saved picture against
 * the same link. Native graphics mode is set on the class so bitmaps hold real pixels that a QR
 * reader can decode.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.fragment.InvitationDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.InvitationListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * The invitation card and the invite ranking of a life live room, as the app opens them
 * after a login to the room.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifeLiveInviteTest extends AppTestCase {

    /** On a phone of density 3, as the card's size is meant for: its QR code is drawn 360 px wide. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theInvitationCardCarriesThePersonalQrCodeAndTheRankingTheMostInvitationsFirst() {
        LifeLiveActivity live = logInTo("400301", "3001", "Tester", LifeLiveActivity.class);
        waitFor("the room", () -> live.findViewById(R.id.btnInvitation).isShown());
        live.findViewById(R.id.btnInvitation).performClick();
        InvitationDialogFragment invitation = shown(live, "invitaionDialog", InvitationDialogFragment.class);
        ImageView card = invitation.getView().findViewById(R.id.iv_invitation_card);
        // The link the platform hands out for this room and nickname. Both the drawn card and the
        // saved picture must encode exactly this.
        String link = server.platform().qrCodeUrl(400301, "Tester");
        // qrCode returns null while no readable code is drawn, which keeps the wait polling until
        // the card holds the right code.
        waitFor("the QR code on the card", () -> link.equals(qrCode(((BitmapDrawable) card.getDrawable()).getBitmap())));

        ShadowContentResolver gallery = shadowOf(app().getContentResolver());
        // the gallery's first picture
        gallery.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The output stream is registered for id 1, the uri the first insert gets once the id
        // counter is set to 0, so the app's JPEG bytes land in saved.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        card.performLongClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The first insert's display name is the file name the app gives the card.
        assertEquals("inviation_card.jpg", gallery.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The saved bytes are decoded back to a bitmap so the link can be read from the gallery
        // copy as well.
        assertEquals(link, qrCode(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())));
        invitation.dismiss();

        live.findViewById(R.id.tvInvitationList).performClick();
        InvitationListFragment ranking = shown(live, "invitationListDialog", InvitationListFragment.class);
        RecyclerView rows = ranking.getView().findViewById(R.id.recycler_view);
        // Row 0 has the most invitations and row 2 has 1, so the list runs downward by count. Each
        // row's shown text begins with an empty text before the name.
        assertEquals("|Lily|邀请 7 人|", shownTexts(row(rows, 0).itemView));
        assertEquals("|Grace|邀请 1 人|", shownTexts(row(rows, 2).itemView));
    }

    /** The text of the QR code in the picture, null without one. */
    private static String qrCode(Bitmap picture) {
        // getPixels fills the array row by row with ARGB ints, the layout RGBLuminanceSource
        // takes.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        LuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            // Any failure to decode, including no code in the picture, becomes null so callers can
            // simply poll.
            return null;
        }
    }
}
