/*
 * Lists the stored servers, with toolbar navigation and an add button, both handled by
 * NavigationClickListener. The view model is built lazily through createViewModelLazy, with an
 * owner that is itself resolved lazily. ServersCollector reads the public viewModel field and,
 * once the view exists, feeds the list.
 */
package com.melleno.eldeno.ui.servers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.EventCollector;
import app.dispatch.FragmentLookup;
import app.dispatch.ViewModelFactory;
import app.search.work.ViewModelLookup;
import app.ui.servers.NavigationClickListener;
import app.ui.servers.ServerAdapter;
import app.ui.servers.ServerCallbacks;
import app.ui.servers.ServersViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melleno.eldeno.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

/** The stored servers: select one, edit or delete it from its long-press menu, or add one. */
public final class ServersFragment extends Fragment {

  /**
   * Public so ServersCollector can call value on it; that first read builds the ServersViewModel.
   */
  public final Lazy viewModel;

  public ServerAdapter adapter;

  public ServersFragment() {
    // The view model lives in the servers graph, as FragmentLookup kind 11 finds it.
    Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentLookup(11, this));
    // By this library call's parameter order, the two ViewModelLookup objects are the store
    // producer and the creation-extras producer, both drawn from ownerLazy, and ViewModelFactory
    // kind 7 supplies the factory.
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServersViewModel.class),
        new ViewModelLookup(0, ownerLazy),
        new ViewModelLookup(1, ownerLazy),
        (Function0) new ViewModelFactory(7, this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.servers_fragment, container, false);
    // The adapter gets three ServerCallbacks on this fragment, kinds 0, 1 and 2, in that order.
    adapter = new ServerAdapter(new ServerCallbacks(this, 0), new ServerCallbacks(this, 1), new ServerCallbacks(this, 2));
    RecyclerView list = view.findViewById(R.id.servers_list);
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    list.setAdapter(adapter);
    MaterialToolbar toolbar = view.findViewById(R.id.servers_toolbar);
    // Kind 1 handles the toolbar's navigation icon, and kind 0 below handles the add button.
    toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
    FloatingActionButton add = view.findViewById(R.id.servers_add);
    add.setOnClickListener(new NavigationClickListener(this, 0));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The collector runs in the view's lifecycle scope, so it stops when the view is destroyed. It
    // is not paused while the fragment is stopped.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServersCollector(this, null));
  }
}
