/*
 * Checks the settings screens. SettingActivity's rows start PolicyToolsSetActivity with TITLE and
 * CONTENT extras taken from AgreementConfig, or open the about and feedback screens, and its push
 * switch writes to SettingStore. Probe records LazyFragment's initViews and loadData calls to show
 * they run once per view creation. The policy screen loads CONTENT into its WebView, and the about
 * screen copies ANDROID_ID to the clipboard on the tenth logo tap.
 */
package setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;
import app.menu.LazyFragment;
import com.cln.setting.*;
import com.ralterix.bc.accounts.ui.SettingActivity;
import com.xr.funxingshun.R;
import config.AgreementConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import settings.SettingStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clicks a view and returns the intent it started, or null if it started none.
     */
    private Intent clickFor(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndKeepPush() {
        SettingStore.preferences = null; // started on its own, as Android restores it
        // The URLs are set before the build, so the rows' extras must carry exactly these values.
        AgreementConfig.privacyUrl = "http://127.0.0.1/p";
        AgreementConfig.userUrl = "http://127.0.0.1/u";
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        Intent i = clickFor(a, R.id.provcyTv);
        assertEquals(PolicyToolsSetActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("隐私政策", i.getStringExtra("TITLE"));
        assertEquals("http://127.0.0.1/p", i.getStringExtra("CONTENT"));
        i = clickFor(a, R.id.userTv);
        assertEquals("用户协议", i.getStringExtra("TITLE"));
        assertEquals("http://127.0.0.1/u", i.getStringExtra("CONTENT"));
        assertEquals(AboutToolSetActivity.class.getName(), clickFor(a, R.id.aboutTv).getComponent().getClassName());
        assertEquals(FeedBackSettingActivity.class.getName(), clickFor(a, R.id.feedBack_tv).getComponent().getClassName());
        Switch push = a.findViewById(R.id.push_switch);
        // Push starts enabled, and one click must turn it off in SettingStore.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(SettingStore.isPushEnabled());
    }

    /**
     * Appends 'i' for initViews and 'l' for loadData, so the string records both the order and the
     * count of calls.
     */
    public static class Probe extends LazyFragment {
        final StringBuilder calls = new StringBuilder();
        @Override public View createView() { return new View(requireContext()); }
        @Override public void initViews() { calls.append('i'); }
        @Override public void loadData() { calls.append('l'); }
        @Override public int getLayoutId() { return 0; }
    }

    @Test
    public void lazyFragmentLoadsOncePerViewCreation() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        Probe p = new Probe();
        c.get().getSupportFragmentManager().beginTransaction().add(p, "p").commitNow();
        // Adding the fragment runs initViews, then loadData, once each.
        assertEquals("il", p.calls.toString());
        c.pause().resume();
        // A pause and resume keeps the view, so nothing repeats.
        assertEquals("il", p.calls.toString());
        c.get().getSupportFragmentManager().beginTransaction().detach(p).commitNow();
        c.get().getSupportFragmentManager().beginTransaction().attach(p).commitNow();
        // Detach destroys the view and attach creates it again, so both calls run once more.
        assertEquals("ilil", p.calls.toString());
    }

    @Test
    public void policyScreenShowsTitleLoadsUrlAndCloses() {
        Intent i = new Intent(app, PolicyToolsSetActivity.class).putExtra("TITLE", "用户协议")
                .putExtra("CONTENT", "http://127.0.0.1/u");
        PolicyToolsSetActivity a = Robolectric.buildActivity(PolicyToolsSetActivity.class, i).setup().get();
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("http://127.0.0.1/u", shadowOf(a.binding.webView).getLastLoadedUrl());
        a.findViewById(R.id.imageView).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutOpensPrivacyAndTenthLogoTapCopiesId() {
        // ANDROID_ID is set in the shadowed secure settings so the copied text is known in
        // advance.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AboutToolSetActivity a = Robolectric.buildActivity(AboutToolSetActivity.class).setup().get();
        Intent i = clickFor(a, R.id.about_privacy_tv);
        assertEquals(PolicyToolsSetActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(AgreementConfig.privacyUrl, i.getStringExtra("CONTENT"));
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Nine taps give no toast and no clip; only the tenth copies.
        for (int n = 0; n < 9; n++) a.findViewById(R.id.about_logo).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(cb.hasPrimaryClip());
        a.findViewById(R.id.about_logo).performClick();
        assertEquals("已复制到粘贴板：a1b2c3", ShadowToast.getTextOfLatestToast());
        assertEquals("a1b2c3", cb.getPrimaryClip().getItemAt(0).getText().toString());
        // The counter is back at 0 after the copy, so another ten taps are needed before the next
        // one.
        assertEquals(0, a.clickCount);
    }

    @Test
    public void feedbackClosesOnBack() {
        FeedBackSettingActivity a = Robolectric.buildActivity(FeedBackSettingActivity.class).setup().get();
        a.findViewById(R.id.backIv).performClick();
        assertTrue(a.isFinishing());
    }
}
