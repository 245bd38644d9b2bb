// Stand-in for the measurement library's registry of flags.
package measurement;

import com.google.android.gms.internal.measurement.qa_2;

import java.util.List;

public final class FlagRegistry {
    public static final List FLAGS = List.of(qa_2.b);
}
