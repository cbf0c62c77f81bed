package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistryOwner;

/** A fragment whose view is made by onCreateView(inflater, container). */
public abstract class BaseFragment extends Fragment implements SavedStateRegistryOwner {
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
