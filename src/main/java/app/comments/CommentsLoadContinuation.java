/*
 * Renders each comment list the fragment receives. create makes a fresh instance bound to the
 * fragment and stores the list; invoke runs it at once. invokeSuspend hides the progress
 * indicator, then either shows the empty message or hides it and submits the list to the adapter.
 * invoke always returns Unit.
 */
package app.comments;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.util.Log;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentCommentBinding;

public final class CommentsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create, then read once by invokeSuspend.
     */
    public Object comments;
    public final CommentFragment fragment;

    public CommentsLoadContinuation(CommentFragment commentFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = commentFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CommentsLoadContinuation commentsLoadContinuation = new CommentsLoadContinuation(this.fragment, continuation);
        commentsLoadContinuation.comments = obj;
        return commentsLoadContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.comments;
        CommentFragment commentFragment = this.fragment;
        FragmentCommentBinding fragmentCommentBinding = commentFragment.binding;
        if (fragmentCommentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircularProgressIndicator circularProgressIndicator = fragmentCommentBinding.progress;
        Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "circularProgressIndicator");
        // 8 is View.GONE; the indicator is hidden on every list received, empty or not.
        circularProgressIndicator.setVisibility(8);
        // Null and empty are treated alike and show the empty message; the adapter is emptied.
        if (list == null || list.isEmpty()) {
            FragmentCommentBinding fragmentCommentBinding2 = commentFragment.binding;
            if (fragmentCommentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = fragmentCommentBinding2.empty;
            Intrinsics.checkNotNullExpressionValue(textView, "emptyTextView");
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
            commentFragment.adapter.submitList(list);
        } else {
            Log.d("CommentFragment", String.valueOf(list));
            // A non-empty list hides any empty message left from an earlier empty list.
            fragmentCommentBinding.empty.setVisibility(8);
            CommentAdapter commentAdapter = commentFragment.adapter;
            if (commentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            commentAdapter.submitList(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        // The first argument must be a List or null, or the cast throws ClassCastException.
        CommentsLoadContinuation commentsLoadContinuation = (CommentsLoadContinuation) create(list, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs to completion on the calling thread; no step suspends.
        commentsLoadContinuation.invokeSuspend(unit);
        return unit;
    }
}
