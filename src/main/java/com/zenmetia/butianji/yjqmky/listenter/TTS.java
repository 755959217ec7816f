/*
 * Text-to-speech contract: start speaking a given string, or stop speaking.
 */
package com.zenmetia.butianji.yjqmky.listenter;

public interface TTS {
    public void playText(String playText);
    public void stopSpeak();
}
