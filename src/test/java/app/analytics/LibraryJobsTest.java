/*
 * Unit tests run under Robolectric that check helpers through their outputs. The tests cover the
 * field layout ParcelWriter writes into a Parcel, its JSON builder helpers, its handling of
 * segments and the sentinel, and the component it gets from a container. A last test bounds the
 * values the rb.a methods return.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import components.DependencyContainer;

import coroutines.Sentinels;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import providers.ValueProvider;

import services.RequestedService;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    @Test
    public void parcelFieldsCarrySizeHeadersAndNullsAreAbsent() {
        Parcel parcel = Parcel.obtain();
        // Each field passes its id as the second argument.
        ParcelWriter.writeInt(parcel, 1, 7);
        ParcelWriter.writeLong(parcel, 2, 9L);
        ParcelWriter.writeBoolean(parcel, 3, true);
        ParcelWriter.writeString(parcel, 4, "abc");
        ParcelWriter.writeString(parcel, 5, null);
        ParcelWriter.writeParcelableArray(parcel, 6, new Parcelable[]{new Point(3, 4), null}, 0);
        parcel.setDataPosition(0);

        // A fixed-size field starts with a header int: the id in the low 16 bits and the byte size
        // in the high 16. For example, 1 | 4 << 16 marks field 1 followed by 4 bytes.
        assertEquals(1 | 4 << 16, parcel.readInt());
        assertEquals(7, parcel.readInt());
        assertEquals(2 | 8 << 16, parcel.readInt());
        assertEquals(9L, parcel.readLong());
        // The boolean is read back as an int 1 under a 4-byte header.
        assertEquals(3 | 4 << 16, parcel.readInt());
        assertEquals(1, parcel.readInt());
        // 0xFFFF0000 in the high half marks a field whose size follows as its own int. The null
        // string of field 5 leaves no bytes at all, so field 6 comes next.
        assertEquals(4 | 0xFFFF0000, parcel.readInt());
        int stringSize = parcel.readInt();
        int stringStart = parcel.dataPosition();
        assertEquals("abc", parcel.readString());
        // The stated size must equal the bytes that readString consumed.
        assertEquals(stringSize, parcel.dataPosition() - stringStart);
        assertEquals(6 | 0xFFFF0000, parcel.readInt());
        int arraySize = parcel.readInt();
        int arrayStart = parcel.dataPosition();
        // The array is read as a count of 2, then an int 8 matching the two ints the point writes,
        // then the point's x and y. Its null element is read as a 0.
        assertEquals(2, parcel.readInt());
        assertEquals(8, parcel.readInt());
        assertEquals(new Point(3, 4), new Point(parcel.readInt(), parcel.readInt()));
        assertEquals(0, parcel.readInt());
        assertEquals(arraySize, parcel.dataPosition() - arrayStart);
        // Nothing may follow the last field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void jsonHelpersFillTheBuilder() {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        ParcelWriter.putString(builder, "a", "x");
        // The lambda fills the nested builder, and Unit.INSTANCE meets the Kotlin function's
        // return type.
        ParcelWriter.putObject(builder, "o", nested -> {
            ParcelWriter.putString((JsonObjectBuilder) nested, "b", "y");
            return Unit.INSTANCE;
        });
        // The expected text also fixes key order and the nesting of "o".
        assertEquals("{\"a\":\"x\",\"o\":{\"b\":\"y\"}}", builder.build().toString());
    }

    @Test
    public void segmentHelpersTellSegmentsFromTheSentinel() {
        // The smallest Segment subclass, needed only to have a real segment to compare with
        // Sentinels.NO_SEGMENT.
        Segment segment = new Segment(0L, null, 0) {
            @Override
            public int getNumberOfSlots() {
                return 1;
            }

            @Override
            public void onCancellation(int index, Throwable cause, CoroutineContext context) {
            }
        };
        assertSame(segment, ParcelWriter.unwrapSegment(segment));
        assertFalse(ParcelWriter.isSentinel(segment));
        assertTrue(ParcelWriter.isSentinel(Sentinels.NO_SEGMENT));
        // Unwrapping the sentinel must fail instead of handing it on.
        assertThrows(IllegalStateException.class, () -> ParcelWriter.unwrapSegment(Sentinels.NO_SEGMENT));
    }

    @Test
    public void componentComesFromTheContainerAndGetReadsTheFlag() {
        ValueProvider provider = new ValueProvider() {
        };
        // The container answers only for RequestedService and returns null for any other type.
        DependencyContainer container = type -> type == RequestedService.class ? provider : null;
        assertSame(provider, ParcelWriter.DEFAULT_INSTANCE.provideComponent(container));
        assertEquals(Boolean.FALSE, ParcelWriter.DEFAULT_INSTANCE.get());
    }

    @Test
    public void threadLocalRandomStaysInItsBounds() {
        rb.a random = new rb.a();
        // Twenty rounds give each check several draws. For the arguments 3 and 5 only 3 or 4 are
        // accepted, and for 10 only 0 to 9.
        for (int i = 0; i < 20; i++) {
            int value = random.c(3, 5);
            assertTrue(value == 3 || value == 4);
            assertTrue(random.e(10) >= 0 && random.e(10) < 10);
            assertTrue(random.f(10) >= 0 && random.f(10) < 10);
        }
        // Equal bounds must throw, and g must return the calling thread's ThreadLocalRandom.
        assertThrows(IllegalArgumentException.class, () -> random.c(5, 5));
        assertSame(ThreadLocalRandom.current(), random.g());
    }
}
