package b5;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;
import nl.adaptivity.xmlutil.serialization.structure.XmlInlineDescriptor;

/** Room's cursor column lookups, under the name the code calls them by. */
public final class d_2 {
    public static int F(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int E(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /** The descriptor of an inline value's content. */
    public static XmlDescriptor f0(XmlInlineDescriptor descriptor) {
        return descriptor.getElementDescriptor(0);
    }
}
