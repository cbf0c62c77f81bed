/*
 * Holds a flag record of five nullable, publicly mutable fields and gives it value semantics.
 * equals and hashCode both walk postId, reason, createdAt, userId and flaggedBy in that order, so
 * two instances are equal exactly when all five match, nulls included. Its serializer is reached
 * through the shared Companion.
 */
package app.telbemex.comment;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class TelbemexFlagDetail {

    public static final TelbemexEntityCompanion Companion = new TelbemexEntityCompanion();

    public Integer postId;

    public String reason;

    public ZonedDateTime createdAt;

    public Integer userId;

    public String flaggedBy;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelbemexFlagDetail)) {
            return false;
        }
        TelbemexFlagDetail detail = (TelbemexFlagDetail) other;
        if (!Intrinsics.areEqual(this.postId, detail.postId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, detail.reason)) {
            return false;
        }
        // ZonedDateTime.equals also compares the zone, so the same instant recorded in two zones
        // makes two details unequal.
        if (!Intrinsics.areEqual(this.createdAt, detail.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, detail.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flaggedBy, detail.flaggedBy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 after each of the first four fields, with a null counting as 0. For
        // example, postId=1 with the rest null gives 31, 961, 29791 and then 923521. Because the
        // fields are mutable, changing one after storing the instance in a hash set changes its
        // hash.
        Integer postId = this.postId;
        int result = (postId == null ? 0 : postId.hashCode()) * 31;
        String reason = this.reason;
        result = (result + (reason == null ? 0 : reason.hashCode())) * 31;
        ZonedDateTime createdAt = this.createdAt;
        result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        Integer userId = this.userId;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        String flaggedBy = this.flaggedBy;
        return result + (flaggedBy != null ? flaggedBy.hashCode() : 0);
    }

    @Override
    public String toString() {
        return text.StringFormat.appendStringAndEnd(new StringBuilder("TelbemexFlagDetail(postId=").append(postId).append(", reason=").append(reason)
                .append(", createdAt=").append(createdAt).append(", userId=").append(userId).append(", flaggedBy="),
                flaggedBy, ')');
    }
}
