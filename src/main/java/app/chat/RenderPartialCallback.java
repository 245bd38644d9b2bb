/*
 * ValueCallback that only logs the received value, cast to String, with a RENDER_PARTIAL_END
 * marker through ChatAdapter.log. A non-String value would throw ClassCastException. The adapter
 * is null-checked but otherwise unused.
 */
package app.chat;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RenderPartialCallback implements ValueCallback {

    public final ChatAdapter adapter;

    public RenderPartialCallback(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String x = (String) obj;
        ChatAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ChatAdapter.log("RENDER_PARTIAL_END, x: " + x);
    }

}
