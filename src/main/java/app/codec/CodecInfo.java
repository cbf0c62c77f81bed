package app.codec;

import com.google.android.exoplayer2.util.ParsableByteArray;

import holder.CodecHolder;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import metadata.MetadataSink;
import metadata.MetadataSource;

public final class CodecInfo implements CodecHolder, MetadataSource {
   public String codecs;

   public CodecInfo() {
   }

   /**
    * The flag is ignored; this constructor, unlike the one below, does not reject a null string.
    */
   public CodecInfo(String codecs, boolean unused) {
      this.codecs = codecs;
   }

   public CodecInfo(String codecs) {
      Objects.requireNonNull(codecs);
      this.codecs = codecs;
   }

   // Builds a codec string from the profile and level packed in the next bytes.
   public static CodecInfo fromBitstream(ParsableByteArray reader) {
      // Reads four bytes in total; the reader must have at least that many left or the reads fail.
      reader.skipBytes(2);
      int first = reader.readUnsignedByte();
      int profile = first >> 1;
      int level = reader.readUnsignedByte();
      // Level is the low bit of the first byte as bit 5 plus the top five bits of the second. For
      // bytes 0x10 and 0x30 this gives profile 8, level 6, and the string "hev1.08.06".
      level = (first & 1) << 5 | level >> 3 & 31;
      String prefix;
      // Profiles 4, 5 and 7 map to one prefix and 8 and 9 to their own; any other profile gives
      // null, not an exception.
      if (profile != 4 && profile != 5 && profile != 7) {
         if (profile == 8) {
            prefix = "hev1";
         } else {
            if (profile != 9) {
               return null;
            }

            prefix = "avc3";
         }
      } else {
         prefix = "dvhe";
      }

      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      builder.append(".0");
      builder.append(profile);
      String separator;
      // Levels under 10 get a leading zero so there are always at least two digits, as with ".06";
      // profile is always written after "0" with no padding.
      if (level >= 10) {
         separator = ".";
      } else {
         separator = ".0";
      }

      builder.append(separator);
      builder.append(level);
      return new CodecInfo(builder.toString(), false);
   }

   @Override
   public void appendMetadata(MetadataSink sink) {
   }

   @Override
   public String getCodecs() {
      return this.codecs;
   }

   // Joins the items of the list, using the held string as separator.
   public String joinWithSeparator(List list) {
      // An empty list gives an empty string, and one item gives that item with no separator.
      Iterator iterator = list.iterator();
      StringBuilder builder = new StringBuilder();

      try {
         if (iterator.hasNext()) {
            // Null items are rejected with a NullPointerException instead of being written as
            // "null".
            Object part = Objects.requireNonNull(iterator.next());
            ((Appendable)builder).append(part instanceof CharSequence ? (CharSequence)part : part.toString());

            while(iterator.hasNext()) {
               ((Appendable)builder).append((CharSequence)this.codecs);
               part = Objects.requireNonNull(iterator.next());
               ((Appendable)builder).append(part instanceof CharSequence ? (CharSequence)part : part.toString());
            }
         }
      } catch (IOException e) {
         // StringBuilder never throws IOException, so this path cannot be reached in practice.
         throw new AssertionError(e);
      }

      return builder.toString();
   }

   @Override
   public String getCodecString() {
      return this.codecs;
   }

   @Override
   public void setCodecs(String codecs) {
      this.codecs = codecs;
   }
}
