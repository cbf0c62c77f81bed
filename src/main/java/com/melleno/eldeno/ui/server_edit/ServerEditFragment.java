/*
 * Builds the screen for adding or editing a server. onCreateView inflates the layout, resolves
 * each required child view into a ServerEditBinding, fills the type spinner with the ServerType
 * values and attaches text watchers and a spinner listener. onViewCreated then styles the app bar,
 * wires the toolbar, copies any existing server from the view model into the fields and starts a
 * collector coroutine. The binding field is shared state: onCreateView writes it and onViewCreated
 * reads it without a null check, so onCreateView must succeed first.
 */
package com.melleno.eldeno.ui.server_edit;

import app.dispatch.ActionClickListener;
import app.dispatch.FragmentLookup;
import app.dispatch.MenuClickListener;
import app.dispatch.ViewModelFactory;

import app.search.work.ViewModelLookup;

import insets.InsetsListener;

import serveredit.ServerEditCollector;
import serveredit.ServerEditSpinnerListener;
import serveredit.ServerEditTextWatcher;
import serveredit.ServerEditViewModel;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.data.model.Server;
import app.data.model.ServerType;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.melleno.eldeno.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import editbinding.ServerEditBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ServerEditFragment extends Fragment {

  /**
   * Holds ServerEditViewModel lazily; no view model exists until getViewModel first reads it.
   */
  public final Lazy viewModel;

  /**
   * Stays null until onCreateView has found every required view.
   */
  public ServerEditBinding binding;

  public ServerEditFragment() {
    Function0 factory = new ViewModelFactory(6, this);
    FragmentLookup owner = new FragmentLookup(9, this);
    // The owner lookup sits in an unsynchronized lazy, and both lookups passed to
    // createViewModelLazy share that one lazy, so they resolve against the same owner.
    Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentLookup(10, owner));
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServerEditViewModel.class),
        new ViewModelLookup(4, ownerLazy),
        new ViewModelLookup(5, ownerLazy),
        factory);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");

    {
      // An elevation of zero gives the status-bar foreground no elevation overlay.
      float elev = 0;
      Context it = requireContext();
      binding.appBar.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(it, elev));
    }

    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    binding.toolbar.setNavigationOnClickListener(new ActionClickListener(2, this));
    binding.toolbar.setOnMenuItemClickListener(new MenuClickListener(4, this));

    // A null server leaves the toolbar title and all fields as inflated, which is the case for a
    // new entry. A non-null server fills every field.
    Server s = (Server) getViewModel().server.getValue();
    if (s != null) {
      {
        binding.toolbar.setTitle("Edit server");
        CharSequence text = new SpannableStringBuilder(s.title);
        binding.titleText.setText(text);

        text = new SpannableStringBuilder(s.url);
        binding.urlText.setText(text);

        // The position matches the spinner only because onCreateView built the adapter from the
        // same ServerType.values() array. For example, a type listed third in values() selects
        // position 2.
        int type_idx = ArraysKt.indexOf(ServerType.values(), s.type);
        binding.typeSpinner.setSelection(type_idx);

        {
          // Username and password are optional. A null value leaves its field as inflated rather
          // than writing any text.
          String username = s.username;
          if (username != null) {
            CharSequence t2 = new SpannableStringBuilder(username);
            binding.usernameText.setText(t2);
          }
        }

        {
          String password = s.password;
          if (password != null) {
            CharSequence t2 = new SpannableStringBuilder(password);
            binding.passwordText.setText(t2);
          }
        }
      }
    }

    CoordinatorLayout v = binding.root;
    InsetsListener t = new InsetsListener(5);
    // The listener is set on the root, so window insets reach the whole layout through it.
    ViewCompat.setOnApplyWindowInsetsListener(v, t);

    // Started in K, after the binding exists, so the collector can update the bound views; it ends
    // with the view.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerEditCollector(this, null));
  }

  /**
   * Each call returns the single instance held by the lazy. The cast is needed because the field
   * is an untyped Lazy.
   */
  public final ServerEditViewModel getViewModel() {
    return (ServerEditViewModel) viewModel.getValue();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

    View view = layoutInflater.inflate(R.layout.server_edit, container, false);
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the first view that was missing. The error message below names that id.
    int id;
    // Each lookup leaves the block as soon as one view is null. The binding and all listeners are
    // set up only when all twelve lookups succeed.
    view:
    {
      id = 2131362301;
      TextInputEditText passwordEdittext = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (passwordEdittext == null) break view;

      id = 2131362302;
      TextInputLayout passwordTextfield = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (passwordTextfield == null) break view;

      id = 2131362401;
      TextInputEditText titleEdittext = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (titleEdittext == null) break view;

      id = 2131362402;
      TextInputLayout titleTextfield = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (titleTextfield == null) break view;

      id = 2131362403;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
      if (appbar == null) break view;

      id = 2131362404;
      MaterialToolbar backbutton = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
      if (backbutton == null) break view;

      id = 2131362406;
      AppCompatSpinner serverTypeSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
      if (serverTypeSpinner == null) break view;

      id = 2131362407;
      TextInputEditText urlEdittext = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (urlEdittext == null) break view;

      id = 2131362408;
      TextInputLayout urlTextfield = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (urlTextfield == null) break view;

      id = 2131362491;
      LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (progress == null) break view;

      id = 2131362531;
      TextInputEditText usernameEdittext = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (usernameEdittext == null) break view;

      id = 2131362532;
      TextInputLayout usernameTextfield = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (usernameTextfield == null) break view;

      CoordinatorLayout root = (CoordinatorLayout) view;
      binding = new ServerEditBinding(root, passwordEdittext, titleEdittext,
                                      appbar, backbutton, serverTypeSpinner,
                                      urlEdittext, progress, usernameEdittext);

      ArrayAdapter<ServerType> arrayadapter;

      // One layout resource serves both the closed spinner and its drop-down rows. The items
      // follow ServerType.values() order, which onViewCreated relies on when it selects the saved
      // type.
      arrayadapter = new ArrayAdapter<>(requireContext(), 2131558576,
                                        ServerType.values());
      arrayadapter.setDropDownViewResource(2131558576);
      binding.typeSpinner.setAdapter(arrayadapter);

      // The four watchers share one class, and the index tells them apart. They are attached
      // before onViewCreated pre-fills the fields, so those setText calls also reach the watchers.
      binding.titleText.addTextChangedListener(new ServerEditTextWatcher(this, 0));
      binding.urlText.addTextChangedListener(new ServerEditTextWatcher(this, 1));
      binding.usernameText.addTextChangedListener(new ServerEditTextWatcher(this, 2));
      binding.passwordText.addTextChangedListener(new ServerEditTextWatcher(this, 3));
      // Registered here, before onViewCreated calls setSelection, so a saved type set there can
      // also reach this listener.
      binding.typeSpinner.setOnItemSelectedListener(new ServerEditSpinnerListener(0, this));

      return binding.root;
    }

    // This is reached only through a break. getResourceName turns the failing id into its resource
    // name, so the exception names the view that could not be found.
    String s1 = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(s1);
  }
}
