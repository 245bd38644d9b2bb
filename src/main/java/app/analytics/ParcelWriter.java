/*
 * Writes values into an Android Parcel as tagged fields. Each field starts with an int that merges
 * a field id with a constant. Fixed-size values follow that int directly. Variable-size values are
 * written between beginHeader and endHeader: beginHeader reserves a length slot and endHeader
 * back-fills it with the byte count. These two calls must be paired in order, with nothing moving
 * the data position between them. Null objects write nothing. Arrays and lists of parcelables give
 * each element a size prefix through writeNestedParcelable. The class also holds two name tables,
 * JSON-building helpers, segment-sentinel checks and ValueSupplier plumbing.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.qa_2;

import components.DependencyContainer;

import coroutines.Sentinels;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Segment;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

import measurement.ValueSupplier;

import providers.ValueProvider;

import services.RequestedService;

public final class ParcelWriter implements ValueSupplier {
    /**
     * Only declared here; it is assigned in the static block, which runs after both instances are
     * created because static initializers run in textual order.
     */
    public static final byte[] EMPTY_BYTES;
    public static final ParcelWriter DEFAULT_INSTANCE = new ParcelWriter();
    public static final String[] USER_PROPERTY_NAMES;
    public static final String[] PARAM_NAMES;
    public static final ParcelWriter SECOND_INSTANCE = new ParcelWriter();

    static {
        EMPTY_BYTES = new byte[0];
        // Holds 15 names, the same count as PARAM_NAMES.
        USER_PROPERTY_NAMES = new String[]{
                "firebase_last_notification",
                "first_open_time",
                "first_visit_time",
                "last_deep_link_referrer",
                "user_id",
                "last_advertising_id_reset",
                "first_open_after_install",
                "lifetime_user_engagement",
                "session_user_engagement",
                "non_personalized_ads",
                "ga_session_number",
                "ga_session_id",
                "last_gclid",
                "session_number",
                "session_id"
        };
        // "_sno" and "_sid" each appear twice, at positions 10 and 13 and at 11 and 14.
        PARAM_NAMES = new String[]{
                "_ln",
                "_fot",
                "_fvt",
                "_ldl",
                "_id",
                "_lair",
                "_fi",
                "_lte",
                "_se",
                "_npa",
                "_sno",
                "_sid",
                "_lgclid",
                "_sno",
                "_sid"
        };
    }

    public static final Segment unwrapSegment(Object obj) {
        // This is an identity comparison, so only the exact Sentinels.NO_SEGMENT object is
        // rejected; any other value, including null, is cast and returned.
        if (obj != Sentinels.NO_SEGMENT) {
            return (Segment) obj;
        }
        throw new IllegalStateException("Does not contain segment");
    }

    public static final boolean isSentinel(Object obj) {
        return obj == Sentinels.NO_SEGMENT;
    }

    public static final void putString(JsonObjectBuilder builder, String key, String value) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // value is not null-checked and is passed to JsonPrimitive as given; only builder and key
        // are checked first.
        JsonPrimitive element = JsonElementKt.JsonPrimitive(value);
        Intrinsics.checkNotNullParameter(element, "element");
        builder.put(key, element);
    }

    public static final void putObject(JsonObjectBuilder builder, String key, Function1 builderAction) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        JsonObjectBuilder nestedBuilder = new JsonObjectBuilder();
        // The action fills a fresh builder before build is called, so the nested object is
        // complete when it is put under key; key itself is not null-checked.
        builderAction.invoke(nestedBuilder);
        builder.put(key, nestedBuilder.build());
    }

    public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
        // Fixed-size fields get no back-filled length: the header int merges fieldId with 262144
        // and the value follows, with true written as 1 and false as 0.
        parcel.writeInt(fieldId | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle) {
        // A null bundle writes nothing; otherwise the bundle sits between beginHeader and
        // endHeader, so its byte length is back-filled.
        if (bundle != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            parcel.writeBundle(bundle);
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeByte(Parcel parcel, int fieldId, byte value) {
        parcel.writeInt(fieldId | 262144);
        parcel.writeInt(value);
    }

    public static void writeByteArray(Parcel parcel, int fieldId, byte[] bytes) {
        if (bytes != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            parcel.writeByteArray(bytes);
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeIBinder(Parcel parcel, int fieldId, IBinder iBinder) {
        if (iBinder != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            parcel.writeStrongBinder(iBinder);
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeInt(Parcel parcel, int fieldId, int value) {
        parcel.writeInt(fieldId | 262144);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int fieldId, long value) {
        // A long uses 524288 in the header instead of 262144 and is followed by the 8-byte value.
        parcel.writeInt(fieldId | 524288);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int fieldId, Long value) {
        // A null Long writes nothing, so the field is absent rather than zero.
        if (value != null) {
            parcel.writeInt(fieldId | 524288);
            parcel.writeLong(value);
        }
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            // flags is passed through unchanged, and every byte the parcelable writes counts
            // toward the field length.
            parcelable.writeToParcel(parcel, flags);
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeString(Parcel parcel, int fieldId, String str) {
        if (str != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            parcel.writeString(str);
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] strings) {
        if (strings != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            parcel.writeStringArray(strings);
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeStringList(Parcel parcel, int fieldId, List list) {
        if (list != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            parcel.writeStringList(list);
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] parcelables, int flags) {
        if (parcelables != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            int length = parcelables.length;
            // The element count comes first. Each element then starts with 0 if it is null, or
            // with its byte size through writeNestedParcelable.
            parcel.writeInt(length);
            for (Parcelable parcelable : parcelables) {
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, flags);
                }
            }
            endHeader(parcel, beginHeader);
        }
    }

    public static void writeParcelableList(Parcel parcel, int fieldId, List list) {
        if (list != null) {
            int beginHeader = beginHeader(parcel, fieldId);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                Parcelable parcelable = (Parcelable) list.get(index);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // Unlike the array variant, list elements always use flags 0. Each element is
                    // cast to Parcelable, so a non-Parcelable element throws ClassCastException.
                    writeNestedParcelable(parcel, parcelable, 0);
                }
            }
            endHeader(parcel, beginHeader);
        }
    }

    // Writes the field header with a zero length placeholder and returns the position after it.
    public static int beginHeader(Parcel parcel, int fieldId) {
        // -65536 sets the upper 16 bits, so any upper bits of fieldId are overwritten; the 0 that
        // follows is the length placeholder.
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Back-fills the length placeholder written by beginHeader.
    public static void endHeader(Parcel parcel, int headerEnd) {
        int dataPosition = parcel.dataPosition();
        // The placeholder is the 4-byte int just before headerEnd. Example: the header ends at 100
        // and a string writes 24 bytes, so from position 124 this writes 24 at 96 and then returns
        // to 124.
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(dataPosition - headerEnd);
        parcel.setDataPosition(dataPosition);
    }

    // Writes the parcelable prefixed by its size in bytes.
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int dataPosition = parcel.dataPosition();
        // The 1 is a placeholder that gets overwritten with the payload size. Example: the call
        // starts at 40 and the payload runs from 44 to 56, so 12 is written at 40 and the position
        // returns to 56.
        parcel.writeInt(1);
        int payloadStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int payloadEnd = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(payloadEnd - payloadStart);
        parcel.setDataPosition(payloadEnd);
    }

    public ValueProvider provideComponent(DependencyContainer container) {
        // Returns the container's provider for RequestedService, and nothing is cached here.
        return container.providerOf(RequestedService.class);
    }

    @Override // measurement.ValueSupplier
    public Object get() {
        // The chain is evaluated on every get call, since this class keeps no copy of the result.
        return qa_2.b.zza().zzo();
    }

}
