/*
 * Robolectric tests of the menu hosted by ScanMenuActivity. Every row must start its screen. The
 * PDF rows first show a ConfirmDialog explaining storage access and then go through a permission
 * request. PdfPermissionCallback maps a row index to a screen when access is granted and toasts
 * the denied names when it is refused. The set-up clears the static MenuFragment.instance before
 * creating the activity, so the field read afterwards belongs to that activity. The helpers click,
 * drain the main looper and compare the next started component.
 */
package app.menu;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import com.ralrobex.pic_toolslibrary.*;
import com.ralrobex.smalltoolslibrary.SpecialTextActivity;
import com.ralterix.bc.accounts.pdf.*;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;
import com.xr.funxingshun.R;
import databinding.FragmentMenuBinding;
import dialog.ConfirmDialog;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    Activity a;
    MenuFragment f;

    @Before
    public void open() {
        // Cleared so that a fragment left over from an earlier test can't be read if this activity
        // never sets the field.
        MenuFragment.instance = null;
        a = Robolectric.setupActivity(ScanMenuActivity.class);
        f = MenuFragment.instance;
    }

    void opens(View v, Class<?> c) {
        v.performClick();
        // Draining the main looper lets click handlers that post work run before the started
        // intent is inspected.
        ShadowLooper.idleMainLooper();
        assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    void confirm() {
        // Clicks the confirm button of whichever dialog is latest, so a ConfirmDialog must already
        // be showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Granting up front makes confirming go straight to the screen instead of to a system
        // request.
        shadowOf(a.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        FragmentMenuBinding b = f.binding;
        b.firstItemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // Nothing is started until the explanation is confirmed.
        assertNull(shadowOf(a).getNextStartedActivity());
        confirm();
        ShadowLooper.idleMainLooper();
        // Confirming stores that the explanation was seen. The remaining PDF rows below rely on
        // this and open without a second dialog.
        assertTrue(PreferenceStore.isPermissionExplained());
        assertEquals(ImageToPdfActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The shown-dialog count stays at one through all later clicks, proving that the stored
        // flag suppresses the explanation.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        opens(b.secondItemView, AddPasswordToPdfActivity.class);
        opens(b.thirdItemView, PdfToImageActivity.class);
        opens(b.thirdOptionView, PdfCompressActivity.class);
        opens(b.firstOptionView, ColorPictureActivity.class);
        opens(b.secondOptionView, CaptureScanActivity.class);
        opens(b.firstEntryView, SpecialTextActivity.class);
        opens(b.secondEntryView, AboutToolActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void deniedPermissionsAreToasted() {
        // No permissions are granted here, so confirming leads to a runtime request rather than a
        // screen.
        f.binding.secondItemView.performClick();
        confirm();
        ShadowLooper.idleMainLooper();
        // Robolectric records a runtime permission request as a started intent with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertTrue(Arrays.asList(r.requestedPermissions).contains(WRITE_EXTERNAL_STORAGE));
        // Denies every requested name and feeds the result through the activity, which must
        // forward it to the fragment's callback.
        int[] denied = new int[r.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        String toast = ShadowToast.getTextOfLatestToast().toString();
        // Both storage permissions must appear in the bracketed list after the denial prefix;
        // their order is not checked.
        assertTrue(toast, toast.startsWith("这些权限被拒绝: [") && toast.contains(WRITE_EXTERNAL_STORAGE) && toast.contains(READ_EXTERNAL_STORAGE));
        // A denial opens no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void callbackMapsEveryIndex() {
        // Indexes 0–3 select the four PDF screens, while out-of-range 9 and -1 both fall through
        // to PdfCompressActivity.
        Class<?>[] screens = {ImageToPdfActivity.class, AddPasswordToPdfActivity.class, PdfToImageActivity.class,
                PdfCompressActivity.class, PdfCompressActivity.class, PdfCompressActivity.class};
        int[] indexes = {0, 1, 2, 3, 9, -1};
        for (int i = 0; i < indexes.length; i++) {
            PdfPermissionCallback c = new PdfPermissionCallback(f, indexes[i]);
            // The flag true with a granted list must start the mapped screen directly, without any
            // dialog.
            c.onResult(true, Arrays.asList(WRITE_EXTERNAL_STORAGE), Arrays.asList());
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            c.onResult(false, Arrays.asList(), Arrays.asList("p" + i));
            // The denied list is printed in List.toString form, so for i = 3 the toast ends in
            // [p3].
            assertEquals("这些权限被拒绝: [p" + i + "]", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes what it returns, so null here means the denial path
            // started nothing.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }
}
