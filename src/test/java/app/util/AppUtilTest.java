/*
 * Robolectric tests for AudioChunkWriter's packet list, long encoding, shared runner and resolver
 * instances and attribute tables, and for PackageNameResolver's package lookup. Byte results are
 * read through asLong, so the expected values follow the platform's native order. The flag test
 * changes the shared FeatureFlags singleton and then restores it.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.evredor.act_like_a_lady.think_like_a_man.R;

import core.Listener;
import flags.FeatureFlags;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    /**
     * Requires exactly eight bytes and reads them in native order, matching how longToBytes
     * encodes, so the expectations hold on either endianness.
     */
    private static long asLong(Object bytes) {
        assertEquals(8, ((byte[]) bytes).length);
        return ByteBuffer.wrap((byte[]) bytes).order(ByteOrder.nativeOrder()).getLong();
    }

    @Test
    public void packetListHoldsHeaderPreSkipNanosAndConstant() {
        // The header is 19 bytes, and bytes 10 and 11 hold the pre-skip sample count,
        // little-endian; all other bytes stay zero.
        byte[] header = new byte[19];
        header[10] = 0x38; // 312 samples, little-endian
        header[11] = 0x01;
        List list = AudioChunkWriter.buildPacketList(header);
        assertSame(header, list.get(0));
        // 312 samples become 6,500,000 ns, which is samples × 1,000,000,000 / 48,000; the same
        // rule gives 1,028,000,000 below.
        assertEquals(6_500_000L, asLong(list.get(1)));
        assertEquals(80_000_000L, asLong(list.get(2)));
        assertEquals(3, list.size());
        // As signed bytes, 0xC0 is negative, so a signed read would not give 49344; the header is
        // changed in place and a fresh list is built.
        header[10] = (byte) 0xC0; // 0xC0C0 = 49344 samples: both bytes read unsigned
        header[11] = (byte) 0xC0;
        assertEquals(1_028_000_000L, asLong(AudioChunkWriter.buildPacketList(header).get(1)));
    }

    @Test
    public void longToBytesUsesNativeOrder() {
        assertEquals(0x0102030405060708L, asLong(AudioChunkWriter.longToBytes(0x0102030405060708L)));
    }

    @Test
    public void runOnCallsListenersAndRejectsOtherTypes() {
        boolean[] called = {false};
        AudioChunkWriter.primaryInstance.runOn((Listener) () -> called[0] = true);
        assertTrue(called[0]);
        assertThrows(ClassCastException.class, () -> AudioChunkWriter.primaryInstance.runOn("not a listener"));
    }

    @Test
    public void resolveSourceReturnsTheFlagInForce() {
        // FeatureFlags.INSTANCE is shared by every test, so the entry in force is saved here and
        // put back at the end.
        Map.Entry<String, Object> before = FeatureFlags.INSTANCE.get();
        assertEquals(before.getValue(), AudioChunkWriter.secondaryInstance.resolveSource());
        FeatureFlags.INSTANCE.set(new AbstractMap.SimpleEntry<>("source", "remote"));
        assertEquals("remote", AudioChunkWriter.secondaryInstance.resolveSource());
        FeatureFlags.INSTANCE.set(before);
    }

    @Test
    public void attributeTablesKeepTheirOrder() {
        assertArrayEquals(new int[]{R.attr.keylines, R.attr.statusBarBackground}, AudioChunkWriter.coordinatorAttrs);
        assertArrayEquals(new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
                R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline},
                AudioChunkWriter.layoutParamsAttrs);
    }

    @Test
    public void resourcePackageFallsBackToContextPackage() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("com.evredor.act_like_a_lady.think_like_a_man", PackageNameResolver.resolvePackageName(app));
        // Swaps in the system resources so the lookup must fall back to the context's package
        // name.
        Context bare = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        };
        assertEquals(app.getPackageName(), PackageNameResolver.resolvePackageName(bare));
    }
}
