// Stand-in for the measurement library's flag holder: b is the holder, zza() its flag, zzo() the flag's value.
package com.google.android.gms.internal.measurement;

public final class qa_2 {
    public static final qa_2 b = new qa_2();

    private final Boolean enabled = Boolean.FALSE;

    public qa_2 zza() {
        return this;
    }

    public Object zzo() {
        return this.enabled;
    }
}
