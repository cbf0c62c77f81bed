/*
 * Server entry that adds a blacklistedTags string and a mutable selected flag to the connection
 * fields. It is serialized with kotlinx and passed through a Parcel. The seen-mask constructor
 * requires the first six fields and gives defaults for the last two, and toServer drops those two
 * to build a Server.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ServerView implements Parcelable {

    public static final KSerializer[] childSerializers;
    public static final ServerViewCompanion Companion;
    public static final Parcelable.Creator<ServerView> CREATOR;

    public final String blacklistedTags;
    public final String password;
    /**
     * This is the only mutable field, and equals and hashCode both use it, so changing it while
     * the object is a hash-set member or map key makes the entry unfindable.
     */
    public boolean selected;
    public final int serverId;
    public final ServerType type;
    public final String url;
    public final String username;
    public final String title;

    static {
        Companion = new ServerViewCompanion();
        CREATOR = new parcel.ServerCreator(16);
        // Index 1, the type, is the only slot given a serializer here; the other seven are null.
        childSerializers = new KSerializer[]{null, ServerType.Companion.serializer(), null, null, null, null, null, null};
    }

    /** Used by the serializer; {@code seen} marks which fields were read. */
    public ServerView(int seen, int serverId, ServerType type, String title, String url,
                      String username, String password, String blacklistedTags, boolean selected) {
        // Mask 0x3f covers serverId through password, and all six are required. For example, seen
        // 0x7f passes but lacks 0x80, so selected falls back to false.
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, ServerViewSerializer.instance.getDescriptor());
            throw null;
        }
        this.serverId = serverId;
        this.type = type;
        this.title = title;
        this.url = url;
        this.username = username;
        this.password = password;
        // blacklistedTags (bit 0x40) and selected (bit 0x80) are optional and default to null and
        // false.
        if ((seen & 0x40) == 0) {
            this.blacklistedTags = null;
        } else {
            this.blacklistedTags = blacklistedTags;
        }
        if ((seen & 0x80) == 0) {
            this.selected = false;
        } else {
            this.selected = selected;
        }
    }

    public ServerView(int serverId, ServerType type, String title, String url,
                      String username, String password, String blacklistedTags, boolean selected) {
        // type, title and url must be non-null; username, password and blacklistedTags may be
        // null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.serverId = serverId;
        this.type = type;
        this.title = title;
        this.url = url;
        this.username = username;
        this.password = password;
        this.blacklistedTags = blacklistedTags;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ServerView)) return false;
        ServerView serverView = (ServerView)obj;
        if (serverId != serverView.serverId) return false;
        if (type != serverView.type) return false;
        if (!Intrinsics.areEqual(title, serverView.title)) return false;
        if (!Intrinsics.areEqual(url, serverView.url)) return false;
        if (!Intrinsics.areEqual(username, serverView.username)) return false;
        if (!Intrinsics.areEqual(password, serverView.password)) return false;
        if (!Intrinsics.areEqual(blacklistedTags, serverView.blacklistedTags)) return false;
        return selected == serverView.selected;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with multiplier 31, and a null string adds 0, matching
        // equals.
        int iHashCode = text.StringFormat.hashCombine(text.StringFormat.hashCombine((type.hashCode() + (Integer.hashCode(serverId) * 31)) * 31, 31, title), 31, url);
        String str = username;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = password;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = blacklistedTags;
        return Boolean.hashCode(selected) + ((iHashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    /**
     * blacklistedTags and selected are not carried into the Server.
     */
    public Server toServer() {
        return new Server(serverId, type, title, url, username, password);
    }

    public String toString() {
        return "ServerView(serverId=" + serverId + ", type=" + type + ", title=" + title + ", url=" + url + ", username=" + username + ", password=" + password + ", blacklistedTags=" + blacklistedTags + ", selected=" + selected + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The write order is serverId, type name, title, url, username, password, blacklistedTags,
        // then selected as 1 or 0, and a reader must follow the same order. The nullable strings
        // are written directly, with no presence flag.
        parcel.writeInt(serverId);
        parcel.writeString(type.name());
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeString(username);
        parcel.writeString(password);
        parcel.writeString(blacklistedTags);
        parcel.writeInt(selected ? 1 : 0);
    }
}
