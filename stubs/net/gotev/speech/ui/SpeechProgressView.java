// Stand-in for the speech library's progress view, which no registry serves: a plain View.
package net.gotev.speech.ui;

import android.content.Context;
import android.view.View;

public class SpeechProgressView extends View {
    public SpeechProgressView(Context context) {
        super(context);
    }
}
