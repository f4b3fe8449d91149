/*
 * Turns a header buffer into a three-entry list of byte arrays: the buffer itself, the pre-skip
 * sample count from bytes 10 and 11 converted to nanoseconds at 48 kHz, and a fixed 80 ms seek
 * pre-roll, with each long packed by longToBytes. The class also acts as a TargetRunner that fires
 * onEvent on a Listener target and as a SourceResolver that reads the current FeatureFlags value.
 * It holds shared static instances and resource attribute arrays.
 */
package app.util;

import com.evredor.act_like_a_lady.think_like_a_man.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import core.IndexedHandler;
import core.Listener;
import core.TargetRunner;
import core.IndexedProvider;

import flags.FeatureFlags;

public class AudioChunkWriter implements SourceResolver, TargetRunner {

    public static final AudioChunkWriter primaryInstance;
    public static final IndexedHandler zeroPool;
    public static final AudioChunkWriter secondaryInstance;
    public static final IndexedProvider pool;
    public static final int[] coordinatorAttrs;
    public static final int[] layoutParamsAttrs;

    static {
        primaryInstance = new AudioChunkWriter();
        zeroPool = new IndexedHandler(0);
        secondaryInstance = new AudioChunkWriter();
        pool = new IndexedProvider(2);
        coordinatorAttrs = new int[]{
                R.attr.keylines,
                R.attr.statusBarBackground
        };
        layoutParamsAttrs = new int[]{
                android.R.attr.layout_gravity,        // 0
                R.attr.layout_anchor,                // 1
                R.attr.layout_anchorGravity,        // 2
                R.attr.layout_behavior,                // 3
                R.attr.layout_dodgeInsetEdges,        // 4
                R.attr.layout_insetEdge,            // 5
                R.attr.layout_keyline               // 6
        };
    }

    /**
     * The buffer must hold at least 12 bytes, or reading the pre-skip throws
     * ArrayIndexOutOfBoundsException before any list is built. The returned list holds the
     * caller's array itself, not a copy.
     */
    public static List<byte[]> buildPacketList(byte[] buffer) {
        // pre-skip: little-endian unsigned 16-bit value from bytes 10 and 11
        int preSkip = (buffer[11] & 0xff) << 8 | buffer[10] & 0xff;
        int sampleRate = 48000;
        // Nanoseconds for the pre-skip at 48 kHz; 480 samples gives 480 * 1e9 / 48000 = 10,000,000
        // ns. The long multiply keeps the product from overflowing int.
        long preSkipNanos = preSkip * 1000000000L / sampleRate;
        long seekPreRollNanos = 80000000L;
        // Order is fixed: the input buffer itself, then the pre-skip, then the seek pre-roll of
        // 80,000,000 ns.
        List<byte[]> list = new ArrayList<>(3);
        list.add(buffer);
        list.add(longToBytes(preSkipNanos));
        list.add(longToBytes(seekPreRollNanos));
        return list;
    }

    public static byte[] longToBytes(long l) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        // With native order the eight bytes depend on the device; on a little-endian one, 1
        // becomes 01 00 00 00 00 00 00 00.
        buffer.order(ByteOrder.nativeOrder());
        buffer.putLong(l);
        return buffer.array();
    }

    public void setActive(boolean active) {
        // no-op
    }

    public void setPaused(boolean paused) {
        // no-op
    }

    @Override
    public void runOn(Object target) {
        // A target that is not a Listener throws ClassCastException here.
        Listener listener = (Listener) target;
        listener.onEvent();
    }

    @Override
    public Object resolveSource() {
        return FeatureFlags.INSTANCE.get().getValue();
    }
}
