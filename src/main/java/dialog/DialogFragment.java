package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * A dialog screen under the names the post details give its parts: Y builds the dialog (kept in
 * n0), y its view, o is the view's lifecycle owner and Q the context.
 */
public abstract class DialogFragment extends androidx.fragment.app.DialogFragment {
    public Dialog n0;

    public abstract Dialog Y();

    public abstract View y(LayoutInflater inflater, ViewGroup container);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        n0 = Y();
        return n0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
    }

    public LifecycleOwner o() {
        return getViewLifecycleOwner();
    }

    public Context Q() {
        return requireContext();
    }
}
