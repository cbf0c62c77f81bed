/*
 * Describes one configured server: an id, a ServerType, a title, a base url and an optional
 * username and password. It can be written to an Android Parcel, encoded by ServerSerializer
 * through the mask constructor, or turned into a ServerView. It can also build a post page address
 * whose layout depends on the type. copy rebuilds an instance while keeping the id.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import parcel.ServerCreator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Server implements Parcelable {
  public static final ServerCompanion Companion = new ServerCompanion();
  public static final Parcelable.Creator<Server> CREATOR = new ServerCreator(15);
  
  /**
   * Only index 1, the type, needs a serializer of its own; ServerSerializer reads this slot for
   * both decoding and encoding, so positions must follow the descriptor.
   */
  public static final KSerializer[] childSerializers = 
    { null, ServerType.Companion.serializer(), null, null, null, null };
  
  public final int serverId;
  
  public final ServerType type;
  public final String title;
  public final String url;
  public final String username;
  public final String password;

  // Used by the serializer; seen is the bit mask of the decoded fields
  public Server(int seen, int serverId, ServerType type, String title, String url, String username, String password) {
    // Mask 0x3f covers all six bits, so every field must have been decoded, username and password
    // included even though they may be null.
    if (63 != (seen & 0x3f)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 63, ServerSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.serverId = serverId;
    this.type = type;
    this.title = title;
    this.url = url;
    this.username = username;
    this.password = password;
  }
  
  public Server(int serverId, ServerType type, String title, String url, String username, String password) {
    this.serverId = serverId;
    this.type = type;
    this.title = title;
    this.url = url;
    this.username = username;
    this.password = password;
  }

  // A set bit in bits keeps the current value of that field
  public static Server copy(Server that, ServerType ntype, String ntitle, String nurl, String nusername, String npassword, int bits) {
    // The id always comes from that, and bit 0x1 is never consulted; with bits 0x3c, title, url,
    // username and password are kept and the type becomes ntype.
    return new Server(that.serverId, 2 == (bits & 0x2) ? that.type : ntype, 4 == (bits & 0x4) ? that.title : ntitle, 8 == 
    (bits & 0x8) ? that.url : nurl, 16 == (bits & 0x10) ? that.username : nusername, 32 == (bits & 0x20) ? that.password : 
    npassword);
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  public final String buildPostUrl(int postId) {
    String s = this.url;
    // The branch depends on the order of the ServerType constants, so reordering them changes the
    // address format; any ordinal past 2 throws.
    int ordinal = this.type.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new NoWhenBranchMatchedException();
        } else {
          return StringsKt.trim((CharSequence) s).toString() + "/post/show/" + postId;
        }
      } else {
        // Whitespace around the stored url is trimmed before the path is appended; a url of " base
        // " with ordinal 1 and post 42 gives "base/posts/42".
        return StringsKt.trim((CharSequence) s).toString() + "/posts/" + postId;
      }
    } else {
      return StringsKt.trim((CharSequence) s).toString() + "/index.php?page=post&s=view&id=" + postId;
    }
  } 
    
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Server)) {
      return false;
    }
    Server it = (Server) other;
    if (serverId != it.serverId) {
      return false;
    }
    if (type != it.type) {
      return false;
    }
    if (!Objects.equals(title, it.title)) {
      return false;
    }
    if (!Objects.equals(url, it.url)) {
      return false;
    }
    if (!Objects.equals(username, it.username)) {
      return false;
    }
    if (!Objects.equals(password, it.password)) {
      return false;
    }
    return true;
  }
  
  public final ServerView toServerEntity() {
    // The two trailing arguments are always null and false here.
    return new ServerView(this.serverId, this.type, this.title, this.url, this.username, this.password, null, false);
  }
  
  @Override
  public final int hashCode() {
    int result = this.serverId;
    result = result * 31 + this.type.hashCode();
    result = result * 31 + this.title.hashCode();
    result = result * 31 + this.url.hashCode();
    String it = this.username;
    // Username and password may be null and then add 0, while title and url are used directly.
    result = result * 31 + (null == it ? 0 : it.hashCode());
    it = this.password;
    result = result * 31 + (null == it ? 0 : it.hashCode());
    return result;
  }
  
  @Override
  public final String toString() {
    return "Server(serverId=" + this.serverId + ", type=" + this.type + ", title=" + this.title + ", url=" + this.url + 
    ", username=" + this.username + ", password=" + this.password + ")";
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Fields go out in a fixed order, with the type written as its constant name rather than its
    // ordinal, and the creator must read them back in that order.
    dest.writeInt(this.serverId);
    dest.writeString(this.type.name());
    dest.writeString(this.title);
    dest.writeString(this.url);
    dest.writeString(this.username);
    dest.writeString(this.password);
  }
}
