/*
 * Adapts a three-argument callback to one of two behaviours, chosen by kind. Kind 0 takes a byte
 * count, a total and a flag, and switches the target image slide's circular progress from spinning
 * to a filled bar. Any other kind checks its namespace and entry arguments and then always throws.
 * The adapter creates a kind 0 instance for each bound image and registers it as that image's
 * progress listener.
 */
package app.dispatch;

import app.dao.TransitionController;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The target's type depends on kind; kind 0 casts it to an image slide holder.
 */
public final class DelegatingLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Object target;

    public DelegatingLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                long longValue = ((Long) obj).longValue();
                long longValue2 = ((Long) obj2).longValue();
                ((Boolean) obj3).booleanValue();
                PostSlideImageViewHolder postSlideImageViewHolder = (PostSlideImageViewHolder) this.target;
                Intrinsics.checkNotNullParameter(postSlideImageViewHolder, "this$0");
                TransitionController binding = postSlideImageViewHolder.binding;
                ((CircularProgressIndicator) binding.state).setMax((int) longValue2);
                com.google.android.material.progressindicator.BaseProgressIndicator indicator = (CircularProgressIndicator) binding.state;
                indicator.setProgress((int) longValue);
                // Leaving indeterminate mode makes the bar show the ratio; for example, 250 of
                // 1000 shows a quarter filled.
                indicator.setIndeterminate(false);
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                String str = (String) obj2;
                Map.Entry entry = (Map.Entry) obj3;
                Intrinsics.checkNotNullParameter(str, "ns");
                Intrinsics.checkNotNullParameter(entry, "e");
                // Kind 1 serves the org.xml.qname map, which is left out of the build (pom.xml left.out).
                throw new UnsupportedOperationException("org.xml.qname is not built: " + intValue + " " + entry);
        }
    }
}
