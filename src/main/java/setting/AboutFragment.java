/*
 * Inflates the about layout without attaching it, because the fragment manager attaches the
 * returned view. Clicks on the privacy text go to a ClickRouter of kind 7 that holds this
 * fragment.
 */
package setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xr.funxingshun.R;

import listeners.ClickRouter;

/**
 * Body of the settings' about screen: the app name and the privacy policy link.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_set, container, false);
        view.findViewById(R.id.about_privacy_tv).setOnClickListener(new ClickRouter(this, 7));
        return view;
    }
}
