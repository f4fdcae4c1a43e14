/*
 * Builds the account menu view and a dropdown popup, both inflated anew each time the view is
 * created. The menu button shows the popup under itself. The popup's add entry is handed to
 * ClickRouter kind 9 with this fragment as target.
 */
package accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.xr.funxingshun.R;

import listeners.ClickRouter;

/**
 * Account menu: its menu button opens a popup whose add button closes the popup and opens
 * AddAccountActivity (ClickRouter kind 9).
 */
public class AccountMenuHost extends Fragment {

    /**
     * Null until onCreateView runs; a new popup replaces it each time the view is recreated.
     */
    public PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_menu, container, false);
        // Inflated without a parent because the PopupWindow gives it its own window, and its size
        // comes from the wrap-content values below.
        View popupView = inflater.inflate(R.layout.popup_account_menu, null, false);
        popupView.findViewById(R.id.addAccountTv).setOnClickListener(new ClickRouter(this, 9));
        // The final true makes the popup focusable, so the back key closes the popup before it
        // reaches the activity.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View menuButton = view.findViewById(R.id.accountMenuTv);
        menuButton.setOnClickListener(v -> popupWindow.showAsDropDown(menuButton));
        return view;
    }
}
