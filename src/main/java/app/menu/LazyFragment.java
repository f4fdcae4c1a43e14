/*
 * Base fragment that calls loadData once both its view exists and it has resumed, whichever
 * happens second. onCreateView and onResume share the viewCreated and resumePending flags; each
 * sets its own flag, and if the other is already set, it loads and clears both.
 */
package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 懒加载fragment
 */
public abstract class LazyFragment extends Fragment {

    public View view;

    public boolean viewCreated = false;

    public boolean resumePending = false;

    /**
     * Subclasses may return a ready-made view here; returning null makes onCreateView inflate
     * getLayoutId instead.
     */
    public View createView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = createView();
        if(view == null){
            view = inflater.inflate(getLayoutId(), container, false);
        }
        this.initViews();
        // Typical order: onCreateView sets this, then onResume loads. A later onResume finds it
        // false and does not reload until the view is created again.
        viewCreated = true;
        if (resumePending){
            loadData();
            viewCreated = false;
            resumePending = false;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePending = true;
        if (viewCreated){
            loadData();
            viewCreated = false;
            resumePending = false;
        }
    }

    public abstract void initViews();

    public abstract void loadData();

    public abstract int getLayoutId();

}
