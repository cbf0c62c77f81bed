/*
 * Gathers several unrelated roles in one class. Each is chosen by the constructor that builds it,
 * and each reads the four untyped slots root, target, holder and state through its own casts. The
 * event methods forward to the object in target only after maybeUpdateDispatchers has checked the
 * event and, where needed, replaced target and holder. The graph visit, action-mode wrapping,
 * Handler-scheduled request methods and call failure methods each need the slot contents that
 * their own constructor stored.
 */
package app.dao;

/*
 * Library roles of TransitionController (ExoPlayer source events, action-mode wrapping, fragment
 * animation cancel, snackbar timing, OkHttp exchange, graph sort) that no job of this app reaches.
 * Kept as written, out of the build (pom.xml left.out); the built TransitionController holds the DAO
 * and binding roles.
 */

import E1.G;
import E1.H_2;
import E1.j0_2;

import app.data.model.SavedSearch;
import app.data.model.SavedSearchServer;
import app.data.model.ServerType;
import app.data.model.ServerView;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.V_2;

import c1.h0_2;

import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * A method called on an instance built for another role fails with ClassCastException on its first
 * cast.
 */
public final class TransitionController implements H.c_2, H_2, g1.h {
	/* singleton */
	public static TransitionController instance = null;
	/**
	 * Created on first call with kind 2, which takes the default branch: a plain lock object in
	 * root and a main-looper Handler in target.
	 */
	public static TransitionController getInstance() {
		if (instance == null)
			instance = new TransitionController(2);
		return instance;
	}


	/**
	 * Like the other event methods below, these forward only when maybeUpdateDispatchers accepts
	 * the window and id.
	 */
	@Override public void A(int window, E1.A_2 id, E1.q_2 loadEv, E1.v_2 data) { if (maybeUpdateDispatchers(window, id)) ((G) target).e(loadEv, data); }
	@Override public void C(int window, E1.A_2 id, E1.q_2 loadEv, E1.v_2 data, java.io.IOException e, boolean b) { if (maybeUpdateDispatchers(window, id)) ((G) target).k(loadEv, data, e, b); }

	private static final String TAG = "FragmentManager";
	/**
	 * Depth-first ordering: a node is appended only after all its dependencies. list holds
	 * finished nodes and set holds the current path. For a needing b and b needing c, visit(a)
	 * appends c, b, a.
	 */
	public void visit(Object node, ArrayList list, HashSet set)
	{
	// A node that is already finished returns at once, so a shared dependency appears only once.
	if(list.contains(node)) return;

	// Meeting a node that is still on the current path means a cycle.
	if(set.contains(node))
	throw new RuntimeException("This graph contains cyclic dependencies");

	set.add(node);

	ArrayList arrayList = (ArrayList) ((q.j_2) target).getOrDefault(node, null);
	if(arrayList!=null)
	for(int i=0;i<arrayList.size();++i)
	visit(arrayList.get(i), list, set);

	// The node leaves the path before it is appended, so siblings can reach it again and find it
	// finished.
	set.remove(node);
	list.add(node);
	}
	@Override
	public void f(int window, E1.A_2 id, E1.q_2 loadEv, E1.v_2 data) {
		if (maybeUpdateDispatchers(window, id))
			((G) target).m(loadEv, data);
	}
	@Override
	public void k(int window, E1.A_2 id, E1.q_2 loadEv, E1.v_2 data) {
		if (maybeUpdateDispatchers(window, id))
			((G) target).h(loadEv, data);
	}
	@Override
	public void j(int window, E1.A_2 id, E1.v_2 data) {
		if (maybeUpdateDispatchers(window, id))
			((G) target).n(data);
	}
	@Override
	public void n(int window, E1.A_2 id, E1.v_2 data) {
		if (maybeUpdateDispatchers(window, id))
			((G) target).c(data);
	}
	/**
	 * Looks for a wrapper whose field b is the same object; otherwise it makes one and keeps it in
	 * holder's list for later calls.
	 */
	public j.f_2 getOrCreateActionWrapper(j.a_2 a) {
		final ArrayList actionModeWraps = (ArrayList) holder;
		for(int i=0;i<actionModeWraps.size();++i) {
			j.f_2 af = ((j.f_2) actionModeWraps.get(i));
			if (af != null && af.b == a) return af;
			}
		final j.f_2 af = new j.f_2((Context) target, a);
		actionModeWraps.add(af);
		return af;
		}

	public boolean dispatchCreateActionMode(j.a_2 a, k.m_2 m) {
			final j.f_2 af = getOrCreateActionWrapper(a);
			// The menu wrapper is cached in state, keyed by m, so each menu is wrapped once.
			final Menu orDefault = (Menu) ((q.j_2) state).getOrDefault(m, null);
			Menu orDefault2 = orDefault;
			if (orDefault == null) {
				orDefault2 = new k.C_2((Context) target, m);
				((q.j_2) state).put(m, orDefault2);
			}
			return ((ActionMode.Callback) root).onCreateActionMode(af, orDefault2);
			}

	public boolean dispatchMenuItemClick(j.a_2 af, MenuItem menuItem) {
			final j.f_2 orCreateActionWrapper = getOrCreateActionWrapper(af);
			// A new item wrapper is made on every click; only the action wrapper is reused.
			final k.t_2 menuWrapper = new k.t_2((Context) target, (F.a_2) menuItem);
			return ((ActionMode.Callback) root).onActionItemClicked(orCreateActionWrapper, menuWrapper);
		}
	@Override
	public void i() {
		// Clears the view's animation and ends its transition in the parent before calling holder;
		// the log line is written only when verbose logging is on.
		View mView = (View) root;
		mView.clearAnimation();
		((ViewGroup) target).endViewTransition(mView);
		((androidx.fragment.app.f_2) holder).o();
		if(Log.isLoggable(TAG, Log.VERBOSE))
			Log.v(TAG, "Animation from operation " + ((V_2) state)
			+ " has been cancelled.");
	}



	/**
	 * True only when holder is set, activity is non-null, and holder's a.get() is that very
	 * object.
	 */
	public boolean isCurrent(I2.f_2 activity){final I2.l_2
	wf=(I2.l_2)holder;return wf!=null
	&&activity!=null&&wf.a.get()==activity;}

	  /**
	   * Under the lock in root, the first call for the current request sets c and drops its
	   * Handler messages; later calls find c set and do nothing.
	   */
	  public void cancelPending(I2.f_2 act)
	  {
	  synchronized(root)
	  {
	  if(isCurrent(act))
	  {
	  var wf= (I2.l_2)holder;
	  if(!wf.c)
	  {
	  wf.c=true;
	  ((Handler)target).removeCallbacksAndMessages(wf);
	  }
	  }
	  }
	  }

	 /**
	  * The failure is recorded before the call's h receives both flags, and the result is what h
	  * returns.
	  */
	 public IOException finishCall(boolean requestDone,boolean responseDone,IOException e)
	{if(e!=null)recordFailure(e);
		{X4.g_2 call=(X4.g_2)target;if(responseDone){if(e!=null){ Intrinsics.checkNotNullParameter(call,"call");}else {Intrinsics.checkNotNullParameter(call,"call");}} if(requestDone)if(e!=null)
		{Intrinsics.checkNotNullParameter(call,"call");}else {Intrinsics.checkNotNullParameter(call,"call");}
		return (call).h(this,responseDone,requestDone,e);}}

		/**
		 * The response's m is set to this. An IOException is recorded and rethrown; any other
		 * exception is rethrown unchanged.
		 */
		public T4.A_2 executeCall(boolean b){ try {
		T4.A_2 response =  ((Y4.e_2)state).g(b); if (response!=null){response.m = this; } return response;
		}catch (Exception e){
		// the codec may throw IOException without declaring it
		if(e instanceof IOException){Intrinsics.checkNotNullParameter((X4.g_2)target,"call");recordFailure((IOException)e);}throw e;} }

		/**
		 * Returns false when a.get() is null. Otherwise it drops req's pending messages and sends
		 * what 1 with the event as arg1.
		 */
		public boolean sendResult(I2.l_2 req,int event){I2.f_2 act=(I2.f_2)req.a.get();
		if(act!=null){((Handler)target).removeCallbacksAndMessages(req);Handler h=I2.i_2.w;h.sendMessage(h.obtainMessage(1,event,0,act.a));return true;}else return false;}

		/**
		 * A delay of -2 schedules nothing, -1 becomes 1500 ms, any other non-positive value 2750
		 * ms, and a positive value is used as it is. Any earlier message for req is removed first.
		 */
		public void scheduleDelayed(I2.l_2 req){int delay=req.b;if(delay==-2)return;if(delay<=0)delay=delay==-1?1500:2750;Handler h=(Handler)target;h.removeCallbacksAndMessages(req);h.sendMessageDelayed(Message.obtain(h,0,req),delay);}

		 public void recordFailure(IOException e)
		{((L1.a_2)holder).e(e);
		X4.j_2 pool=((Y4.e_2)state).h();X4. g_2 call=(X4.g_2) target;synchronized(pool)
		{
		Intrinsics.checkNotNullParameter(call,"call");
		// For an a5.A_2 with f 8, i is set and k counted only from the second such failure onward.
		// Any other f sets and counts them, except f 9 when call.p is true.
		if(e instanceof a5.A_2)
		{if(((a5.A_2)e).f==8){if(++pool.m>1)
		{pool.i=true;pool.k++;}}else if(((a5.A_2)e).f!=9||!call.p)
		{pool.i=true;pool.k++;}
		}else if(pool.f==null||e instanceof a5.a_2)
		{pool.i=true;if(pool.l==0){X4.j_2.d(call.s,pool.q,e);pool.k++;}}}}

		 /**
		  * Moves the request from state to holder and clears state. If a.get() is null, holder is
		  * cleared and nothing is sent.
		  */
		 public void flushPending(){I2.l_2 wf=(I2.l_2)state;if(wf==null)return;
		holder=wf;state=null;I2.f_2 act=(I2.f_2)wf.a.get();
		if(act!=null){Handler h=I2.i_2.w;h.sendMessage(h.obtainMessage(0,act.a));}else holder=null;}

		 /**
		  * Under the lock, a cancelled current request has c cleared and is scheduled again with
		  * its own delay.
		  */
		 public void resumePending(I2.f_2 act){synchronized(root){if(isCurrent(act)){I2. l_2 wf=(I2.l_2)holder;if(wf.c){wf.c=false;
		scheduleDelayed(wf);}}}}

	// Returns false when the event comes from a period that is no longer active;
	// otherwise refreshes the dispatchers for the resolved window index and period.
	public boolean maybeUpdateDispatchers(int window, E1.A_2 id) {
		h0_2 sourceHolder = (h0_2) root;
		E1.A_2 childId = null;
		if (id != null) {
			// The id is kept only if the list in sourceHolder.c holds an entry with the same d. It
			// is then rebuilt by id.b, with a pair of sourceHolder.b and id.a.
			for (int i = 0; i < sourceHolder.c.size(); i++) {
				if (((E1.A_2) sourceHolder.c.get(i)).d == id.d) {
					childId = id.b(Pair.create(sourceHolder.b, id.a));
					break;
				}
			}
			if (childId == null) {
				return false;
			}
		}
		// The window is offset by sourceHolder.d, so window 2 with d 5 gives index 7.
		int index = window + sourceHolder.d;
		G eventDispatcher = (G) target;
		int currentIndex = eventDispatcher.a;
		H2.m_2 sourceList = (H2.m_2) state;
		// target is replaced only when its index differs or c2.y_2.a rejects its stored id against
		// childId; otherwise the existing one is reused.
		if (currentIndex != index || !c2.y_2.a(eventDispatcher.b, childId)) {
			G parentDispatcher = (G) sourceList.g;
			target = new G(parentDispatcher.c, index, childId, 0L);
		}
		C.d_2 sessionDispatcher = (C.d_2) holder;
		// holder is renewed under the same test, built from the list of the source's h.
		if (sessionDispatcher.g != index || !c2.y_2.a((E1.A_2) sessionDispatcher.h_2, childId)) {
			C.d_2 parentSessionDispatcher = (C.d_2) sourceList.h;
			holder = new C.d_2((CopyOnWriteArrayList) parentSessionDispatcher.i, index, childId);
		}
		return true;
	}


		/**
		 * target and holder start as the source list's g and h, so the first event for the same
		 * index and id reuses them.
		 */
		public TransitionController(H2.m_2 sourceList,h0_2 sourceHolder){state=sourceList;target=(G)sourceList.g;holder=(C.d_2)sourceList.h;root=sourceHolder;}


		/**
		 * holder and state are fresh boolean arrays of length tracks.f, all false.
		 */
		public TransitionController(j0_2 tracks, boolean[] flags) {root=tracks;target=flags;holder=new boolean[tracks.f];state=new boolean[tracks.f];
		}
		/**
		 * holder caches action wrappers and state caches menu wrappers for the action-mode
		 * methods.
		 */
		public TransitionController(Context context, ActionMode.Callback callback) {target=context;root=callback;holder=new ArrayList();state=new q.j_2();
		}

		public TransitionController(int kind) {
		// Kind 9 prepares the graph slots used by visit. Every other kind, including 2 from
		// getInstance, gets a lock object and a main-looper Handler.
		switch (kind) {
			case 9:
				root=new K.c_2(10);
				target= new q.j_2();holder= new ArrayList();state= new HashSet();
				return;
			default:
				root= new Object();target= new Handler(Looper.getMainLooper(),new I2.k_2(0,this));
				return;
		}
		}
		/**
		 * Both arguments are checked for null before they are stored; root takes codec.h().
		 */
		public TransitionController(X4.g_2 aCall,L1.a_2 aFinder,Y4.e_2 aCodec){Intrinsics.checkNotNullParameter(aCall,"call");Intrinsics.checkNotNullParameter(aFinder,"finder");target=aCall;holder=aFinder;state=aCodec;root=aCodec.h();}
}
