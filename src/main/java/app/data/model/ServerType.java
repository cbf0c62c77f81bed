package app.data.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/** The kinds of image-board server; Server.buildPostUrl and the Room converters go by this order. */
public enum ServerType {
    /**
     * Add new kinds at the end. Server.buildPostUrl and the Room converters go by position, so
     * reordering remaps stored values.
     */
    Telbemex, Danbooru, Mivodex;

    public static final ServerTypeCompanion Companion = new ServerTypeCompanion();
    public static final kotlin.Lazy<Object> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.example.eldeno.data.model.ServerType", values()));
}
