/*
 * Models one post record of 45 properties as an immutable value. The constructor takes two
 * bitmasks: seen0 covers properties 0 to 31 and seen1 covers 32 to 44, in declaration order. It
 * keeps a passed value only when that value's bit is set and otherwise stores a fixed default.
 * equals, hashCode and toString each cover every property in that same order, so a new property
 * has to be placed consistently in the constructor, the mask layout, $childSerializers and all
 * three methods. Encoding and decoding go through the serializer handed out by Companion.
 */
package app.telbemex.comment;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;
import java.util.List;

@kotlinx.serialization.Serializable
public final class TelbemexPost {

    /**
     * Holds one slot per property index, 45 in all. Only the two List properties get an entry,
     * each a list serializer sharing one StringSerializer, and every other slot is null. The
     * positions must stay aligned with the constructor's property order.
     */
    public static final kotlinx.serialization.KSerializer[] $childSerializers;
    /**
     * serializer() returns TelbemexPostSerializer.INSTANCE, the entry point for encoding or
     * decoding this type.
     */
    public static final TelbemexPostCompanion Companion = new TelbemexPostCompanion();

    public final int id;

    /**
     * Defaults to an empty string rather than null when absent. The same holds for author, source,
     * md5, fileUrl, the preview, sample and jpeg URLs, rating, status and the two frames strings.
     */
    public final String tags;

    /**
     * Null when absent, like updatedAt, lastNotedAt and lastCommentedAt. It is compared with
     * ZonedDateTime.equals, which also checks the zone.
     */
    public final ZonedDateTime createdAt;

    public final ZonedDateTime updatedAt;

    /**
     * Boxed so that absence can be stored as null; parentId and approverId work the same way.
     */
    public final Integer creatorId;

    public final String author;

    public final int change;

    public final String source;

    public final int score;

    public final String md5;

    /**
     * Null when absent; otherwise it is compared and hashed through TelbemexFlagDetail's own
     * equals and hashCode, whose fields stay mutable after this post is built.
     */
    public final TelbemexFlagDetail flagDetail;

    public final int fileSize;

    public final String fileUrl;

    /**
     * The only String property whose default is null rather than an empty string, so readers must
     * null-check it.
     */
    public final String fileExt;

    public final boolean isShownInIndex;

    public final String previewUrl;

    public final int previewWidth;

    public final int previewHeight;

    public final int actualPreviewWidth;

    public final int actualPreviewHeight;

    public final String sampleUrl;

    public final int sampleWidth;

    public final int sampleHeight;

    public final int sampleFileSize;

    public final String jpegUrl;

    public final int jpegWidth;

    public final int jpegHeight;

    public final int jpegFileSize;

    public final String rating;

    public final boolean hasChildren;

    public final Integer parentId;

    public final Integer approverId;

    public final String status;

    public final int width;

    public final int height;

    public final boolean isHeld;

    public final String framesPendingString;

    /**
     * Defaults to a shared empty list. hashCode calls hashCode on this list and on frames without
     * a null check, so both must be non-null.
     */
    public final List framesPending;

    public final String framesString;

    public final List frames;

    /**
     * A boxed Boolean that defaults to FALSE when absent, as do isNoteLocked and isPending. A null
     * passed with its bit set is stored as null.
     */
    public final Boolean isRatingLocked;

    public final Boolean isNoteLocked;

    public final Boolean isPending;

    public final ZonedDateTime lastNotedAt;

    public final ZonedDateTime lastCommentedAt;

    static {
        // framesPending (37) and frames (39) are string lists
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        $childSerializers = new kotlinx.serialization.KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer(stringSerializer), null,
                new kotlinx.serialization.internal.ArrayListSerializer(stringSerializer), null, null, null, null, null};
    }

    /**
     * Builds a post from a decoded record. Bit i of seen0 marks property i (0 to 31) as present,
     * and bit i of seen1 marks property 32+i. A clear bit discards the matching argument and
     * stores the default, so arguments for absent properties may hold anything. For example,
     * seen0=0x5 with seen1=0 keeps only id and createdAt; tags and status become "", the lists
     * become empty and the boxed Booleans become FALSE.
     */
    public TelbemexPost(int seen0, int seen1, int id, String tags, ZonedDateTime createdAt, ZonedDateTime updatedAt,
            Integer creatorId, String author, int change, String source, int score, String md5,
            TelbemexFlagDetail flagDetail, int fileSize, String fileUrl, String fileExt, boolean isShownInIndex,
            String previewUrl, int previewWidth, int previewHeight, int actualPreviewWidth, int actualPreviewHeight,
            String sampleUrl, int sampleWidth, int sampleHeight, int sampleFileSize, String jpegUrl, int jpegWidth,
            int jpegHeight, int jpegFileSize, String rating, boolean hasChildren, Integer parentId,
            Integer approverId, String status, int width, int height, boolean isHeld, String framesPendingString,
            List framesPending, String framesString, List frames, Boolean isRatingLocked, Boolean isNoteLocked,
            Boolean isPending, ZonedDateTime lastNotedAt, ZonedDateTime lastCommentedAt) {
        if ((seen0 & 1) == 0) {
            // Every int property, such as change, score, the widths, heights and file sizes,
            // defaults to 0 the same way.
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((seen0 & 2) == 0) {
            this.tags = "";
        } else {
            this.tags = tags;
        }
        if ((seen0 & 4) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen0 & 8) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen0 & 0x10) == 0) {
            this.creatorId = null;
        } else {
            this.creatorId = creatorId;
        }
        if ((seen0 & 0x20) == 0) {
            this.author = "";
        } else {
            this.author = author;
        }
        if ((seen0 & 0x40) == 0) {
            this.change = 0;
        } else {
            this.change = change;
        }
        if ((seen0 & 0x80) == 0) {
            this.source = "";
        } else {
            this.source = source;
        }
        if ((seen0 & 0x100) == 0) {
            this.score = 0;
        } else {
            this.score = score;
        }
        if ((seen0 & 0x200) == 0) {
            this.md5 = "";
        } else {
            this.md5 = md5;
        }
        if ((seen0 & 0x400) == 0) {
            this.flagDetail = null;
        } else {
            this.flagDetail = flagDetail;
        }
        if ((seen0 & 0x800) == 0) {
            this.fileSize = 0;
        } else {
            this.fileSize = fileSize;
        }
        if ((seen0 & 0x1000) == 0) {
            this.fileUrl = "";
        } else {
            this.fileUrl = fileUrl;
        }
        if ((seen0 & 0x2000) == 0) {
            this.fileExt = null;
        } else {
            this.fileExt = fileExt;
        }
        // Each boolean property defaults to false when its bit is clear; hasChildren and isHeld
        // follow the same pattern.
        if ((seen0 & 0x4000) == 0) {
            this.isShownInIndex = false;
        } else {
            this.isShownInIndex = isShownInIndex;
        }
        if ((0x8000 & seen0) == 0) {
            this.previewUrl = "";
        } else {
            this.previewUrl = previewUrl;
        }
        if ((0x10000 & seen0) == 0) {
            this.previewWidth = 0;
        } else {
            this.previewWidth = previewWidth;
        }
        if ((0x20000 & seen0) == 0) {
            this.previewHeight = 0;
        } else {
            this.previewHeight = previewHeight;
        }
        if ((0x40000 & seen0) == 0) {
            this.actualPreviewWidth = 0;
        } else {
            this.actualPreviewWidth = actualPreviewWidth;
        }
        if ((0x80000 & seen0) == 0) {
            this.actualPreviewHeight = 0;
        } else {
            this.actualPreviewHeight = actualPreviewHeight;
        }
        if ((0x100000 & seen0) == 0) {
            this.sampleUrl = "";
        } else {
            this.sampleUrl = sampleUrl;
        }
        if ((0x200000 & seen0) == 0) {
            this.sampleWidth = 0;
        } else {
            this.sampleWidth = sampleWidth;
        }
        if ((0x400000 & seen0) == 0) {
            this.sampleHeight = 0;
        } else {
            this.sampleHeight = sampleHeight;
        }
        if ((0x800000 & seen0) == 0) {
            this.sampleFileSize = 0;
        } else {
            this.sampleFileSize = sampleFileSize;
        }
        if ((0x1000000 & seen0) == 0) {
            this.jpegUrl = "";
        } else {
            this.jpegUrl = jpegUrl;
        }
        if ((0x2000000 & seen0) == 0) {
            this.jpegWidth = 0;
        } else {
            this.jpegWidth = jpegWidth;
        }
        if ((0x4000000 & seen0) == 0) {
            this.jpegHeight = 0;
        } else {
            this.jpegHeight = jpegHeight;
        }
        if ((0x8000000 & seen0) == 0) {
            this.jpegFileSize = 0;
        } else {
            this.jpegFileSize = jpegFileSize;
        }
        if ((0x10000000 & seen0) == 0) {
            this.rating = "";
        } else {
            this.rating = rating;
        }
        if ((0x20000000 & seen0) == 0) {
            this.hasChildren = false;
        } else {
            this.hasChildren = hasChildren;
        }
        if ((0x40000000 & seen0) == 0) {
            this.parentId = null;
        } else {
            this.parentId = parentId;
        }
        // approverId is property 31, the sign bit of seen0. The test compares against zero, so a
        // negative seen0 still counts as present here.
        if ((seen0 & 0x80000000) == 0) {
            this.approverId = null;
        } else {
            this.approverId = approverId;
        }
        // seen1 starts again at bit 0 with status, which is property 32.
        if ((seen1 & 1) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seen1 & 2) == 0) {
            this.width = 0;
        } else {
            this.width = width;
        }
        if ((seen1 & 4) == 0) {
            this.height = 0;
        } else {
            this.height = height;
        }
        if ((seen1 & 8) == 0) {
            this.isHeld = false;
        } else {
            this.isHeld = isHeld;
        }
        if ((seen1 & 0x10) == 0) {
            this.framesPendingString = "";
        } else {
            this.framesPendingString = framesPendingString;
        }
        int framesPendingSeen = seen1 & 0x20;
        // A single empty list instance serves as the default for both framesPending and frames.
        List emptyList = CollectionsKt.emptyList();
        if (framesPendingSeen == 0) {
            this.framesPending = emptyList;
        } else {
            this.framesPending = framesPending;
        }
        if ((seen1 & 0x40) == 0) {
            this.framesString = "";
        } else {
            this.framesString = framesString;
        }
        if ((seen1 & 0x80) == 0) {
            this.frames = emptyList;
        } else {
            this.frames = frames;
        }
        // The ternaries pick FALSE when absent, using bits 0x100, 0x200 and 0x400 of seen1 for
        // properties 40, 41 and 42.
        this.isRatingLocked = (seen1 & 0x100) == 0 ? Boolean.FALSE : isRatingLocked;
        this.isNoteLocked = (seen1 & 0x200) == 0 ? Boolean.FALSE : isNoteLocked;
        this.isPending = (seen1 & 0x400) == 0 ? Boolean.FALSE : isPending;
        if ((seen1 & 0x800) == 0) {
            this.lastNotedAt = null;
        } else {
            this.lastNotedAt = lastNotedAt;
        }
        // lastCommentedAt, property 44, uses the highest bit read, 0x1000 of seen1; any higher
        // bits are ignored.
        if ((seen1 & 0x1000) == 0) {
            this.lastCommentedAt = null;
        } else {
            this.lastCommentedAt = lastCommentedAt;
        }
    }

    /**
     * Checks reference identity, then type, then every property in declaration order, returning
     * false at the first difference. Primitives use !=, and objects use the null-safe
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelbemexPost)) {
            return false;
        }
        TelbemexPost post = (TelbemexPost) other;
        if (this.id != post.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, post.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, post.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, post.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatorId, post.creatorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, post.author)) {
            return false;
        }
        if (this.change != post.change) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, post.source)) {
            return false;
        }
        if (this.score != post.score) {
            return false;
        }
        if (!Intrinsics.areEqual(this.md5, post.md5)) {
            return false;
        }
        // Delegates to TelbemexFlagDetail.equals, so all five of its fields must match, or both
        // must be null.
        if (!Intrinsics.areEqual(this.flagDetail, post.flagDetail)) {
            return false;
        }
        if (this.fileSize != post.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileUrl, post.fileUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileExt, post.fileExt)) {
            return false;
        }
        if (this.isShownInIndex != post.isShownInIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, post.previewUrl)) {
            return false;
        }
        if (this.previewWidth != post.previewWidth) {
            return false;
        }
        if (this.previewHeight != post.previewHeight) {
            return false;
        }
        if (this.actualPreviewWidth != post.actualPreviewWidth) {
            return false;
        }
        if (this.actualPreviewHeight != post.actualPreviewHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sampleUrl, post.sampleUrl)) {
            return false;
        }
        if (this.sampleWidth != post.sampleWidth) {
            return false;
        }
        if (this.sampleHeight != post.sampleHeight) {
            return false;
        }
        if (this.sampleFileSize != post.sampleFileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jpegUrl, post.jpegUrl)) {
            return false;
        }
        if (this.jpegWidth != post.jpegWidth) {
            return false;
        }
        if (this.jpegHeight != post.jpegHeight) {
            return false;
        }
        if (this.jpegFileSize != post.jpegFileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, post.rating)) {
            return false;
        }
        if (this.hasChildren != post.hasChildren) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentId, post.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.approverId, post.approverId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, post.status)) {
            return false;
        }
        if (this.width != post.width) {
            return false;
        }
        if (this.height != post.height) {
            return false;
        }
        if (this.isHeld != post.isHeld) {
            return false;
        }
        if (!Intrinsics.areEqual(this.framesPendingString, post.framesPendingString)) {
            return false;
        }
        // List.equals compares size and then elements in order, so a defaulted empty list equals
        // any other empty list. The same frames in a different order make two posts unequal.
        if (!Intrinsics.areEqual(this.framesPending, post.framesPending)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.framesString, post.framesString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frames, post.frames)) {
            return false;
        }
        // A FALSE default and a null stored under a set bit are unequal here.
        if (!Intrinsics.areEqual(this.isRatingLocked, post.isRatingLocked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isNoteLocked, post.isNoteLocked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPending, post.isPending)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastNotedAt, post.lastNotedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastCommentedAt, post.lastCommentedAt)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all 45 properties, in the same order as equals, with multiplier 31, so equal posts get
     * equal hashes. Nullable fields are folded inline, with a null adding 0 before the multiply.
     * The rest go through the text.StringFormat helpers, each given the running result and 31.
     */
    @Override
    public int hashCode() {
        // Starts from id*31, because Integer.hashCode(id) is id itself; for example, id=7 gives
        // 217 before tags is combined.
        int result = text.StringFormat.hashCombine(Integer.hashCode(id) * 31, 31, tags);
        result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        result = text.StringFormat.hashCombine((result + (creatorId == null ? 0 : creatorId.hashCode())) * 31, 31, author);
        result = text.StringFormat.hashCombine(text.StringFormat.hashCombineInt(change, result, 31), 31, source);
        result = text.StringFormat.hashCombine(text.StringFormat.hashCombineInt(score, result, 31), 31, md5);
        result = (result + (flagDetail == null ? 0 : flagDetail.hashCode())) * 31;
        result = text.StringFormat.hashCombine(text.StringFormat.hashCombineInt(fileSize, result, 31), 31, fileUrl);
        result = text.StringFormat.hashCombine(text.StringFormat.hashCombineBoolean((result + (fileExt == null ? 0 : fileExt.hashCode())) * 31, 31, isShownInIndex),
                31, previewUrl);
        result = text.StringFormat.hashCombineInt(previewWidth, result, 31);
        result = text.StringFormat.hashCombineInt(previewHeight, result, 31);
        result = text.StringFormat.hashCombineInt(actualPreviewWidth, result, 31);
        result = text.StringFormat.hashCombine(text.StringFormat.hashCombineInt(actualPreviewHeight, result, 31), 31, sampleUrl);
        result = text.StringFormat.hashCombineInt(sampleWidth, result, 31);
        result = text.StringFormat.hashCombineInt(sampleHeight, result, 31);
        result = text.StringFormat.hashCombine(text.StringFormat.hashCombineInt(sampleFileSize, result, 31), 31, jpegUrl);
        result = text.StringFormat.hashCombineInt(jpegWidth, result, 31);
        result = text.StringFormat.hashCombineInt(jpegHeight, result, 31);
        result = text.StringFormat.hashCombineBoolean(text.StringFormat.hashCombine(text.StringFormat.hashCombineInt(jpegFileSize, result, 31), 31, rating), 31, hasChildren);
        result = (result + (parentId == null ? 0 : parentId.hashCode())) * 31;
        result = text.StringFormat.hashCombine((result + (approverId == null ? 0 : approverId.hashCode())) * 31, 31, status);
        result = text.StringFormat.hashCombineInt(width, result, 31);
        result = text.StringFormat.hashCombine(text.StringFormat.hashCombineBoolean(text.StringFormat.hashCombineInt(height, result, 31), 31, isHeld), 31, framesPendingString);
        // There is no null guard here, so a null framesPending or frames throws
        // NullPointerException.
        result = text.StringFormat.hashCombine((framesPending.hashCode() + result) * 31, 31, framesString);
        result = (frames.hashCode() + result) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false while null adds 0, so FALSE and
        // null hash differently.
        result = (result + (isRatingLocked == null ? 0 : isRatingLocked.hashCode())) * 31;
        result = (result + (isNoteLocked == null ? 0 : isNoteLocked.hashCode())) * 31;
        result = (result + (isPending == null ? 0 : isPending.hashCode())) * 31;
        result = (result + (lastNotedAt == null ? 0 : lastNotedAt.hashCode())) * 31;
        // The last property is added without a final multiply, matching TelbemexFlagDetail's
        // scheme.
        return result + (lastCommentedAt != null ? lastCommentedAt.hashCode() : 0);
    }

    /**
     * Lists every property as name=value in declaration order. Nulls print as null, and flagDetail
     * prints through its own toString, so the text is long.
     */
    @Override
    public String toString() {
        return "TelbemexPost(id=" + id + ", tags=" + tags + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt
                + ", creatorId=" + creatorId + ", author=" + author + ", change=" + change + ", source=" + source
                + ", score=" + score + ", md5=" + md5 + ", flagDetail=" + flagDetail + ", fileSize=" + fileSize
                + ", fileUrl=" + fileUrl + ", fileExt=" + fileExt + ", isShownInIndex=" + isShownInIndex
                + ", previewUrl=" + previewUrl + ", previewWidth=" + previewWidth + ", previewHeight=" + previewHeight
                + ", actualPreviewWidth=" + actualPreviewWidth + ", actualPreviewHeight=" + actualPreviewHeight
                + ", sampleUrl=" + sampleUrl + ", sampleWidth=" + sampleWidth + ", sampleHeight=" + sampleHeight
                + ", sampleFileSize=" + sampleFileSize + ", jpegUrl=" + jpegUrl + ", jpegWidth=" + jpegWidth
                + ", jpegHeight=" + jpegHeight + ", jpegFileSize=" + jpegFileSize + ", rating=" + rating
                + ", hasChildren=" + hasChildren + ", parentId=" + parentId + ", approverId=" + approverId
                + ", status=" + status + ", width=" + width + ", height=" + height + ", isHeld=" + isHeld
                + ", framesPendingString=" + framesPendingString + ", framesPending=" + framesPending
                + ", framesString=" + framesString + ", frames=" + frames + ", isRatingLocked=" + isRatingLocked
                + ", isNoteLocked=" + isNoteLocked + ", isPending=" + isPending + ", lastNotedAt=" + lastNotedAt
                + ", lastCommentedAt=" + lastCommentedAt + ")";
    }
}
