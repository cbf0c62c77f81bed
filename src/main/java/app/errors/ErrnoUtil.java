/*
 * Reports whether a throwable is an ErrnoException whose errno is EACCES; any other type or errno
 * yields false.
 */
package app.errors;

import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class ErrnoUtil {
    public static boolean isAccessDenied(Throwable e) {
        return isPermissionDenied(e);
    }

    private static boolean isPermissionDenied(Throwable e) {
        return e instanceof ErrnoException && (((ErrnoException) e).errno == OsConstants.EACCES);
    }
}
