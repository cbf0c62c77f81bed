/*
 * Holds one application entry produced by AitParser, a control code and a URL, as an ExoPlayer
 * metadata entry that can also be written to a Parcel.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

public final class Ait implements Metadata.Entry {
    public static final Parcelable.Creator<Ait> CREATOR = new parcel.ServerCreator(20);

    public final int controlCode;
    public final String url;

    public Ait(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(controlCode);
        sb.append(",url=");
        return sb.append(url).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The URL is written before the control code, so whatever reads the parcel back must read
        // a string first and then an int.
        parcel.writeString(url);
        parcel.writeInt(controlCode);
    }
}
