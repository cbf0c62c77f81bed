/*
 * Single class that implements many loader, cache, chunk and factory interfaces, mostly with no-op
 * or constant answers. The int type given to the constructor picks the branch in create() and
 * buildTree(), and every other instance method ignores it. Static helpers prefix cache keys, fill
 * a char buffer from a Reader, and map short codes to node types.
 */
package shape;

import resource.PoolEntry;
import resource.ResourceHolder;

import server.ServerChannel;
import server.ServerType;
import server.ServerViewSerializer;

import text.StringFormat;

import image.load.CacheKey;
import image.load.KeyUpdater;
import image.load.Options;
import image.load.StreamFileEncoder;

import app.media.chunk.SampleSource;

import callback.WriteCallback;

import bitmap.BitmapStore;

import cache.BitmapListener;

import disk.DigestHolder;
import disk.FileCache;

import gif.FrameLoader;
import gif.GifImage;

import io.BufferFiles;

import placeholder.BasicPlaceholder;
import placeholder.Detail;
import placeholder.Priority;
import placeholder.StreamParser;

import pool.ObjectFactory;

import xml.NodeType;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import media.Placeholder;
import media.SourceException;
import media.SourceSpec;
import media.SourceStream;

import format.HeaderParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.NoSuchElementException;

public class GlideAdapter implements KeyUpdater, BitmapStore, BitmapListener, SampleSource, FileCache, Placeholder, StreamParser, ObjectFactory, StreamFileEncoder {
    /**
     * Set once at construction. In create(), 8 gives a PoolEntry and any other value a SHA-256
     * digest holder. In buildTree(), 18 gives one ServerType and any other value a linked pair of
     * serializers.
     */
    public final int type;

    public static final String prefixKey(String prefix, String key) {
        // A null prefix returns the key unchanged; otherwise ("img", "42") gives "img:42".
        return prefix != null ? prefix + ":" + key : key;
    }

    public static final int readFully(Reader reader, char[] buffer) {
        try {
            int max = buffer.length;
            // The first read separates a stream already at its end (returns -1) from one with
            // data. The loop then keeps reading until the buffer is full or the stream ends, so
            // the count returned can be smaller than the buffer length.
            int defaultpos = reader.read(buffer, 0, max);
            if (defaultpos >= 0) {
                while (defaultpos < max) {
                    int read = reader.read(buffer, defaultpos, max - defaultpos);
                    if (read < 0) {
                        break;
                    }
                    defaultpos += read;
                }
                return defaultpos;
            }
            return -1;
        } catch (Throwable th) {
            // Checked exceptions such as IOException escape unwrapped, so the method declares
            // none.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Codes 1 to 12 map in order to the node type constants, for example 3 to TEXT_NODE. Any other
     * code throws IllegalArgumentException.
     */
    public static NodeType toNodeType(short code) {
        NodeType nodeType;
        switch (code) {
            case 1:
                nodeType = NodeType.ELEMENT_NODE;
                break;
            case 2:
                nodeType = NodeType.ATTRIBUTE_NODE;
                break;
            case 3:
                nodeType = NodeType.TEXT_NODE;
                break;
            case 4:
                nodeType = NodeType.CDATA_SECTION_NODE;
                break;
            case 5:
                nodeType = NodeType.ENTITY_REFERENCE_NODE;
                break;
            case 6:
                nodeType = NodeType.ENTITY_NODE;
                break;
            case 7:
                nodeType = NodeType.PROCESSING_INSTRUCTION_NODE;
                break;
            case 8:
                nodeType = NodeType.COMMENT_NODE;
                break;
            case 9:
                nodeType = NodeType.DOCUMENT_NODE;
                break;
            case 10:
                nodeType = NodeType.DOCUMENT_TYPE_NODE;
                break;
            case 11:
                nodeType = NodeType.DOCUMENT_FRAGMENT_NODE;
                break;
            case 12:
                nodeType = NodeType.NOTATION_NODE;
                break;
            default:
                throw new IllegalArgumentException(StringFormat.concat(code, "Unsupported node type: "));
        }
        return nodeType;
    }

    public GlideAdapter(int i) {
        this.type = i;
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 1;
    }

    @Override
    public Object create() {
        switch (this.type) {
            case 8:
                return new PoolEntry();
            default:
                try {
                    // Each call builds a new digest instance.
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // A missing algorithm is wrapped unchecked because create() declares no
                    // checked exceptions.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        boolean z;
        // obj must be a ResourceHolder holding a GifImage whose loader is a FrameLoader; anything
        // else throws ClassCastException.
        GifImage gifDrawable = (GifImage) ((ResourceHolder) obj).get();
        try {
            // The read-only view has its own position, so writing it does not move the position of
            // the decoder's shared buffer.
            BufferFiles.writeToFile(((FrameLoader) gifDrawable.state.loader).decoder.data.asReadOnlyBuffer(), file);
            z = true;
        } catch (IOException e) {
            // Level 5 is Log.WARN. A failed write is logged if that level is enabled and reported
            // by returning false, not by throwing.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            z = false;
        }
        return z;
    }

    @Override
    public void trim(int i) {
    }

    @Override
    public long getBufferedPosition() {
        // Acts as a chunk iterator with no chunks: next() returns false, and both offset getters
        // throw NoSuchElementException.
        throw new NoSuchElementException();
    }

    @Override
    public long getNextChunkOffset() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void put(CacheKey key, WriteCallback callback) {
    }

    @Override
    public Placeholder createDefaultPlaceholder() {
        // Same result as createPlaceholder(Priority.DEFAULT, null).
        return new BasicPlaceholder(Priority.DEFAULT, null);
    }

    @Override
    public File getFile(CacheKey key) {
        // Returns null for every key, so lookups through this cache find nothing.
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the original
     * throwable is thrown as is. The return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public float scaleFor(float f, float f2) {
        // Returns 1 for any input pair.
        return 1.0f;
    }

    @Override
    public void updateKey(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void onRemoved(BitmapListener listener, Bitmap bitmap) {
    }

    public ServerChannel buildTree(int i) throws SourceException {
        switch (this.type) {
            case 18: {
                ServerType zoneRule = new ServerType();
                // The spec number is twice the argument, so an argument of 3 opens spec 6.
                zoneRule.open(com.bumptech.glide.e_2.n(i * 2));
                return zoneRule;
            }
            default: {
                ServerViewSerializer zoneRule2 = new ServerViewSerializer();
                ServerViewSerializer zoneRule3 = new ServerViewSerializer();
                try {
                    SourceSpec spec = com.bumptech.glide.e_2.n(0);
                    zoneRule2.dataSource.open(spec);
                    // The port is read only after the first channel has been opened from spec 0.
                    int port = zoneRule2.getPort();
                    // The second channel takes the neighbouring number, pairing even with odd.
                    boolean z2 = port % 2 == 0;
                    // With port 6 the second channel opens 7 and the first is returned, linked to
                    // it. With port 7 the second opens 6 and is returned, linked to the first. The
                    // returned channel is the one opened with the even number.
                    zoneRule3.dataSource.open(com.bumptech.glide.e_2.n(z2 ? port + 1 : port - 1));
                    if (z2) {
                        zoneRule2.linked = zoneRule3;
                        return zoneRule2;
                    }
                    zoneRule3.linked = zoneRule2;
                    return zoneRule3;
                } catch (IOException e) {
                    // Both channels are passed to c_2.o before the exception propagates, even if
                    // the second was never opened.
                    com.bumptech.glide.c_2.o(zoneRule2);
                    com.bumptech.glide.c_2.o(zoneRule3);
                    throw e;
                }
            }
        }
    }

    @Override
    public Placeholder createPlaceholder(Priority priority, Detail r2) {
        return new BasicPlaceholder(priority, r2);
    }

    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Bitmap createDirtyBitmap(int i, int i2, Bitmap.Config config) {
        // Allocates exactly as createBitmap does; no earlier bitmap is reused.
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void recycle(Bitmap bitmap) {
        // The bitmap is released at once rather than pooled, so callers must not use it
        // afterwards.
        bitmap.recycle();
    }

    @Override
    public Object parseStream(Uri uri, SourceStream element) throws IOException {
        // Only the first line is read, using the platform default charset. An empty stream makes
        // readLine return null, which is passed to HeaderParser.parse unchanged.
        return HeaderParser.parse(new BufferedReader(new InputStreamReader(element)).readLine());
    }
}
