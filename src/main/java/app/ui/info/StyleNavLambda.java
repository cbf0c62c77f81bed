/*
 * Packs several single-argument callbacks into one Function1, picking the behaviour by kind and
 * casting target and extra to that kind's types. Kinds 0 and 1 color a DetailViewHolder or
 * CardViewHolder from a styled TypedArray, using extra as the context for theme fallbacks. Kind 2
 * fills in navigation options and kind 3 maps a back stack entry through a navigator. The
 * remaining kinds react to a Throwable. Each kind must be given matching argument, target and
 * extra types, or a cast throws ClassCastException.
 */
package app.ui.info;

import anim.AnimBuilder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.CancellationSignal;

import navfactory.NavBackStackFactory;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;

import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavGraphState;
import navigation.NavLambdas;
import navigation.NavOptionsBuilder;
import navigation.NavigateOptions;
import navigation.Navigator;

import compat.ContextCompat;

import functions.Function1;

import runtime.Lambda;

import java.util.Iterator;

import sequences.SequenceUtils;

import async.Resumable;

import host.HostView;

import tasks.DelayedRunnable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StyleNavLambda extends Lambda implements Function1 {
   /**
    * Selects the branch in invoke. Values outside 0 to 5 all take the last, default branch.
    */
   public final int kind;
   public final Object target;
   public final Object extra;

   public StyleNavLambda(int kind, Object target, Object extra) {
      super(1);
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object arg) {
      // Stays null unless kind 3 produces an entry; every other kind returns Unit.
      NavBackStackEntry result = null;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      Object target = this.target;
      switch(this.kind) {
      case 0: {
         TypedArray array = (TypedArray)arg;
         DetailViewHolder holder = (DetailViewHolder)target;
         // Indices refer to the attribute array the caller styled with. Index 2 colors both
         // subtitle and caption, and index 7 colors all three buttons.
         holder.titleText.setTextColor(array.getColorStateList(3));
         ColorStateList subtitleColors = array.getColorStateList(2);
         holder.subtitle.setTextColor(subtitleColors);
         ColorStateList captionColors = array.getColorStateList(2);
         holder.caption.setTextColor(captionColors);
         Context context = (Context)extra;
         // When index 1 is unset, the highlight color falls back to a theme attribute, then to a
         // color resource.
         int color = array.getColor(1, MaterialColors.getColor(context, 2130968579, ContextCompat.getColor(context, 2131099675)));
         holder.highlight.setBackgroundColor(color);
         ColorStateList primaryColors = array.getColorStateList(7);
         holder.primaryButton.setTextColor(primaryColors);
         ColorStateList secondaryColors = array.getColorStateList(7);
         holder.secondaryButton.setTextColor(secondaryColors);
         ColorStateList tertiaryColors = array.getColorStateList(7);
         holder.tertiaryButton.setTextColor(tertiaryColors);
         return unit;
      }
      case 1: {
         TypedArray array = (TypedArray)arg;
         CardViewHolder holder = (CardViewHolder)target;
         MaterialCardView card = holder.card;
         Context context = (Context)extra;
         // When index 0 is unset, the background falls back to a theme attribute and then a color
         // resource. The ripple color is captured right after the background is set.
         card.setCardBackgroundColor(array.getColor(0, MaterialColors.getColor(context, 2130968578, ContextCompat.getColor(context, 2131099673))));
         holder.rippleColor = holder.card.getRippleColor();
         ColorStateList titleColors = array.getColorStateList(6);
         holder.title.setTextColor(titleColors);
         ColorStateList subtitleColors = array.getColorStateList(5);
         holder.subtitle.setTextColor(subtitleColors);
         // Both highlight views use index 4 with the same fallbacks, so they always get the same
         // color.
         int highlightColor = array.getColor(4, MaterialColors.getColor(context, 2130968582, ContextCompat.getColor(context, 2131099675)));
         holder.highlight.setBackgroundColor(highlightColor);
         ColorStateList captionColors = array.getColorStateList(5);
         holder.caption.setTextColor(captionColors);
         int highlight2Color = array.getColor(4, MaterialColors.getColor(context, 2130968582, ContextCompat.getColor(context, 2131099675)));
         holder.highlight2.setBackgroundColor(highlight2Color);
         ColorStateList detailColors = array.getColorStateList(5);
         holder.detail.setTextColor(detailColors);
         ColorStateList footerColors = array.getColorStateList(5);
         holder.footer.setTextColor(footerColors);
         return unit;
      }
      case 2: {
         NavOptionsBuilder builder = (NavOptionsBuilder)arg;
         AnimBuilder anim = builder.anim;
         anim.enter = 0;
         anim.exit = 0;
         NavDestination destination = (NavDestination)target;
         // Only graph destinations are examined further; any other destination keeps just the
         // cleared animation ids.
         if (destination instanceof NavGraph) {
            int destinationCompanion = NavDestination.companionId;
            // walks the destination and all of its parents
            Iterator iterator = SequenceUtils.generateSequence(NavLambdas.parentOf, destination).iterator();
            NavDestination ancestor;
            NavDestination current;
            // Loops until some ancestor equals the parent of the controller's current destination.
            // If the ancestors run out first, the options pop up to the graph's start destination,
            // inclusive. For example, if the current destination's parent is this graph, the first
            // ancestor matches and popUpTo is left unset.
            do {
               boolean hasNext = iterator.hasNext();
               NavController controller = (NavController)extra;
               if (!hasNext) {
                  int graphCompanion = NavGraph.graphCompanionId;
                  builder.popUpToId = NavGraph.Companion.findStartDestination(controller.getGraph()).id;
                  builder.inclusive = true;
                  return unit;
               }

               ancestor = (NavDestination)iterator.next();
               current = controller.current();
            } while (!Intrinsics.areEqual(ancestor, current != null ? current.parent : null));
         }
         return unit;
      }
      case 3: {
         NavBackStackEntry entry = (NavBackStackEntry)arg;
         NavDestination destination = entry.destination;
         if (destination == null) {
            destination = null;
         }

         // An entry without a destination yields a null result.
         if (destination != null) {
            NavigateOptions options = (NavigateOptions)extra;
            Navigator navigator = (Navigator)target;
            Bundle arguments = entry.arguments;
            // The navigator decides where the entry goes given its arguments and options; a null
            // answer also yields null.
            NavDestination navigated = navigator.query(destination, arguments, options);
            if (navigated != null) {
               // If the navigator keeps the same destination, the original entry is returned.
               // Otherwise a new back stack entry is built for the returned destination. It uses
               // arguments from that destination's defaults and the controller's context, host
               // lifecycle state and view model.
               if (navigated.equals(destination)) {
                  result = entry;
               } else {
                  NavGraphState state = navigator.graphState();
                  Bundle bundle = navigated.defaults(arguments);
                  NavController controller = state.controller;
                  result = NavBackStackFactory.create(controller.context, navigated, bundle, controller.getHostLifecycleState(), controller.viewModel);
               }
            }
         }

         return result;
      }
      case 4: {
         Throwable error = (Throwable)arg;
         ((kotlinx.coroutines.sync.c_2)extra).getClass();
         ((kotlinx.coroutines.sync.g_2)target).b();
         return unit;
      }
      case 5: {
         Throwable error = (Throwable)arg;
         ((CancellationSignal)target).cancel();
         ((Resumable)extra).resume(null);
         return unit;
      }
      default: {
         Throwable error = (Throwable)arg;
         ((HostView)target).view.removeCallbacks((DelayedRunnable)extra);
         return unit;
      }
      }
   }
}
