/*
 * Launches a screen from a fragment row with a plain startActivity, with no result and no
 * permission step. Any index other than 0, negative ones included, goes to the about screen.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.AboutToolActivity;
import com.ralrobex.smalltoolslibrary.SpecialTextActivity;

/**
 * Row 0 opens the special text tool; any other row the about screen.
 */
public final class MenuEntryClickListener implements View.OnClickListener {

    public final int index;

    public final MenuFragment fragment;

    public MenuEntryClickListener(MenuFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time the click arrives.
                fragment.startActivity(new Intent(fragment.requireContext(), SpecialTextActivity.class));
                return;
            default:
                fragment.startActivity(new Intent(fragment.requireContext(), AboutToolActivity.class));
        }
    }
}
