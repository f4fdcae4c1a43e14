/*
 * Menu screen fragment. It inflates its layout through data binding, points both preference stores
 * at the app's private preferences file, and gives each menu view a click listener built with this
 * fragment and an index. It also shows a ConfirmDialog with the text from a successful scan
 * result.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.zxing.client.android.Intents;

import databinding.FragmentMenuBinding;
import dialog.ConfirmDialog;
import settings.SettingStore;
import storage.PreferenceStore;

public final class MenuFragment extends Fragment {

    public static MenuFragment instance;

    /** Request code of the barcode scanner, whose decoded text the menu shows. */
    public static final int SCAN_REQUEST = 1;

    public FragmentMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and not attached; the binding is kept so
        // onViewCreated can reach the menu views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), com.xr.funxingshun.R.layout.fragment_menu, null, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        // Both stores get a preferences file named after the package name. This runs in
        // onViewCreated, so it is done before any menu click can reach them.
        PreferenceStore.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SettingStore.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        FragmentMenuBinding menuBinding = binding;
        // Each view type gets its own listener class, and the index tells that listener which menu
        // entry it serves. The third row has no entry view.
        menuBinding.firstItemView.setOnClickListener(new MenuItemClickListener(this, 0));
        menuBinding.firstOptionView.setOnClickListener(new MenuOptionClickListener(this, 0));
        menuBinding.firstEntryView.setOnClickListener(new MenuEntryClickListener(this, 0));
        menuBinding.secondItemView.setOnClickListener(new MenuItemClickListener(this, 1));
        menuBinding.secondOptionView.setOnClickListener(new MenuOptionClickListener(this, 1));
        menuBinding.secondEntryView.setOnClickListener(new MenuEntryClickListener(this, 1));
        menuBinding.thirdItemView.setOnClickListener(new MenuItemClickListener(this, 2));
        menuBinding.thirdOptionView.setOnClickListener(new MenuOptionClickListener(this, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is shown only if all three checks pass. Other request codes, cancelled scans
        // and a null Intent are ignored.
        if (requestCode == SCAN_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            new ConfirmDialog(requireContext(), data.getStringExtra(Intents.Scan.RESULT)).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only delegates to Fragment; nothing is restored from the bundle.
        super.onCreate(bundle);
    }

}
