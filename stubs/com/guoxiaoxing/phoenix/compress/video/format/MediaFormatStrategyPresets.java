package com.guoxiaoxing.phoenix.compress.video.format;

/**
 * Plain stand-in for the video transcoder: the two presets the app picks from.
 */
public class MediaFormatStrategyPresets {
    public static MediaFormatStrategy createAndroid720pStrategy() {
        return new MediaFormatStrategy() {
        };
    }

    public static MediaFormatStrategy createAndroid480pFormatStrategy() {
        return new MediaFormatStrategy() {
        };
    }
}
