/*
 * Rebuilds parcelled models, choosing the class by the kind given at construction.
 * createFromParcel and newArray choose by the same kind, and any kind other than 12, 20, 15 or 16
 * yields a PrefixedTag.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.model.PrefixedTag;
import app.data.model.Server;
import app.data.model.ServerType;
import app.data.model.ServerView;
import app.data.model.TagPrefix;
import app.data.model.TagType;
import app.ait.Ait;
import app.version.Version;

/**
 * Parcel creator of the models; kind 12 reads a Version, 20 an Ait, 15 a Server, 16 a ServerView, 17 a PrefixedTag, each in
 * the order its writeToParcel writes.
 */
public final class ServerCreator implements Parcelable.Creator {
    public final int kind;

    public ServerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 12:
                return new Version(in);
            case 20:
                // The string comes first in the parcel but is the second constructor argument, so
                // it is read into a local before the int.
                String url = in.readString();
                return new Ait(in.readInt(), url);
            case 15:
                // ServerType.valueOf throws when the parcelled name matches no constant.
                return new Server(in.readInt(), ServerType.valueOf(in.readString()), in.readString(), in.readString(),
                        in.readString(), in.readString());
            case 16:
                return new ServerView(in.readInt(), ServerType.valueOf(in.readString()), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readInt() != 0);
            default:
                String name = in.readString();
                // An int flag comes before each nullable value. With 0 nothing more is read and
                // the value is null, so flag 1 then 7 gives position 7 and flag 0 gives null.
                Integer position = in.readInt() == 0 ? null : in.readInt();
                TagType type = TagType.valueOf(in.readString());
                // The prefix uses the same flag, with the enum name after it.
                TagPrefix prefix = in.readInt() == 0 ? null : TagPrefix.valueOf(in.readString());
                return new PrefixedTag(name, position, type, prefix);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 12:
                return new Version[size];
            case 20:
                return new Ait[size];
            case 15:
                return new Server[size];
            case 16:
                return new ServerView[size];
            default:
                return new PrefixedTag[size];
        }
    }
}
