package com.melleno.eldeno.ui.server_dialog;

import app.dispatch.FragmentLookup;
import app.dispatch.ViewModelFactory;

import app.search.work.ViewModelLookup;

import serverdialog.ServerDialogAdapter;
import serverdialog.ServerDialogClickListener;
import serverdialog.ServerDialogCollector;
import serverdialog.ServerDialogViewModel;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import app.dao.PostCardBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.l_2;
import androidx.lifecycle.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melleno.eldeno.R;

import support.CursorUtil;
import support.LazyFactory;

import alertdialog.AppDialog;
import alertdialog.DialogController;
import alertdialog.DialogParams;

import runtime.Checks;
import runtime.ClassRefs;

import dialogbinding.ServerDialogBinding;

import dialogbuilder.DialogBuilder;

import async.SearchFlow;

import views.ViewFinder;

/**
 * Dialog fragment listing servers in a RecyclerView; the list view is made in y and placed into
 * the dialog built by Y through K.
 */
public final class ServerDialogFragment extends l_2 {

  public final PostCardBinding viewModel;

  public final ServerDialogAdapter adapter;

  public ServerDialogBinding binding;

  public ServerDialogFragment() {
    // The view model is created lazily by CursorUtil.viewModels from these lookups, so no view
    // model exists until viewModel is first read.
    ViewModelFactory factory = new ViewModelFactory(5, this);
    FragmentLookup owner = new FragmentLookup(7, this);
    LazyValue ownerLazy = LazyFactory.create(LazyMode.NONE, new FragmentLookup(8, owner));
    viewModel = CursorUtil.viewModels(this, ClassRefs.classOf(ServerDialogViewModel.class),
        new ViewModelLookup(2, ownerLazy),
        new ViewModelLookup(3, ownerLazy),
        factory);
    // One adapter per fragment instance, kept across view recreation; y attaches it to each newly
    // inflated RecyclerView.
    adapter = new ServerDialogAdapter(ServerDialogAdapter.diffCallback);
  }

  @Override
  public final void K(View view, Bundle bundle) {
    Checks.checkParameter(view, "view");
    // n0 may be null, so the view is only placed into the dialog's controller when a dialog
    // already exists.
    AppDialog d = (AppDialog) n0;
    if (d != null) {
      DialogController g2 = d.controller;
      g2.view = view;
      // Clearing the layout id makes the controller use the given view rather than inflate one by
      // id.
      g2.viewLayoutId = 0;
      g2.customSpacing = false;
    }
  }

  @Override
  public final Dialog Y() {
    DialogBuilder b = new DialogBuilder(Q());
    DialogParams dialog_params = b.params;
    dialog_params.title = dialog_params.context.getText(R.string.servers);

    // Clicks go to this fragment through index 0 of ServerDialogClickListener.
    b.setClickListener(new ServerDialogClickListener(0, this));

    return b.create();
  }

  @Override
  public final View y(LayoutInflater layoutInflater, ViewGroup container) {
    Checks.checkParameter(layoutInflater, "inflater");

    View view = layoutInflater.inflate(R.layout.server_dialog, container, false);
    int id = R.id.servers;
    RecyclerView r = (RecyclerView) ViewFinder.findChild(view, R.id.servers);
    if (r == null) {
      // The message names the missing id by resource name, so a layout that drops the servers list
      // fails here at inflation.
      String s1 = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(s1);
    }

    FrameLayout root = (FrameLayout) view;
    binding = new ServerDialogBinding(root, r);

    r.setAdapter(adapter);
    // Result of Q() is unused; the call still fails early if the fragment has no context.
    Q();
    r.setLayoutManager(new LinearLayoutManager(1));

    // Collection is tied to this fragment's lifecycle scope and feeds the adapter through
    // ServerDialogCollector.
    SearchFlow.launch(n_2.e(this), null, 0, new ServerDialogCollector(this, null), 3);

    ServerDialogBinding vbinding = binding;
    if (vbinding != null) return (FrameLayout) vbinding.root;
    else Checks.throwUninitialized("binding");

    // Unreachable: throwUninitialized always throws, and this line only satisfies the compiler.
    throw null;
  }
}
