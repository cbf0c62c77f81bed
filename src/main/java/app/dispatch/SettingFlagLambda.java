/*
 * Suspending predicate over Post ratings. It returns true for ordinals 0 and 1, and the showSaved
 * or showHidden flag for ordinals 2 and 3. PostSlideCollector kind 0 passes it to
 * PagingTransforms.filter. Each invoke goes through create to get a new instance holding its own
 * input.
 */
package app.dispatch;

import app.data.model.Post;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SettingFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean showSaved;
    public final boolean showHidden;
    /**
     * Set only through create, which sits between invoke and invokeSuspend.
     */
    public Object input;

    public SettingFlagLambda(boolean showSaved, boolean showHidden, Continuation d) {
        super(2, d);
        this.showSaved = showSaved;
        this.showHidden = showHidden;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingFlagLambda settingFlagLambda = new SettingFlagLambda(showSaved, showHidden, continuation);
        settingFlagLambda.input = obj;
        return settingFlagLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failed Result; invoke always supplies Unit.
        ResultKt.throwOnFailure(obj);
        // The first two ratings always pass, the next two depend on the flags.
        switch (((Post) this.input).rating.ordinal()) {
            case 0:
            case 1: {
                return true;
            }
            case 2: {
                return Boolean.valueOf(this.showSaved);
            }
            case 3: {
                return Boolean.valueOf(this.showHidden);
            }
            // Ordinals outside 0 to 3 throw NoWhenBranchMatchedException.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingFlagLambda) create((Post) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
