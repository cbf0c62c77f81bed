package host;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A screen whose back button finishes it through its activity. */
public abstract class FragmentHost extends Fragment {
    public FragmentActivity O() {
        return requireActivity();
    }
}
