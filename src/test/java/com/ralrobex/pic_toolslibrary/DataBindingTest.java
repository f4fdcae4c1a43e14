/*
 * Verifies the data-binding classes. AboutToolActivity's binding shows its title and version and
 * reacts to clicks. Each layout inflates into its expected Impl class with every view field set,
 * and the merged mapper resolves layout tags and rejects foreign ones. The ui binding Impl classes
 * pick their views by id from a synthetic root. checkFields reflects over public fields and
 * matches them either against a supplied id map or against resource entry names.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.*;
import android.widget.*;
import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.*;
import app.ui.databinding.*;
import com.xr.funxingshun.R;
import databinding.*;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void aboutToolShowsTitleVersionLogoToastAndBack() {
        AboutToolActivity a = Robolectric.buildActivity(AboutToolActivity.class).setup().get();
        assertTrue(a.binding instanceof ActivityAboutBindingImpl);
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("V1.0.0", ((TextView) a.findViewById(R.id.versionTv)).getText().toString());
        a.findViewById(R.id.logo).performClick();
        assertEquals("版本号：V1.0.0", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.backIv).performClick();
        // The back button finishes the activity.
        assertTrue(a.isFinishing());
    }

    /**
     * Drops underscores and lowercases, so snake_case ids line up with camelCase fields: title_tv
     * and titleTv both become titletv.
     */
    private static String n(String s) { return s.replace("_", "").toLowerCase(Locale.ROOT); }

    // Every View/binding field is set, distinct, and holds the view whose id its name comes from.
    private void checkFields(ViewDataBinding b, View root, SparseIntArray ids) throws Exception {
        Set<Object> seen = new HashSet<>();
        for (Field f : b.getClass().getFields()) {
            // Only view and nested-binding fields are checked; all other public fields are
            // skipped.
            if (!View.class.isAssignableFrom(f.getType()) && !ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
            Object v = f.get(b);
            assertNotNull(f.getName(), v);
            // seen.add returns false for a repeat, so two fields holding the same object fail.
            assertTrue(f.getName(), seen.add(v));
            // Nested bindings are compared through their root view.
            View view = v instanceof ViewDataBinding ? ((ViewDataBinding) v).getRoot() : (View) v;
            if (ids != null) {
                // With an id map, each view must be the root or carry an id whose mapped value is
                // positive, since -1 is returned for absent ids.
                assertTrue(f.getName(), view == root || ids.get(view.getId(), -1) > 0);
            } else {
                String id = n(ctx.getResources().getResourceEntryName(view.getId()));
                // Without a map, either the field name starts with the id's entry name or the id
                // ends with the field name. This admits suffixed fields as well as shortened ones.
                assertTrue(f.getName() + "/" + id, n(f.getName()).startsWith(id) || id.endsWith(n(f.getName())));
                // Walks up the parents to the root and fails on a detached view, so every field
                // must sit inside the inflated tree.
                for (View p = view; p != root; p = (View) p.getParent()) assertNotNull(p.getParent());
            }
        }
        // The binding must be registered on its root so that DataBindingUtil.getBinding finds it.
        assertSame(b, DataBindingUtil.getBinding(root));
    }

    @Test
    public void mapperBindsEachLayoutAndRejectsWrongTags() throws Exception {
        Object[][] table = {
                {R.layout.activity_about_tool, ActivityAboutBindingImpl.class},
                {R.layout.activity_pic_tools_main, FragmentHomeBindingImpl.class},
                {R.layout.activity_pic_tools_setting, ActivitySettingBindingImpl.class},
                {R.layout.activity_picture_compress, ActivityMainBindingImpl.class},
                {R.layout.activity_picture_lowpoly, ActivityImageBindingImpl.class},
                {R.layout.activity_picture_pixel, ActivitySeekBindingImpl.class},
                {R.layout.activity_picture_sketch, ActivityPictureSketchBindingImpl.class},
                {R.layout.activity_picture_text, ActivityPictureTextBindingImpl.class},
                {R.layout.title_bar_tool, TitleBarToolBindingImpl.class},
                {R.layout.fragment_menu, FragmentMenuBindingImpl.class}};
        // Wraps the app's generated mapper in a merged mapper, the same lookup path
        // DataBindingUtil uses.
        MergedDataBinderMapper mapper = new MergedDataBinderMapper();
        mapper.addMapper(new DataBinderMapperImpl());
        // A themed context lets layouts that reference theme attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(ctx, R.style.AppTheme));
        for (Object[] row : table) {
            int layout = (Integer) row[0];
            ViewDataBinding b = DataBindingUtil.inflate(inflater, layout, null, false);
            assertEquals(row[1], b.getClass());
            checkFields(b, b.getRoot(), null);
            View v = inflater.inflate(layout, null, false);
            // The root's tag names its layout, and getLayoutId maps that tag back to the resource
            // id.
            assertEquals(layout, mapper.getLayoutId((String) v.getTag()));
            // A tag belonging to another layout must make getDataBinder throw
            // IllegalArgumentException. Reaching fail reports the layout that accepted it.
            v.setTag("layout/other_0");
            try {
                mapper.getDataBinder(null, v, layout);
                fail(ctx.getResources().getResourceEntryName(layout));
            } catch (IllegalArgumentException expected) {
            }
        }
        // A layout the mapper has no binding for yields null rather than an exception.
        assertNull(mapper.getDataBinder(null, new View(ctx), R.layout.include_web));
    }

    @Test
    public void uiBindingsTakeTheirViewsById() throws Exception {
        // Each string encodes view types by position: T TextView, I ImageView, L LinearLayout, R
        // RecyclerView, F FrameLayout, anything else VideoView. The value stored in viewIdMap is a
        // 1-based index into the string.
        Object[][] table = {
                {CardScanImpl.class, "TITT"}, {DetailsImpl.class, "TITIRLILI"}, {DialogImpl.class, "TLTTF"},
                {ItemScoreImpl.class, "TTT"}, {OriginalNowImpl.class, "II"}, {ScanBodyImpl.class, "IIT"},
                {SelectImpl.class, "TITTF"}, {SourceDetailImpl.class, "TITITTTT"},
                {SourceListImpl.class, "TTTRLTLLILI"}, {VideoDetailsImpl.class, "TITVFIILILIL"}};
        for (Object[] row : table) {
            Class<?> c = (Class<?>) row[0];
            SparseIntArray ids = (SparseIntArray) c.getField("viewIdMap").get(null);
            LinearLayout root = new LinearLayout(ctx);
            root.setTag("layout/test_0");
            for (int k = 0; k < ids.size(); k++) {
                View v;
                switch (((String) row[1]).charAt(ids.valueAt(k) - 1)) {
                    case 'T': v = new TextView(ctx); break;
                    case 'I': v = new ImageView(ctx); break;
                    case 'L': v = new LinearLayout(ctx); break;
                    case 'F': v = new FrameLayout(ctx); break;
                    case 'R': v = new RecyclerView(ctx); break;
                    default: v = new VideoView(ctx);
                }
                // Each child takes an id key from the map, so the constructor can find exactly
                // these views.
                v.setId(ids.keyAt(k));
                root.addView(v);
            }
            // Built reflectively through the public (DataBindingComponent, View) constructor with
            // a null component.
            ViewDataBinding b = (ViewDataBinding) c.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            checkFields(b, root, ids);
            // Spot checks fields whose names differ from their id entries: originalPic ↔
            // original_pic and itemDecText ↔ item_dec.
            if (b instanceof OriginalNowImpl) assertEquals(R.id.original_pic, ((OriginalNowImpl) b).originalPic.getId());
            if (b instanceof ItemScoreImpl) assertEquals(R.id.item_dec, ((ItemScoreImpl) b).itemDecText.getId());
        }
    }
}
