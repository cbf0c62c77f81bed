/*
 * Builds Room insert statements for three tables and binds one entity's fields into them, picked
 * by the kind fixed at construction: 0 writes Post rows into favorite, 1 writes Server rows and
 * any other value writes Tag rows. Room's insert calls take the SQL once from createQuery, then
 * call bind for each entity and run the statement, so each query's column order must match the
 * placeholder indices used in bind one to one.
 */
package app.dao;

import app.data.model.TagType;
import app.data.model.Post;
import app.data.model.Rating;
import app.data.model.Server;
import app.data.model.ServerType;
import app.data.model.Tag;

import com.melleno.eldeno.data.database.AppDatabase_Impl;

public final class EntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
	/* indexed: 
	 * 0:PostDao·P
	 * 1:ServerDao·S
	 * otherwise:TagsDao·T */
	public final int kind;
	/**
	 * Only read when kind is 1, where it must be a PostCardBinding to convert the server type.
	 */
	public final Object converter;
	/**
	 * x becomes the converter, y is the database passed to Room and z picks the table; nothing is
	 * checked here, so a kind of 1 with a converter that is not a PostCardBinding only fails with
	 * a ClassCastException at the first bind.
	 */
	public EntityInsertAdapter(Object x, AppDatabase_Impl y, int z) {
		super(y); kind = z; converter = x; }

	@Override
	public final String createQuery() {
		switch (kind) {
			case 0:
				// With OR IGNORE, a row that breaks a uniqueness constraint is skipped without an
				// error; the 27 columns here map in order to bind indices 1 through 27.
				return "INSERT OR IGNORE INTO `favorite` (`height`,`width`,`score`,"
					+  "`title`,`file_url`,`parent_id`,`sample_url`,`sample_width`,"
					+  "`sample_height`,`preview_url`,`preview_width`,`preview_height`,"
					+  "`rating`,`tags`,`post_id`,`server_id`,`change`,`md5`,`creator_id`,"
					+  "`has_children`,`created_at`,`status`,`source`,`has_notes`,"
					+  "`has_comments`,`post_url`,`date_added`) VALUES (?,?,?,?,?,?,?,"
					+  "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			case 1:
				// Here a conflicting row aborts the statement with an error instead; nullif turns
				// a bound server id of 0 into NULL before it is stored.
				return "INSERT OR ABORT INTO `server` (`server_id`,`type`,`title`,"
					+  "`url`,`username`,`password`) VALUES (nullif(?, 0),?,?,?,?,?)";
			default:
				// Three placeholders, bound in order as name, type name and server id.
				return "INSERT OR IGNORE INTO `tag` (`name`,`type`,`server_id`)"
					+  " VALUES (?,?,?)";
	}}

	@Override
	public final void bind(androidx.sqlite.db.SupportSQLiteStatement u, Object __) {
		switch (kind) {
			case 1: {
				Server val = (Server) __;
				// Bound with no null check; a value of 0 is stored as NULL because of nullif in
				// the query.
				u.bindLong(1, val.serverId);
				ServerType servertypeValue = val.type;
				// Only a non-null type reaches the converter; a null type is stored as NULL.
				if (servertypeValue == null) {
					u.bindNull(2);
				} else {
					u.bindString(2, PostCardBinding.convertToString((PostCardBinding) converter, servertypeValue));
				}
				String osession = val.title;
				if (osession == null) {
					u.bindNull(3);
				} else {
					u.bindString(3, osession);
				}
				String qession = val.url;
				if (qession == null) {
					u.bindNull(4);
				} else {
					u.bindString(4, qession);
				}
				String pession = val.username;
				if (pession == null) {
					u.bindNull(5);
				} else {
					u.bindString(5, pession);
				}
				String session = val.password;
				if (session == null) {
					u.bindNull(6);
				} else {
					u.bindString(6, session);
				}
				break;
			}
			default: {
				Tag val = (Tag) __;
				String tagvalue = val.name;
				if (tagvalue == null) {
					u.bindNull(1);
				} else {
					u.bindString(1, tagvalue);
				}
				TagType typeValue = val.type;
				if (typeValue == null) {
					u.bindNull(2);
				} else {
					String typeName;
					// The mapping uses the ordinal, so reordering TagType constants changes what
					// is stored unless these cases move with them.
					switch (typeValue.ordinal()) {
						case 0:
							typeName = "General";
							break;
						case 1:
							typeName = "Artist";
							break;
						case 2:
							typeName = "Copyright";
							break;
						case 3:
							typeName = "Character";
							break;
						case 4:
							typeName = "Metadata";
							break;
						case 5:
							typeName = "Deprecated";
							break;
						case 6:
							typeName = "Unknown";
							break;
						default:
							// Only reached if TagType gains a constant beyond the seven mapped
							// here.
							throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
								+ typeValue);
					}
					// For example, a TagType with ordinal 3 is stored as "Character".
					u.bindString(2, typeName);
				}
				u.bindLong(3, val.serverId);
				break;
			}
			case 0: {
				Post val = (Post) __;
				// Height and width are bound with no null checks, while the Integer fields below
				// bind NULL when unset.
				u.bindLong(1, val.height);
				u.bindLong(2, val.width);
				Integer score = val.score;
				if (score == null) {
					u.bindNull(3);
				} else {
					u.bindLong(3, score);
				}
				String title = val.title;
				if (title == null) {
					u.bindNull(4);
				} else {
					u.bindString(4, title);
				}
				String fileUrl = val.fileUrl;
				if (fileUrl == null) {
					u.bindNull(5);
				} else {
					u.bindString(5, fileUrl);
				}
				Integer parentId = val.parentId;
				if (parentId == null) {
					u.bindNull(6);
				} else {
					u.bindLong(6, parentId);
				}
				String sampleUrl = val.sampleUrl;
				if (sampleUrl == null) {
					u.bindNull(7);
				} else {
					u.bindString(7, sampleUrl);
				}
				Integer dim = val.sampleWidth;
				if (dim == null) {
					u.bindNull(8);
				} else {
					u.bindLong(8, dim);
				}
				Integer dim2 = val.sampleHeight;
				if (dim2 == null) {
					u.bindNull(9);
				} else {
					u.bindLong(9, dim2);
				}
				String previewUrl = val.previewUrl;
				if (previewUrl == null) {
					u.bindNull(10);
				} else {
					u.bindString(10, previewUrl);
				}
				Integer dim3 = val.previewWidth;
				if (dim3 == null) {
					u.bindNull(11);
				} else {
					u.bindLong(11, dim3);
				}
				Integer dim4 = val.previewHeight;
				if (dim4 == null) {
					u.bindNull(12);
				} else {
					u.bindLong(12, dim4);
				}
				Rating rating = val.rating;
				if (rating == null) {
					u.bindNull(13);
				} else {
					String ratingName;
					// Rating uses the same ordinal-to-name mapping as the tag type: ordinal 2 is
					// stored as "Questionable", and an ordinal past 3 throws before anything is
					// bound at index 13.
					switch (rating.ordinal()) {
						case 0:
							ratingName = "General";
							break;
						case 1:
							ratingName = "Safe";
							break;
						case 2:
							ratingName = "Questionable";
							break;
						case 3:
							ratingName = "Explicit";
							break;
						default:
							throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
								+ rating);
					}
					u.bindString(13, ratingName);
				}
				String tags = val.tags;
				if (tags == null) {
					u.bindNull(14);
				} else {
					u.bindString(14, tags);
				}
				u.bindLong(15, val.postId);
				u.bindLong(16, val.serverId);
				u.bindLong(17, val.change);
				String md5 = val.md5;
				if (md5 == null) {
					u.bindNull(18);
				} else {
					u.bindString(18, md5);
				}
				Integer creatorId = val.creatorId;
				if (creatorId == null) {
					u.bindNull(19);
				} else {
					u.bindLong(19, creatorId);
				}
				// Booleans are stored as 1 for true and 0 for false, here and at indices 24 and
				// 25.
				u.bindLong(20, (long) (val.hasChildren ? 1 : 0));
				String createdAt = val.createdAt;
				if (createdAt == null) {
					u.bindNull(21);
				} else {
					u.bindString(21, createdAt);
				}
				String status = val.status;
				if (status == null) {
					u.bindNull(22);
				} else {
					u.bindString(22, status);
				}
				String source = val.source;
				if (source == null) {
					u.bindNull(23);
				} else {
					u.bindString(23, source);
				}
				u.bindLong(24, (long) (val.hasNotes ? 1 : 0));
				u.bindLong(25, (long) (val.hasComments ? 1 : 0));
				String postUrl = val.postUrl;
				if (postUrl == null) {
					u.bindNull(26);
				} else {
					u.bindString(26, postUrl);
				}
				// Last placeholder; no break follows because this is the final case in the switch.
				Long dateAdded = val.dateAdded;
				if (dateAdded == null) {
					u.bindNull(27);
				} else {
					u.bindLong(27, dateAdded);
				}
			}
	}}
}
