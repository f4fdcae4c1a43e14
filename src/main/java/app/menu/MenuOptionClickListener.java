/*
 * Maps a tool row's index to an action on the fragment. Rows 0 and 1 are direct launches. Every
 * other row is delegated to MenuItemClickListener, so the compress screen gets the same permission
 * and explanation flow as the PDF rows.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.CaptureScanActivity;
import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

/**
 * Row 0 opens the solid-colour picture, row 1 the barcode scanner (its result comes back to the
 * fragment), any other row compresses a PDF after the storage permissions.
 */
public final class MenuOptionClickListener implements View.OnClickListener {

    public final int index;

    public final MenuFragment fragment;

    public MenuOptionClickListener(MenuFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), ColorPictureActivity.class));
                return;
            case 1:
                // Started for a result under MenuFragment.SCAN_REQUEST, so the scanned value comes
                // back to the fragment's onActivityResult with that request code.
                fragment.startActivityForResult(new Intent(fragment.requireContext(), CaptureScanActivity.class), MenuFragment.SCAN_REQUEST);
                return;
            default:
                // PdfPermissionCallback's index 3 is the compress screen.
                new MenuItemClickListener(fragment, 3).onClick(view);
        }
    }
}
