/*
 * Speaks text through the platform TextToSpeech engine behind the app's TTS interface, with one
 * shared instance built on the first getInstance call. The engine reports readiness to onInit
 * later, and only a successful start sets Chinese as the language.
 */
package com.zenmetia.butianji.yjqmky.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.zenmetia.butianji.yjqmky.listenter.TTS;

import java.util.Locale;

public class SystemTTS implements TTS, TextToSpeech.OnInitListener {

    private static SystemTTS singleton;
    private TextToSpeech textToSpeech;

    public static SystemTTS getInstance(Context context) {
        if (singleton == null) {
            singleton = new SystemTTS(context);
        }
        return singleton;
    }

    private SystemTTS(Context context) {
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }

    @Override
    public void playText(String playText) {
        // QUEUE_FLUSH cuts off whatever is playing, and the text doubles as the utterance id.
        textToSpeech.speak(playText, TextToSpeech.QUEUE_FLUSH, null, playText);
    }

    @Override
    public void stopSpeak() {
        textToSpeech.stop();
    }
}
