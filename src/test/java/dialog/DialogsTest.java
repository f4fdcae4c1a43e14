/*
 * Covers two dialog paths. ConfirmDialog shows its message, calls its optional listener once on
 * confirm, and dismisses itself whether or not a listener is set. The account menu host on the
 * main menu opens a popup whose add-account row closes the popup and starts AddAccountActivity
 * with viewType 0, which the started screen reads back.
 */
package dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import accounts.AccountMenuHost;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.ralterix.bc.accounts.ui.AddAccountActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;
import com.xr.funxingshun.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Test
    public void confirmTellsListenerAndDismisses() {
        FragmentActivity a = Robolectric.setupActivity(FragmentActivity.class);
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        int[] told = {0};
        ConfirmDialog d = new ConfirmDialog(a, "why");
        d.listener = () -> told[0]++;
        d.show();
        assertEquals("why", ((TextView) d.findViewById(R.id.messageTv)).getText().toString());
        d.findViewById(R.id.confirmTv).performClick();
        assertEquals(1, told[0]);
        assertFalse(d.isShowing());
        // With no listener set, confirm must still dismiss without failing.
        ConfirmDialog bare = new ConfirmDialog(a, "none");
        bare.show();
        bare.findViewById(R.id.confirmTv).performClick();
        assertFalse(bare.isShowing());
    }

    @Test
    public void addAccountClosesPopupAndOpensScreen() {
        NMMenuActivity a = Robolectric.setupActivity(NMMenuActivity.class);
        AccountMenuHost host = (AccountMenuHost) a.getSupportFragmentManager().findFragmentById(R.id.account_menu_host);
        host.requireView().findViewById(R.id.accountMenuTv).performClick();
        assertTrue(host.popupWindow.isShowing());
        host.popupWindow.getContentView().findViewById(R.id.addAccountTv).performClick();
        assertFalse(host.popupWindow.isShowing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("viewType", -1));
        // Building the screen from the recorded intent checks that the extra is read into
        // viewType, not only sent.
        assertEquals(0, Robolectric.buildActivity(AddAccountActivity.class, i).setup().get().viewType);
    }
}
