package com.melleno.eldeno.ui.server_dialog;

import app.dispatch.FragmentLookup;
import app.dispatch.ViewModelFactory;

import app.search.work.ViewModelLookup;

import serverdialog.ServerDialogAdapter;
import serverdialog.ServerDialogClickListener;
import serverdialog.ServerDialogCollector;
import serverdialog.ServerDialogViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melleno.eldeno.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogbinding.ServerDialogBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dialog fragment listing servers in a RecyclerView; the list view is made in y and placed into
 * the dialog built by onCreateDialog through onViewCreated.
 */
public final class ServerDialogFragment extends DialogFragment {

  public final Lazy viewModel;

  public final ServerDialogAdapter adapter;

  public ServerDialogBinding binding;

  public ServerDialogFragment() {
    // The view model is created lazily by FragmentViewModelLazyKt.createViewModelLazy from these lookups, so no view
    // model exists until viewModel is first read.
    Function0 factory = new ViewModelFactory(5, this);
    FragmentLookup owner = new FragmentLookup(7, this);
    Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentLookup(8, owner));
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServerDialogViewModel.class),
        new ViewModelLookup(2, ownerLazy),
        new ViewModelLookup(3, ownerLazy),
        factory);
    // One adapter per fragment instance, kept across view recreation; y attaches it to each newly
    // inflated RecyclerView.
    adapter = new ServerDialogAdapter(ServerDialogAdapter.diffCallback);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The dialog may be null, so the view is only placed into the dialog when a dialog
    // already exists.
    AlertDialog d = (AlertDialog) getDialog();
    if (d != null) {
      d.setView(view);
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(requireContext());
    b.setTitle(R.string.servers);

    // Clicks go to this fragment through index 0 of ServerDialogClickListener.
    b.setNegativeButton(android.R.string.cancel, new ServerDialogClickListener(0, this));

    return b.create();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

    View view = layoutInflater.inflate(R.layout.server_dialog, container, false);
    int id = R.id.servers;
    RecyclerView r = (RecyclerView) ViewBindings.findChildViewById(view, R.id.servers);
    if (r == null) {
      // The message names the missing id by resource name, so a layout that drops the servers list
      // fails here at inflation.
      String s1 = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(s1);
    }

    FrameLayout root = (FrameLayout) view;
    binding = new ServerDialogBinding(root, r);

    r.setAdapter(adapter);
    // Result of requireContext() is unused; the call still fails early if the fragment has no context.
    Context context = requireContext();
    r.setLayoutManager(new LinearLayoutManager(context));

    // Collection is tied to this fragment's lifecycle scope and feeds the adapter through
    // ServerDialogCollector.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerDialogCollector(this, null));

    ServerDialogBinding vbinding = binding;
    if (vbinding != null) return (FrameLayout) vbinding.root;
    else Intrinsics.throwUninitializedPropertyAccessException("binding");

    // Unreachable: throwUninitializedPropertyAccessException always throws, and this line only satisfies the compiler.
    throw null;
  }
}
