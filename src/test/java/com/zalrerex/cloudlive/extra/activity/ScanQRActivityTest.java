/*
 * Tests the QR scanner opened from the login screen, with the CAMERA permission granted first.
 * Codes are PNG files that qrPng makes from text the test server produces. The camera test names
 * its file in the camera.frames.image system property before the scanner opens. The picture tests
 * answer the scanner's ACTION_PICK intent with the file's URI. A valid code starts the next
 * activity, and the test pictures without a platform code are refused with a toast.
 */
package com.zalrerex.cloudlive.extra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.bean.ScanQRLoginBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Scanning a class's QR code from the login screen: with the camera, or from a picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRActivityTest extends AppTestCase {

    /**
     * The property is process-wide, so it is cleared after each test to keep later tests from
     * reading the same code.
     */
    @After
    public void cameraOff() {
        System.clearProperty("camera.frames.image");
    }

    @Test
    public void theCameraReadsACoursesCodeAndTheLoginFollows() throws Exception {
        // The property is set before openScanner so the file is in place when the camera starts. A
        // null second argument gives a code of type courseLogin.
        System.setProperty("camera.frames.image", qrPng(server.platform().qrCodeUrl(900101, null)).getPath());
        ScanQRActivity scan = openScanner();
        waitFor("the code read", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // Reading the code finishes the scanner and starts the scan-login screen, which carries
        // the decoded ScanQRLoginBean under QRBEAN.
        assertTrue(scan.isFinishing());

        ScanQRLoginActivity login = open(ScanQRLoginActivity.class);
        ScanQRLoginBean code = (ScanQRLoginBean) login.getIntent().getSerializableExtra(ScanQRActivity.QRBEAN);
        assertEquals("courseLogin", code.getType());
        ((TextView) login.findViewById(R.id.ctv_password)).setText("1234");
        ((TextView) login.findViewById(R.id.ctv_nickname)).setText("Kim");
        // A course code still needs a password and nickname on that screen, unlike the invitation
        // below.
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", () -> shadowOf(app()).peekNextStartedActivity() != null);
        LoginJumpActivity jump = open(LoginJumpActivity.class);
        assertEquals("900101", jump.getIntent().getStringExtra("id"));
        assertEquals("Algebra course", ((LoginBean) jump.getIntent().getParcelableExtra("loginInfo")).getTitle());
    }

    @Test
    public void aPictureOfAnInvitationGoesStraightIntoTheLive() throws Exception {
        ScanQRActivity scan = openScanner();
        // This code is made with a nickname and leads straight to LoginJumpActivity with the
        // server's token, and no form is filled in.
        pick(scan, qrPng(server.platform().qrCodeUrl(400201, "Kim")));
        waitFor("the code read", () -> shadowOf(app()).peekNextStartedActivity() != null);

        Intent jump = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginJumpActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("10086", jump.getStringExtra("id"));
        assertEquals("Kim", server.platform().session(jump.getStringExtra("token")).nickname);
    }

    @Test
    public void picturesWithoutACodeOfThePlatformAreRefused() throws Exception {
        ScanQRActivity scan = openScanner();
        File noCode = File.createTempFile("blank", ".png");
        noCode.deleteOnExit();
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", noCode);
        // A QR code whose text is not a platform address and a blank picture both get the same
        // refusal toast.
        for (File picture : new File[] {qrPng("https://example.org/course/900101"), noCode}) {
            // The count is read for each picture, so the second refusal is waited for on its own.
            int toasts = ShadowToast.shownToastCount();
            pick(scan, picture);
            waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals("该二维码无效!!", ShadowToast.getTextOfLatestToast());
        }
        // A refused picture leaves the scanner open and starts nothing.
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The scan entry of the login screen ("+" on the course list), camera permission given. */
    private ScanQRActivity openScanner() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        startApp().findViewById(R.id.iv_add).performClick();
        open(LoginActivity.class).findViewById(R.id.ll_scan_qr).performClick();
        return open(ScanQRActivity.class);
    }

    /** The "picture" button, and the gallery answers with the file. */
    private static void pick(ScanQRActivity scan, File picture) {
        scan.findViewById(R.id.tv_picture_scan).performClick();
        Intent gallery = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // receiveResult delivers RESULT_OK to the scanner, as if the gallery had returned this
        // file's URI.
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static File qrPng(String text) throws Exception {
        // The 300 by 300 matrix becomes an RGB image: each set module is a black pixel and each
        // unset one white, and ImageIO writes it as PNG.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // Temp files are deleted when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
