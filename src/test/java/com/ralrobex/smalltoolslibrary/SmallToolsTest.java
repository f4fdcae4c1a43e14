/*
 * Checks two small-tools screens. The QR save-end screen fills its name field from the
 * fileNameTemp extra, toasts the savePath extra behind a prefix when the saved-location row is
 * clicked, and finishes only from the finish row. The special-text screen shows first_null_layout
 * while forScan holds text and hides it again after the clear row empties the field.
 */
package com.ralrobex.smalltoolslibrary;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import com.ralrobex.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity;
import com.xr.funxingshun.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmallToolsTest {
    @Test
    public void qrCodeSaveEndShowsNameAndPathThenFinishes() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QrCodeSaveEndActivity.class)
                .putExtra("fileNameTemp", "qr_1.png").putExtra("savePath", "/sdcard/Pictures/qr_1.png");
        QrCodeSaveEndActivity a = Robolectric.buildActivity(QrCodeSaveEndActivity.class, i).setup().get();
        assertEquals("qr_1.png", a.getFileNameEdit().getText().toString());
        a.findViewById(R.id.savedLocalTv).performClick();
        assertEquals("保存位置：/sdcard/Pictures/qr_1.png", ShadowToast.getTextOfLatestToast());
        // Clicking the location row only toasts; it must not finish the screen.
        assertFalse(a.isFinishing());
        a.findViewById(R.id.finishTv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void specialTextAreaFollowsTextAndClears() {
        SpecialTextActivity a = Robolectric.buildActivity(SpecialTextActivity.class).setup().get();
        // Starting GONE with an empty field and turning VISIBLE after setText shows that
        // visibility follows the text, not a fixed default.
        assertEquals(View.GONE, a.first_null_layout.getVisibility());
        a.forScan.setText("abc");
        assertEquals(View.VISIBLE, a.first_null_layout.getVisibility());
        a.findViewById(R.id.clearTv).performClick();
        assertEquals("", a.forScan.getText().toString());
        assertEquals(View.GONE, a.first_null_layout.getVisibility());
    }
}
