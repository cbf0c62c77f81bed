/*
 * Three-part version number major.minor.patch that can be written to a Parcel and ordered. The
 * no-argument form gives -1.-1.-1. The Parcel constructor reads the parts in the order
 * writeToParcel writes them, so the two must change together. Equality, hashing and comparison use
 * all three parts.
 */
package app.version;

import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable, Parcelable {

    public static final Parcelable.Creator<Version> CREATOR = new parcel.ServerCreator(12);
    public final int major;
    public final int minor;
    public final int patch;

    public Version() {
        this.major = -1;
        this.minor = -1;
        this.patch = -1;
    }

    public Version(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Version.class != obj.getClass()) {
            return false;
        }
        Version version = (Version) obj;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    @Override
    public final int hashCode() {
        // For 1.2.3: (1 * 31 + 2) * 31 + 3 = 1026.
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        // Prints 1.2.3 style, and -1.-1.-1 for the default.
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append(".");
        sb.append(this.minor);
        sb.append(".");
        sb.append(this.patch);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-Version argument fails with ClassCastException.
        Version version = (Version) obj;
        // Compares major, then minor, then patch by subtraction. For 1.4.0 against 1.2.9, the
        // majors tie and 4 - 2 = 2, a positive result.
        int i = this.major - version.major;
        if (i == 0) {
            i = this.minor - version.minor;
            if (i == 0) {
                return this.patch - version.patch;
            }
        }
        return i;
    }
}
