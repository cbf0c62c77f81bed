/*
 * Packs many unrelated helpers into one class: the constructor that is called sets tag and decides
 * what the three shared fields cellClick, payload and index hold, and each method casts those
 * fields to the types its own role expects. Calling a method meant for another tag therefore fails
 * at one of those casts. The RTSP methods form one path: buildRequest takes the next sequence
 * number from index, sendRequest registers and sends the request and keeps it in cellClick, and
 * retryLastRequest rebuilds from that stored request. The decoder overrides never return decoded
 * data; they store the first serializer asked for in payload and abort. The history pair record
 * and snapshot share index and the buffer in cellClick, bracketing each access with a() before and
 * b() after.
 */
package app.media.rtsp

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.widget.ImageView

import appres.AppStyleable

import builders.Builder

import collect.ImmutableListMultimap
import collect.ImmutableMap
import collect.Iterables

import com.bumptech.glide.e_2

import common.Tombstone

import config.DatabaseConfiguration

import content.AppCompatResources

import coreres.CoreStyleable

import decoding.CompositeDecoder
import decoding.Decoder

import descriptors.SerialDescriptor
import descriptors.SerialKind
import descriptors.StructureKind

import errors.SerializerCapturedException

import extractor.ExtractorInput
import extractor.TimestampSearchResult
import extractor.TimestampSeeker

import graphics.ColorStops

import history.HistoryBuffer
import history.HistoryItem

import image.ImageViewCompat

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.flow.H_2
import kotlinx.coroutines.sync.g_2
import kotlinx.coroutines.sync.h

import media.MediaPeriodId
import media.RemoveCallback

import misc.Protocol
import misc.TintInfo

import modules.Migration
import modules.SerializersModule

import org.xmlpull.v1.XmlPullParserException

import parser.ParsableByteArray

import parsing.ParserException

import playback.PlaybackException

import pool.FactoryPools

import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspMessageUtil
import rtsp.RtspRequest

import serializers.BooleanSerializer
import serializers.ByteSerializer
import serializers.CharSerializer
import serializers.DoubleSerializer
import serializers.ElementDescriptor
import serializers.FloatSerializer
import serializers.IntSerializer
import serializers.LongSerializer
import serializers.ShortSerializer
import serializers.StringSerializer

import sqlite.SupportSQLiteDatabase

import store.DiskCacheProvider
import store.MigrationContainer

import support.Delegate

import text.CharMatcher
import text.SplittingIterator

import util.Assertions
import util.TimestampAdjuster
import util.Util

import view.ViewCompat

import widget.AppCompatDrawableManager
import widget.DrawableUtils

/**
 * Multi-purpose holder whose meaning of [cellClick], [payload] and [index] depends on [tag].
 */
class MultiCodec : Decoder, CompositeDecoder, TimestampSeeker {

    /**
     * Set by every constructor: 0 shader or color list, 2 span lookup, 3 disk cache pool, 4 RTSP
     * client, 5 response, 6 splitter, 7 serializer capture, 10 listener list, 11 history, 12 image
     * view, 13 database migration, 14 PCR seeking. Only toString reads it; tags 1 and 8 can come
     * only from the constructors that take the tag as a parameter.
     */
    @JvmField
    var tag: Int = 0

    /**
     * Main collaborator for the current role, such as an ImageView, RtspRequest, SparseArray of
     * spans, TimestampAdjuster, HistoryBuffer or DatabaseConfiguration; sendRequest overwrites it
     * with each request it sends.
     */
    @JvmField
    var cellClick: Any? = null

    /**
     * Second collaborator for the current role; the decoder methods treat a non-null value as an
     * already captured serializer, so it must start null for that role.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Integer whose meaning follows tag: a color, a status code, the next RTSP sequence number, a
     * PCR pid, the last history index, a cached span position, the path depth or a collection
     * size.
     */
    @JvmField
    var index: Int = 0

    /**
     * Generic form where the caller picks the tag; tags 1 and 8 used by toString can be created
     * here.
     */
    constructor(owner: Any?, index: Int, payload: String?, tag: Int) {
        this.tag = tag
        cellClick = owner
        this.index = index
        this.payload = payload
    }

    /**
     * Response form: the status code goes in index, the headers in cellClick and the body in
     * payload.
     */
    constructor(code: Int, headers: RtspHeaders, body: String) {
        tag = 5
        index = code
        cellClick = headers
        payload = body
    }

    /**
     * payload starts null, so applySupportImageTint does nothing until a TintInfo is stored there.
     */
    constructor(view: ImageView) {
        tag = 12
        index = 0
        cellClick = view
    }

    /**
     * Capture-decoder form; index is what decodeCollectionSize reports, and payload stays null so
     * the first decode call can record its serializer.
     */
    constructor(index: Int, serializersModule: SerializersModule) {
        tag = 7
        this.index = index
        cellClick = serializersModule
    }

    /**
     * index -1 marks that no span position is cached yet; get() turns it into 0 before the first
     * lookup.
     */
    constructor(removeCallback: RemoveCallback) {
        tag = 2
        cellClick = SparseArray<Any?>()
        payload = removeCallback
        index = -1
    }

    /**
     * migrate reads the migration container from the configuration kept in cellClick.
     */
    constructor(configuration: DatabaseConfiguration, delegate: Delegate) {
        tag = 13
        index = 2
        cellClick = configuration
        payload = delegate
    }

    /**
     * createFromXml fills this either with a shader and no list, or with no shader, a list and the
     * list's default color.
     */
    constructor(shader: Shader?, colorStateList: ColorStateList?, color: Int) {
        tag = 0
        cellClick = shader
        payload = colorStateList
        index = color
    }

    /**
     * The ParsableByteArray in payload is reused by every searchForTimestamp call and emptied by
     * onSeekFinished.
     */
    constructor(pcrPid: Int, timestampAdjuster: TimestampAdjuster) {
        tag = 14
        index = pcrPid
        cellClick = timestampAdjuster
        payload = ParsableByteArray()
    }

    /**
     * splitToList passes the delegate and this instance to SplittingIterator.
     */
    constructor(delegate: Delegate) {
        tag = 6
        payload = delegate
        cellClick = CharMatcher.NONE
        index = Int.MAX_VALUE
    }

    /**
     * marker is never read; tags other than 10 and 11 leave payload and cellClick null and index
     * 0.
     */
    constructor(tag: Int, marker: Byte) {
        this.tag = tag
        when (tag) {
            10 -> {
                payload = CopyOnWriteArrayList<Any?>()
                index = 0
                cellClick = null
            }
            // index starts at -1, so a snapshot taken before any record numbers its items from 0.
            11 -> {
                cellClick = HistoryBuffer()
                payload = h.a()
                index = -1
            }
        }
    }

    constructor(listeners: CopyOnWriteArrayList<*>, windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        tag = 10
        payload = listeners
        index = windowIndex
        cellClick = mediaPeriodId
    }

    /**
     * index keeps its default 0, so the first request built gets sequence number 0.
     */
    constructor(client: RtspClient) {
        tag = 4
        payload = client
    }

    /**
     * The pooled factory receives this instance, and the DiskCacheProvider is kept in cellClick.
     */
    constructor(diskCacheProvider: DiskCacheProvider) {
        tag = 3
        payload = FactoryPools.threadSafe(150, Builder(7, this))
        cellClick = diskCacheProvider
    }

    companion object {
        /**
         * Inflates a complex color resource whose root is either selector, giving a
         * ColorStateList, or gradient, giving a Shader; any other root tag throws
         * XmlPullParserException.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(resources: Resources, resId: Int, theme: Resources.Theme?): MultiCodec {
            val xml = resources.getXml(resId)
            val set = Xml.asAttributeSet(xml)
            var next: Int
            // Skips events until the first START_TAG (2) or END_DOCUMENT (1), so leading
            // processing instructions or comments are ignored.
            do {
                next = xml.next()
            } while (next != 2 && next != 1)
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val name: String = xml.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag " + name)
                }
                // A selector keeps its default color in index so that a non-stateful caller still
                // has a single color.
                val list = ColorStateListInflater.createFromXmlInner(resources, xml, set, theme)
                val defaultColor = list.defaultColor
                return MultiCodec(null, list, defaultColor)
            }
            val tagName = xml.name
            if (tagName != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + tagName)
            }
            val array = TypedArrayUtils.obtainAttributes(resources, theme, set, CoreStyleable.GradientColor)
            // Each attribute is read only when present in the tag itself; an absent one defaults
            // to 0 instead of falling back to a theme or style value.
            val startX = if (!TypedArrayUtils.hasAttribute(xml, "startX")) 0.0f else array.getFloat(8, 0.0f)
            val startY = if (!TypedArrayUtils.hasAttribute(xml, "startY")) 0.0f else array.getFloat(9, 0.0f)
            val endX = if (!TypedArrayUtils.hasAttribute(xml, "endX")) 0.0f else array.getFloat(10, 0.0f)
            val endY = if (!TypedArrayUtils.hasAttribute(xml, "endY")) 0.0f else array.getFloat(11, 0.0f)
            val centerX = if (!TypedArrayUtils.hasAttribute(xml, "centerX")) 0.0f else array.getFloat(3, 0.0f)
            val centerY = if (!TypedArrayUtils.hasAttribute(xml, "centerY")) 0.0f else array.getFloat(4, 0.0f)
            val type = if (!TypedArrayUtils.hasAttribute(xml, "type")) 0 else array.getInt(2, 0)
            val startColor = if (!TypedArrayUtils.hasAttribute(xml, "startColor")) 0 else array.getColor(0, 0)
            // hasCenterColor, not the value, decides between a three-stop and a two-stop gradient,
            // so a center color of 0 still counts when declared.
            val hasCenterColor = TypedArrayUtils.hasAttribute(xml, "centerColor")
            val centerColor = if (!TypedArrayUtils.hasAttribute(xml, "centerColor")) 0 else array.getColor(7, 0)
            val endColor = if (!TypedArrayUtils.hasAttribute(xml, "endColor")) 0 else array.getColor(1, 0)
            val tileMode = if (!TypedArrayUtils.hasAttribute(xml, "tileMode")) 0 else array.getInt(6, 0)
            val gradientRadius =
                if (!TypedArrayUtils.hasAttribute(xml, "gradientRadius")) 0.0f else array.getFloat(5, 0.0f)
            array.recycle()

            // Children of the gradient sit one level deeper than its start tag; that depth bounds
            // the item scan.
            val innerDepth = xml.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val eventType = xml.next()
                if (eventType == 1) {
                    break
                }
                val depth = xml.depth
                // An END_TAG (3) shallower than the child depth is the closing gradient tag, which
                // ends the scan.
                if (depth < innerDepth && eventType == 3) {
                    break
                }
                // Only item tags directly under gradient are read; deeper nested elements are
                // skipped.
                if (eventType == 2 && depth <= innerDepth && xml.name == "item") {
                    val item = TypedArrayUtils.obtainAttributes(resources, theme, set, CoreStyleable.GradientColorItem)
                    val hasColor = item.hasValue(0)
                    val hasOffset = item.hasValue(1)
                    // An item missing either color or offset aborts inflation instead of guessing
                    // the missing value.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(
                            xml.positionDescription
                                + ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                        )
                    }
                    val color = item.getColor(0, 0)
                    val offset = item.getFloat(1, 0.0f)
                    item.recycle()
                    colors.add(color)
                    offsets.add(offset)
                }
            }
            // Explicit items take priority; for example two items give a two-stop list and any
            // start, center or end colors are ignored.
            var stops: ColorStops? = if (colors.size > 0) ColorStops(colors, offsets) else null
            if (stops == null) {
                stops = if (hasCenterColor) {
                    ColorStops(startColor, centerColor, endColor)
                } else {
                    ColorStops(startColor, endColor)
                }
            }
            val shader: Shader
            // type 1 is radial, type 2 is sweep and every other value, including an absent type,
            // is linear.
            if (type != 1) {
                if (type != 2) {
                    // tileMode 1 selects REPEAT, 2 MIRROR and anything else CLAMP; the sweep
                    // branch takes no tile mode.
                    val mode = if (tileMode != 1) {
                        if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                    } else {
                        Shader.TileMode.REPEAT
                    }
                    shader = LinearGradient(
                        startX, startY, endX, endY,
                        stops.colors as IntArray, stops.offsets as FloatArray?, mode
                    )
                } else {
                    shader = SweepGradient(centerX, centerY, stops.colors as IntArray, stops.offsets as FloatArray?)
                }
            } else {
                // A radial gradient with an absent radius reads 0 here and is rejected.
                if (gradientRadius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                val mode = if (tileMode != 1) {
                    if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                } else {
                    Shader.TileMode.REPEAT
                }
                shader = RadialGradient(
                    centerX, centerY, gradientRadius,
                    stops.colors as IntArray, stops.offsets as FloatArray?, mode
                )
            }
            // Gradients come back with no color list and color 0, so isStateful reports false for
            // them.
            return MultiCodec(shader, null, 0)
        }

        /**
         * Deletes an on-disk database file, treating failures as non-fatal.
         */
        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            // In-memory names (any letter case) and names made only of spaces or control
            // characters are skipped, since there is no file to remove.
            if (!fileName.equals(":memory:", ignoreCase = true) && fileName.trim { it <= ' ' }.length != 0) {
                Log.w("SupportSQLite", "deleting the database file: " + fileName)
                try {
                    SQLiteDatabase.deleteDatabase(File(fileName))
                } catch (e: Exception) {
                    // The failure is logged and swallowed, so callers continue even if the file
                    // remains.
                    Log.w("SupportSQLite", "delete failed: ", e)
                }
            }
        }
    }

    /**
     * True only when there is no shader and the color list changes with view state.
     */
    fun isStateful(): Boolean {
        if (cellClick as Shader? == null) {
            val colors = payload as ColorStateList?
            if (colors != null && colors.isStateful) {
                return true
            }
        }
        return false
    }

    // The decoder methods below only record which serializer was requested and then abort decoding.
    override fun decodeChar(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = CharSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    /**
     * Delegates to decodeFloat, so an element read captures the same serializer as a plain read.
     */
    override fun decodeFloatElement(descriptor: ElementDescriptor, elementIndex: Int): Float = decodeFloat()

    /**
     * Applies the image view's styled attributes: a source drawable when the view has none, then
     * an optional tint list and tint mode.
     */
    fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val view = cellClick as ImageView
        val context = view.context
        val attrs = AppStyleable.AppCompatImageView
        val tint = H_2.A(context, set, attrs, defStyleAttr)
        ViewCompat.saveAttributeDataForStyleable(view, view.context, attrs, set, tint.g as TypedArray, defStyleAttr)
        try {
            var drawable = view.drawable
            val array = tint.g as TypedArray
            // A drawable already set on the view wins over the styled resource; resource id -1
            // means the attribute is absent.
            if (drawable == null) {
                val resourceId = array.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = AppCompatResources.getDrawable(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable)
            }
            // Tint list and tint mode are applied only when present, so existing tint settings
            // survive otherwise.
            if (array.hasValue(2)) {
                ImageViewCompat.setImageTintList(view, tint.t(2))
            }
            if (array.hasValue(3)) {
                ImageViewCompat.setImageTintMode(view, DrawableUtils.parseTintMode(array.getInt(3, -1), null))
            }
        } finally {
            // Runs even when a step above throws, so the object from H_2.A is always finished
            // with.
            tint.B()
        }
    }

    /**
     * Upgrades or downgrades the database along registered migrations, then validates the schema
     * and rewrites the identity row; throws when no path exists or no configuration is set.
     */
    fun migrate(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val configuration = cellClick as DatabaseConfiguration?
        if (configuration != null) {
            val container = configuration.migrationContainer as MigrationContainer
            // Walks the registered migrations from oldVersion towards newVersion; null when no path exists.
            val migrations: List<Migration?>? = run findPath@{
                // Equal versions yield an empty path, so triggers are still dropped, the schema is
                // validated and the identity row is rewritten.
                if (oldVersion == newVersion) {
                    return@findPath Collections.emptyList<Migration?>()
                }
                val upgrade = newVersion > oldVersion
                val path = ArrayList<Migration?>()
                var start = oldVersion
                // Each step moves start to the target chosen below; for example with migrations
                // 1→2, 1→3 and 3→4, going from 1 to 4 picks 1→3 then 3→4.
                while (if (upgrade) start < newVersion else start > newVersion) {
                    @Suppress("UNCHECKED_CAST")
                    val targets = container.migrations.get(start) as TreeMap<Int, Migration?>?
                        ?: return@findPath null
                    // Upgrades scan targets from highest down and downgrades from lowest up, so
                    // each step takes the largest jump that does not pass newVersion.
                    val keys: Set<Int> = if (upgrade) targets.descendingKeySet() else targets.keys
                    var found = false
                    for (target in keys) {
                        if (if (upgrade) target <= newVersion && target > start else target >= newVersion && target < start) {
                            path.add(targets.get(target))
                            found = true
                            start = target
                            break
                        }
                    }
                    // A version with migrations but none in range breaks the path, just like a
                    // version with no entry.
                    if (!found) {
                        return@findPath null
                    }
                }
                path
            }
            if (migrations != null) {
                val triggers = ArrayList<String>()
                val cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                }
                // Triggers whose names start with this prefix are dropped before migrating, so
                // they do not fire while tables change.
                for (trigger in triggers) {
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS " + trigger)
                    }
                }
                // Migrations run in path order on the same database handle; a throwing migration
                // stops the rest and skips validation.
                for (migration in migrations) {
                    migration!!
                    migration.migrate(db)
                }
                // A schema that does not match after migrating throws, carrying the validator's
                // message.
                val result = Delegate.onValidateSchema(db)
                if (!result.isValid) {
                    throw IllegalStateException("Migration didn't properly handle: " + result.message)
                }
                // Creates the master table if needed and replaces row 42 with a fixed identity
                // hash, so repeated migrations do not add rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65763d524085665b2095e51ec70b74e4')")
                return
            }
        }
        throw IllegalStateException(
            "A migration from " + oldVersion + " to " + newVersion
                + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."
        )
    }

    /**
     * Records one history item under the object in payload; b() runs in finally even when adding
     * fails.
     */
    suspend fun record(value: IndexedValue<*>) {
        val mutex = payload as g_2
        mutex.a()
        try {
            // index always tracks the latest recorded index, which snapshot uses to number the
            // buffer's items.
            index = value.index
            (cellClick as HistoryBuffer).add(value.value as HistoryItem)
        } finally {
            mutex.b()
        }
    }

    // Re-sends the last request with its headers, except the ones that are generated per request.
    fun retryLastRequest() {
        // Fails when no request has been sent yet, since cellClick is set only by sendRequest.
        Assertions.checkNotNull(cellClick as RtspRequest?)
        val headers = (cellClick as RtspRequest).headers
        val map = HashMap<String, String>()
        val multimap: ImmutableListMultimap = headers.multimap
        // For names with several values only the last value is kept.
        for (key in multimap.map.keys) {
            val name = key as String
            if (name != "CSeq" && name != "User-Agent" && name != "Session" && name != "Authorization") {
                map.put(name, Iterables.getLast(multimap.get(name)) as String)
            }
        }
        val request = cellClick as RtspRequest
        // buildRequest assigns a fresh sequence number and re-adds session and authorization,
        // which is why those headers were left out above.
        sendRequest(buildRequest(request.method, (payload as RtspClient).sessionId, map, request.uri))
    }

    override fun decodeByte(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = ByteSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    /**
     * Sends method code 2 with only the headers buildRequest adds itself.
     */
    fun sendSessionRequest(uri: Uri, sessionId: String?) {
        sendRequest(buildRequest(2, sessionId, ImmutableMap.EMPTY, uri))
    }

    /**
     * Registers a request under its CSeq value, sends its serialized form and keeps it in
     * cellClick for retryLastRequest.
     */
    fun sendRequest(request: RtspRequest) {
        val cseq = request.headers.get("CSeq")!!
        val sequenceNumber = Integer.parseInt(cseq)
        val client = payload as RtspClient
        // A second pending request with the same sequence number fails here before anything is
        // sent.
        Assertions.checkState(client.pendingRequests.get(sequenceNumber) == null)
        client.pendingRequests.append(sequenceNumber, request)
        val message = RtspMessageUtil.serializeRequest(request)
        client.sender.send(message)
        // Stored only after a successful send, so a throwing sender leaves the previous request as
        // the retry target.
        cellClick = request
    }

    /**
     * A resId of 0 clears the image; otherwise the drawable is loaded, fixed and set, and the
     * stored tint is reapplied in both cases.
     */
    fun setImageResource(resId: Int) {
        val view = cellClick as ImageView
        if (resId != 0) {
            val drawable = AppCompatResources.getDrawable(view.context, resId)
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable)
            }
            view.setImageDrawable(drawable)
        } else {
            view.setImageDrawable(null)
        }
        applySupportImageTint()
    }

    /**
     * Collects every piece produced by SplittingIterator, returning a read-only list that callers
     * cannot change.
     */
    fun splitToList(sequence: CharSequence): List<String> {
        val delegate = payload as Delegate
        val iterator = SplittingIterator(delegate, this, sequence)
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(list)
    }

    /**
     * Enums cannot be captured and always throw.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        throw UnsupportedOperationException()
    }

    /**
     * Records the serializer for a value instead of decoding it; a second capture is rejected.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        if (payload as DeserializationStrategy<*>? != null) {
            throw IllegalStateException("serializer already set")
        }
        // A non-nullable deserializer is captured directly and decoding aborts.
        if (!deserializer.descriptor.isNullable) {
            payload = deserializer as KSerializer<*>
            throw SerializerCapturedException()
        }
        deserializer.deserialize(this)
        if (payload as DeserializationStrategy<*>? == null) {
            throw IllegalStateException("This should have ")
        }
        return deserializer.deserialize(this)
    }

    /**
     * Null values are never decoded; decodeNotNullMark always reports a value so this is not
     * reached through the nullable path.
     */
    override fun decodeNull(): Nothing? {
        throw IllegalStateException("Null should not be decoded in this class")
    }

    /**
     * Reporting false makes callers ask decodeElementIndex, which answers -1 without reading any
     * element.
     */
    override fun decodeSequentially(): Boolean {
        return false
    }

    override fun decodeShort(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = ShortSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    override fun decodeString(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = StringSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    override fun decodeFloat(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = FloatSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    override fun decodeByteElement(descriptor: ElementDescriptor, elementIndex: Int): Byte = decodeByte()

    /**
     * Only valid for the capture form, which keeps the module in cellClick.
     */
    override fun getSerializersModule(): SerializersModule {
        return cellClick as SerializersModule
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, elementIndex: Int): Boolean = decodeBoolean()

    /**
     * Returns this, so nested structures share the same payload and one capture covers the whole
     * tree.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return this
    }

    /**
     * Reports the size given to the constructor rather than anything read from input.
     */
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int {
        return index
    }

    /**
     * Reaching the end of a structure means nothing was captured, which is treated as an error.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
        throw IllegalStateException("This should not be reached")
    }

    override fun decodeDoubleElement(descriptor: ElementDescriptor, elementIndex: Int): Double = decodeDouble()

    /**
     * Applies the TintInfo in payload to the current drawable using the view's drawable state;
     * missing drawable or tint leaves the view unchanged.
     */
    fun applySupportImageTint() {
        val view = cellClick as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable)
        }
        if (drawable != null) {
            val tint = payload as TintInfo?
            if (tint != null) {
                AppCompatDrawableManager.tintDrawable(drawable, tint, view.drawableState)
            }
        }
    }

    /**
     * Delegates to decodeInt, so element reads capture IntSerializer.
     */
    override fun decodeIntElement(descriptor: SerialDescriptor, elementIndex: Int): Int = decodeInt()

    // Scans the peeked TS packets for PCR values around the target timestamp.
    @Throws(IOException::class)
    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampSearchResult {
        val inputPosition = input.position
        // Searches at most 112800 bytes or what remains of the input, whichever is smaller; the
        // data is peeked, so the read position does not move.
        val bytesToSearch = Math.min(112800L, input.length - inputPosition).toInt()
        val buffer = payload as ParsableByteArray
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        val limit = buffer.limit
        var lastPacketEnd = -1L
        var lastPcrPosition = -1L
        var lastPcrTimeUs = -9223372036854775807L
        // Each pass needs a full 188-byte packet left; a shorter tail is never scanned.
        while (buffer.bytesLeft() >= 188) {
            val data = buffer.data
            var syncPosition = buffer.position
            // Moves forward to the next sync byte 71, so bytes between packets are skipped.
            while (syncPosition < limit && data[syncPosition] != 71.toByte()) {
                syncPosition++
            }
            val packetEnd = syncPosition + 188
            // A sync byte too close to the end to hold a whole packet ends the scan.
            if (packetEnd > limit) {
                break
            }
            // The packet start and the pid in index are passed to e_2.A; -9223372036854775807 is
            // the sentinel used here for no value.
            val pcrValue = e_2.A(buffer, syncPosition, index)
            if (pcrValue != -9223372036854775807L) {
                val pcrTimeUs = (cellClick as TimestampAdjuster).adjustTsTimestamp(pcrValue)
                // Passing the target: with no earlier timestamp the target lies before this range
                // (type -1); otherwise the last timestamp at or before it is the answer (type 0).
                if (pcrTimeUs > targetTimestamp) {
                    return if (lastPcrTimeUs == -9223372036854775807L) {
                        TimestampSearchResult(-1, pcrTimeUs, inputPosition)
                    } else {
                        TimestampSearchResult(0, -9223372036854775807L, inputPosition + lastPcrPosition)
                    }
                }
                // Close enough counts as found; with target 5000000 a timestamp of 4950000 at
                // offset 188 gives 5050000 > 5000000, so offset 188 is returned.
                if (100000L + pcrTimeUs > targetTimestamp) {
                    return TimestampSearchResult(0, -9223372036854775807L, inputPosition + syncPosition)
                }
                lastPcrPosition = syncPosition.toLong()
                lastPcrTimeUs = pcrTimeUs
            }
            buffer.setPosition(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // All timestamps fell below the target, so the search resumes after the last whole packet
        // (type -2).
        return if (lastPcrTimeUs != -9223372036854775807L) {
            TimestampSearchResult(-2, lastPcrTimeUs, inputPosition + lastPacketEnd)
        } else {
            TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
        }
    }

    /**
     * Inline elements share this decoder, so their reads capture as usual.
     */
    override fun decodeInlineElement(descriptor: ElementDescriptor, elementIndex: Int): Decoder {
        return this
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, elementIndex: Int): Long = decodeLong()

    override fun decodeStringElement(descriptor: SerialDescriptor, elementIndex: Int): String = decodeString()

    /**
     * Always -1, so no element is ever read through index order.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return -1
    }

    override fun decodeDouble(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = DoubleSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    override fun decodeLong(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = LongSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    /**
     * Replaces the buffer contents with an empty array so peeked data is not held between
     * searches.
     */
    override fun onSeekFinished() {
        val empty = Util.EMPTY_BYTE_ARRAY
        val buffer = payload as ParsableByteArray
        buffer.reset(empty.size, empty)
    }

    override fun decodeShortElement(descriptor: ElementDescriptor, elementIndex: Int): Short = decodeShort()

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        elementIndex: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        // Contextual serializers are run against this decoder so the concrete serializer they pick
        // is what gets captured.
        if (deserializer.descriptor.kind == SerialKind.CONTEXTUAL) {
            return deserializer.deserialize(this)
        }
        if (payload as DeserializationStrategy<*>? == null) {
            payload = deserializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    override fun <T> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        elementIndex: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        // Nullable elements always run the deserializer, which then calls back into the capturing
        // methods.
        return deserializer.deserialize(this)
    }

    override fun decodeCharElement(descriptor: ElementDescriptor, elementIndex: Int): Char = decodeChar()

    // Looks up the span containing key, starting from the last used position.
    fun get(key: Int): Any? {
        // Position -1 means nothing cached; lookups start from the first span.
        if (index == -1) {
            index = 0
        }
        val spans = cellClick as SparseArray<*>
        // Walks back while the key is below the current span's start; SparseArray keys are sorted,
        // so a linear walk from the cached spot finds the span.
        while (index > 0 && key < spans.keyAt(index)) {
            index--
        }
        // Walks forward while the next span starts at or before the key; with keys 0, 100, 250 and
        // key 180 the walk stops at 100.
        while (index < spans.size() - 1 && key >= spans.keyAt(index + 1)) {
            index++
        }
        // A key below the first start returns the first span, since the position never goes below
        // 0.
        return spans.valueAt(index)
    }

    /**
     * Builds a path starting at $ from the first index+1 entries of the descriptor array in
     * cellClick and the IntArray of positions in payload.
     */
    fun getPath(): String {
        val builder = StringBuilder("\$")
        val depth = index + 1
        for (i in 0 until depth) {
            val element = (cellClick as Array<*>)[i]
            // List levels add [n] and other descriptors add .name; for example a class descriptor
            // at position 2 named items followed by a list at position 0 gives $.items[0].
            if (element is SerialDescriptor) {
                if (element.kind == StructureKind.LIST) {
                    // -1 marks a list level with no element position yet, which adds nothing.
                    if ((payload as IntArray)[i] != -1) {
                        builder.append("[")
                        builder.append((payload as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (payload as IntArray)[i]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.getElementName(elementIndex))
                    }
                }
            } else if (element !== Tombstone) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    override fun toString(): String {
        return when (tag) {
            1 -> getPath()
            8 -> {
                val builder = StringBuilder()
                // Tag 8 renders a status line; with index 404 and payload Not Found this gives
                // HTTP/1.1 404 Not Found unless the protocol is HTTP_1_0.
                if (cellClick as Protocol? == Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                builder.append(' ').append(index).append(' ').append(payload as String?).toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Assembles a request with the next sequence number, the client's user agent, the session id,
     * optional authorization and the given headers; the body is always empty.
     */
    fun buildRequest(method: Int, sessionId: String?, headers: Map<*, *>, uri: Uri): RtspRequest {
        val client = payload as RtspClient
        val userAgent = client.userAgent
        // Post-increment: with index 3 this request uses 3 and the next one 4, so retries never
        // reuse a number.
        val cseq = index++
        val builder = Builder(cseq, userAgent, sessionId)
        // userInfo must be set whenever authentication info is.
        if (client.authenticationInfo != null) {
            Assertions.checkNotNull(client.userInfo)
            try {
                builder.add(
                    "Authorization",
                    client.authenticationInfo!!.getAuthorizationHeaderValue(client.userInfo, uri, method)
                )
            } catch (e: ParserException) {
                // An authorization failure is reported through the client, and the request is
                // still built and returned without that header.
                RtspClient.dispatchError(client, PlaybackException(e))
            }
        }
        // Extra headers are added after authorization, in the map's iteration order.
        for (entry in headers.entries) {
            builder.add(entry.key as String, entry.value as String)
        }
        val rtspHeaders = RtspHeaders(builder)
        return RtspRequest(uri, method, rtspHeaders, "")
    }

    override fun decodeBoolean(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = BooleanSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    /**
     * Returns the buffered items numbered so the last one carries index, under the same a()/b()
     * pairing as record.
     */
    suspend fun snapshot(): Serializable {
        val mutex = payload as g_2
        mutex.a()
        val list = try {
            val items = (cellClick as HistoryBuffer).items()
            // With index 9 and three items the numbers are 7, 8 and 9; an empty buffer gives an
            // empty list.
            val firstIndex = index - items.size + 1
            val result = ArrayList<IndexedValue<HistoryItem>>(items.size)
            for ((position, item) in items.withIndex()) {
                result.add(IndexedValue(position + firstIndex, item as HistoryItem))
            }
            result
        } finally {
            mutex.b()
        }
        return list
    }

    override fun decodeInt(): Nothing {
        if (payload as DeserializationStrategy<*>? == null) {
            payload = IntSerializer
            throw SerializerCapturedException()
        }
        throw IllegalStateException("serializer already set")
    }

    /**
     * Always reports a value, so nullable reads go on to decode and capture.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    /**
     * Inline values are decoded by this same instance, keeping captures in one place.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return this
    }
}
